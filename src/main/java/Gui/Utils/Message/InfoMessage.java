package Gui.Utils.Message;

public class InfoMessage extends Message {
    /**
     * Creates a new information message.
     * 
     * @param title the title of the message.
     * @param message the message content.
     */
    public InfoMessage(String title, String message) {
        // Adds only its type; the title and text are passed through unchanged.
        super(title, message);
    }
}
