package Gui.Utils.Message;

public class ErrorMessage extends Message {
    /**
     * Creates a new error message.
     * 
     * @param title the title of the message.
     * @param message the message of the error.
     */
    public ErrorMessage(String title, String message) {
        // Adds only its type; the title and text are passed through unchanged.
        super(title, message);
    }
}
