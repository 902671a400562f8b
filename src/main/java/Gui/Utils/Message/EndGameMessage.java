package Gui.Utils.Message;

public class EndGameMessage extends InfoMessage {
    /**
     * Creates a new information message with an ending description.
     * 
     * @param title the title of the message popup.
     * @param name the message content.
     */
    public EndGameMessage(String title, String name) {
        // Adds nothing but its type; the name parameter is the message text.
        super(title, name);
    }
}
