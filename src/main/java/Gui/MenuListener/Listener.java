/*
 * Base class for menu actions that must end the current game first. endCurrentGame asks before
 * leaving: a local game that hasn't ended gets a save prompt, and a network game gets a leave
 * prompt. Either prompt throws CancelException when the user backs out, so the caller can stop its
 * own action. Subclasses must create _question before calling it, and they receive the game
 * through setGame.
 */
package Gui.MenuListener;

import Exceptions.CancelException;

import Game.Game_2;
import Game.LocalGame;
import Game.Network.NetworkGame;

import Gui.MainWindow;
import Gui.MenuListener.File.SaveListener;
import Gui.MessageBox.ErrorBox;
import Gui.MessageBox.QuestionBox;

import Network.ConnectionException;

import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public abstract class Listener implements ActionListener {
    protected ErrorBox    _error    = null;
    protected QuestionBox _question = null;

    protected Game_2     _game   = null;
    protected MainWindow _parent = null;

    public Listener(MainWindow parent) {
        assert parent != null : "Parent can't be null!";

        _parent = parent;
    }

    public void setGame(Game_2 game) {
        _game = game;
    }

    protected void endCurrentGame() throws CancelException, ConnectionException {
        assert _question != null;

        if( _game == null)
            return;

        // For a local game, neither the ended check nor askToSave closes the game or clears the
        // window. askToLeave does both for a network game.
        if (_game instanceof LocalGame) {
            if( _game.hasEnded())
                return;

            askToSave();
        }
        else
            askToLeave();
    }

    private void askToSave() throws CancelException {
        if(_game == null || !(_game instanceof LocalGame))
            return;

        int     result      = _question.exec("Save game", "You are about to leave the current game." +
                "\nDo you want to save the current game?");
        // Closing the box cancels as the Cancel button does.
        if(result == JOptionPane.CANCEL_OPTION || result == JOptionPane.CLOSED_OPTION)
            throw new CancelException();

        // A NO answer skips saving and returns normally, so the caller goes on without saving.
        if(result == JOptionPane.YES_OPTION) {
            SaveListener listener = new SaveListener(_parent, _game);

            // isSaved is read right after the save action runs with a null event. If nothing was
            // saved, leaving is cancelled.
            listener.actionPerformed(null);

            if(!listener.isSaved())
                throw new CancelException();
        }
    }

    /**
     * Closes any current game and then tells the window that no game is set.
     */
    protected void clearGame() {
        if(_game != null)
            _game.close();

        _parent.setGame(null);
    }

    private void askToLeave() throws CancelException, ConnectionException {
        if(_game == null || !(_game instanceof NetworkGame))
            return;

        int result = _question.exec("Leave game", "You are about to leave the current game." +
                "\nDo you want to leave the current game?", JOptionPane.YES_NO_OPTION);

        // NO, or closing the box, keeps the game and aborts the caller's action.
        if(result == JOptionPane.NO_OPTION || result == JOptionPane.CLOSED_OPTION)
            throw new CancelException();


        // With a YES/NO box, only YES reaches this point. The game is closed here, which may raise
        // ConnectionException for the caller.
        if(result == JOptionPane.YES_OPTION) {
            _game.close();
            _parent.setGame(null);
        }
    }
}
