/*
 * Menu action that performs a redo on the current game. A Redo command is built on each setGame
 * and dropped when the game is null, in which case the action does nothing. Any exception thrown
 * by the command is swallowed.
 */
package Gui.MenuListener;

import Command.Memento.Redo;

import Game.Game_2;

import Gui.MainWindow;

import java.awt.event.ActionEvent;

public class RedoListener extends Listener {
    private Redo _command = null;

    public RedoListener(MainWindow parent) {
        super(parent);
    }

    @Override
    public void	setGame(Game_2 game) {
        super.setGame(game);

        if(game == null)
            _command = null;
        else
            _command = new Redo(game);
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
