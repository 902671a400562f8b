package Gui.MenuListener.Game;

import Exceptions.CancelException;

import Game.Network.Client;

import Gui.MainWindow;
import Gui.NewGame.JoinWindow;

import Network.ConnectionException;

import java.awt.event.ActionEvent;
import java.util.concurrent.CountDownLatch;

/**
 * This listener represents the 'Join a game' option
 */
public class JoinListener extends NewListener {

    public JoinListener(MainWindow parent) {
        super(parent);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // A cancel aborts the join. A broken connection only drops the old game, and the join
            // goes on.
            endCurrentGame();
        } catch (CancelException ex) {
            return;
        }
        catch(ConnectionException ex) {
            _game = null;
        }
        // The dialog is modal, so this blocks until it is hidden.
        JoinWindow window = new JoinWindow(_parent);

        //The window is closed without submitting, so return.
        if (!window.success()) {
            return;
        }
        joined(window);
    }

    /**
     * This method handles the process for joining a games.
     * 
     * @param window A JoinWindow
     */
    private void joined(JoinWindow window) {
        _game = Client.instance();

        try {
            // The window gets the client before it connects.
            _parent.setGame(_game);
            // The count of 2 is taken by Client.initialize and is not awaited here.
            CountDownLatch lockInitialization = new CountDownLatch(2);

            //This method will connect to the server and return a board/players.
            ((Client) _game).initialize(window.getHost(), window.getPort(), lockInitialization);
            addPlayer(window);

        } catch (ConnectionException ex) {
            _error.exec("No connection", ex.getMessage());
            clearGame();
        } catch (Exception ex) {
            _error.exec("Can't join game", ex.getMessage());
            clearGame();
        }
    }
    
    /**
     * Send a playername to the server and wait for the response
     */
    private void addPlayer(JoinWindow window) throws InterruptedException {
        // Repeats until the server accepts a name, asking for a new name after each rejection.
        boolean validName = false;
        do {
            // A CountDownLatch can't be reset, so each attempt gets a new one.
            CountDownLatch lockAccepted = new CountDownLatch(1);
            ((Client) _game).addPlayer(window.getPlayerName(), lockAccepted);

            //Wait for the server to accept or deny.
            lockAccepted.await();

            if (!((Client) _game).accepted()) {
                _error.exec("Rejected", "The name you entered is already in use!\nPlease try again with another name.");
                window.reprompt();
            } else {
                validName = true;
            }
        } while (!validName);
    }
}
