package Gui.Utils.Message;

public class ConnServerLostMessage extends EndGameMessage {
    /**
     * Creates a new information message with an ending description.
     */
    public ConnServerLostMessage() {
        // This is an EndGameMessage, whereas ConnLostMessage is only an InfoMessage.
        super("Lost connection!", "The server has left the game!");
    }
}
