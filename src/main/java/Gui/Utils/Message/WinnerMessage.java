package Gui.Utils.Message;

public class WinnerMessage extends EndGameMessage {
    /**
     * Creates a new information message with an ending description.
     * 
     * @param name the name of the player who won.
     */
    public WinnerMessage(String name) {
        // The name is inserted as given; null gives "null has won the game!".
        super("The game has ended!", name + " has won the game!");
    }
}
