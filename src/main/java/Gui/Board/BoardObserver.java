/*
 * Relays updates to its board panel: an argument that is a Client is handed to the panel as the
 * game to display, and other updates are ignored.
 */
package Gui.Board;

import Game.Game_2;
import Game.Network.Client;

import java.util.Observable;
import java.util.Observer;

public class BoardObserver extends Observable implements Observer {
    private BoardPanel _panel = null;

    public BoardObserver(BoardPanel panel) {
        assert panel != null;

        _panel = panel;
    }

    @Override
    public void	update(Observable o, Object arg) {
        if( arg instanceof Client ) {
            _panel.setBoard((Game_2) arg);
        }
    }
}
