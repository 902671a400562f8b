/*
 * Menu action that leaves the current game through the shared endCurrentGame prompts. A user's
 * cancel is ignored silently, while a connection failure while closing a network game is reported
 * in an error box.
 */
package Gui.MenuListener;

import Exceptions.CancelException;

import Gui.MainWindow;
import Gui.MessageBox.ErrorBox;
import Gui.MessageBox.QuestionBox;

import Network.ConnectionException;

import java.awt.event.ActionEvent;

public class LeaveListener extends Listener {
    public LeaveListener(MainWindow parent) {
        super(parent);

        _question = new QuestionBox();
        _error    = new ErrorBox();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            endCurrentGame();
        } catch (CancelException ex) {
        } catch (ConnectionException ex) {
            _error.exec("Failed to breakdown the connection", ex.getMessage());
        }
    }
}
