/*
 * Both the menu action and the window's close event run one path: end the current game, report a
 * connection failure without stopping, then clear the game and exit the JVM with status 0.
 */
package Gui.MenuListener;

import Exceptions.CancelException;

import Gui.MainWindow;
import Gui.MessageBox.ErrorBox;
import Gui.MessageBox.QuestionBox;

import Network.ConnectionException;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * File > Exit and the close button of the main window: ends the current game,
 * asking first, then ends the program. Cancel keeps it running.
 */
public class ExitListener extends Listener implements WindowListener {
    public ExitListener(MainWindow parent) {
        super(parent);

        _question = new QuestionBox();
        _error    = new ErrorBox();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            endCurrentGame();
        } catch (CancelException ex) {
            // Returning here skips clearGame and System.exit, so a cancel leaves the game and the
            // program as they were.
            return;
        } catch (ConnectionException ex) {
            // A failed disconnect is only reported; the shutdown still goes on below.
            _error.exec("Failed to breakdown the connection", ex.getMessage());
        }
        clearGame();
        System.exit(0);
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // A null event is passed because actionPerformed never reads its argument.
        actionPerformed(null);
    }

    /**
     * The remaining WindowListener callbacks do nothing.
     */
    @Override
    public void windowOpened(WindowEvent e) { }

    @Override
    public void windowClosed(WindowEvent e) { }

    @Override
    public void windowIconified(WindowEvent e) { }

    @Override
    public void windowDeiconified(WindowEvent e) { }

    @Override
    public void windowActivated(WindowEvent e) { }

    @Override
    public void windowDeactivated(WindowEvent e) { }
}
