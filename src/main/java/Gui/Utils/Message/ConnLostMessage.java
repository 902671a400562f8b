package Gui.Utils.Message;

public class ConnLostMessage extends InfoMessage {
    /**
     * Creates a new information message about a lost connection.
     * 
     * @param name the name of the player.
     */
    public ConnLostMessage(String name) {
        // The name is inserted as given; a null name gives the text "null".
        super("Lost connection!", name + " his connection is lost!");
    }
}
