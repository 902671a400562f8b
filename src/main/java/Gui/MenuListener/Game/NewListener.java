package Gui.MenuListener.Game;

import Game.LocalGame;
import Game.Network.Server;

import Gui.MainWindow;
import Gui.MenuListener.Listener;
import Gui.MessageBox.ErrorBox;
import Gui.MessageBox.QuestionBox;
import Gui.NewGame.NewGameWindow;

import Network.ConnectionException;

import Robot.RobotColor;

import java.util.ArrayList;

/**
 * This abstract class is a Listener that can start a new game.
 *
 */
public abstract class NewListener extends Listener {

    public NewListener(MainWindow parent) {
        super(parent);
        _question = new QuestionBox();
        _error = new ErrorBox();
    }

    /**
     * Creates a new game (network/local)
     *
     * @param index 0 for local game, 1 for network game
     */
    protected void askInput(int index) {
        //Prompt the user to input data
        try {
            // The old game is ended, closed and detached before the dialog opens. Any exception, a
            // cancel included, aborts.
            endCurrentGame();
            if (_game != null) {
                _game.close();
            }
            _parent.setGame(null);
        } catch (Exception ex) {
            return;
        }
        NewGameWindow window = new NewGameWindow(_parent, index);

        //The windows is closed, so return.
        if (!window.success()) {
            return;
        }

        //Get the current tab
        index = window.getCurrentTab();

        //Local game is at index 0
        if (index == 1) {
            networkGame(window);
        } else {
            localGame(window);
        }
    }

    /**
     * Starts a new game locally.
     *
     * @param window A NewGameWindow
     */
    private void localGame(NewGameWindow window) {
        String board = window.getBoard(false);
        ArrayList<String> names = window.getNames();
        ArrayList<RobotColor> colors = window.getColors();
        ArrayList<String> levels = window.getLevels();

        try {
            _game = LocalGame.instance();
            _game.loadBoard(board, names.size());

            ((LocalGame) _game).addPlayer(names.get(0), colors.get(0));
            for (int i = 1; i < names.size(); i++) {
                ((LocalGame) _game).addAI(names.get(i), colors.get(i), levels.get(i - 1));
            }

            ((LocalGame) _game).initCareTakers();
            _parent.setGame(_game);
            ((LocalGame) _game).initialize();
        } catch (Exception e) {
            // Any failure shows its message and discards the half-built game.
            _error.exec("Can't create game", e.getMessage());
            clearGame();
        }
    }

    /**
     * Starts a new game as a server.
     *
     * @param window A NewGameWindow
     */
    private void networkGame(NewGameWindow window) {
        _game = Server.instance();
        try {
            _parent.setGame(_game);

            _game.loadBoard(window.getBoard(true), window.numberOfPlayers());
            ((Server) _game).initialize(window.getPort(), window.numberOfPlayers());
            ((Server) _game).addPlayer(window.getPlayerName());
        } catch (ConnectionException ex) {
            _error.exec("Can't create server", ex.getMessage());
            clearGame();
        } catch (Exception ex) {
            _error.exec("Can't create server", ex.getMessage());
            clearGame();
        }
    }
}
