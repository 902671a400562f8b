package Gui.Utils.Message;

public class DrawMessage extends EndGameMessage {
    /**
     * Creates a new information message with an ending description.
     */
    public DrawMessage() {
        // Fixed text; the title is the same as in WinnerMessage.
        super(
            "The game has ended!",
            "Everybody is dead!\n"
            + "The game has ended in a draw!"
        );
    }
}
