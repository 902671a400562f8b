/*
 * Menu action that performs an undo on the current game. An Undo command is built on each setGame
 * and dropped when the game is null, in which case the action does nothing. Any exception thrown
 * by the command is swallowed.
 */
package Gui.MenuListener;

import Command.Memento.Undo;

import Game.Game_2;

import Gui.MainWindow;

import java.awt.event.ActionEvent;

public class UndoListener extends Listener {
    private Undo _command = null;

    public UndoListener(MainWindow parent) {
        super(parent);
    }

    @Override
    public void	setGame(Game_2 game) {
        super.setGame(game);

        if(game == null)
            _command = null;
        else
            _command = new Undo(game);
    }

    @Override
    public void	actionPerformed(ActionEvent e) {
        try {
            if(_command != null)
                 _command.execute();
        } catch(Exception ex) {
            // cannot do anything more
        }
    }
}
