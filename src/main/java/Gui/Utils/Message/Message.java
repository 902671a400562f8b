package Gui.Utils.Message;

/**
 * Base of all popup messages. The constructor is protected, and the title and text cannot change
 * after creation.
 */
public class Message {
    /**
     * The title of the message.
     */
    private String _title = null;
    /**
     * The message content itself.
     */
    private String _message = null;
    
    /**
     * Creates a new Message with the given message.
     * 
     * @param title the title of the message.
     * @param message the message content.
     */
    protected Message(String title, String message) {
        // The title and text must be non-null and non-empty, but this is enforced only with
        // assertions enabled.
        assert title != null && !title.isEmpty()
                : "The message can't be null or empty!";
        assert message != null && !message.isEmpty()
                : "The message can't be null or empty!";
        
        _title = title;
        _message = message;
    }
    
    /**
     * Return the title of the message.
     * 
     * @return the title of the message.
     */
    public String getTitle() {
        return _title;
    }
    
    /**
     * Return the message content.
     * 
     * @return the message content.
     */
    public String getMessage() {
        return _message;
    }
}
