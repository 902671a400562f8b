package Gui.Utils.Message;

public class LeaveMessage extends InfoMessage {
    /**
     * Creates a new information message about a player leaving.
     * 
     * @param name the name of the player who has left the game.
     */
    public LeaveMessage(String name) {
        // Like ConnLostMessage, a null name yields the text "null".
        super("Left the game!", name + " has left the game!");
    }
}
