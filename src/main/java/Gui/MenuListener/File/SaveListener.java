package Gui.MenuListener.File;

import Game.Game_2;
import Game.LocalGame;

import Gui.MainWindow;

import ObdaBex.ObdaBex_2;

import java.awt.event.ActionEvent;

import javax.swing.JFileChooser;

/**
 * This listener represents the 'Save game' option
 */
public class SaveListener extends FileListener {

    /**
     * Reset at the start of every save, so isSaved() only reports the latest attempt.
     */
    private boolean _success = false;

    /**
     * Constructor
     *
     * @param parent The current main window instance
     */
    public SaveListener(MainWindow parent) {
        super(parent);
    }

    /**
     * Constructor: allows the developer to give a Game instance on
     * instantiation.
     *
     * @param game Game instance
     * @param parent A MainWindow instance
     */
    public SaveListener(MainWindow parent, Game_2 game) {
        this(parent);
        // Only checked when assertions are enabled. Otherwise a null game is caught later by the
        // check in actionPerformed.
        assert (game != null);
        this._game = game;
    }

    /**
     * Return if the game is saved
     */
    public boolean isSaved() {
        return _success;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        _success = false;
        // Without a game there is nothing to save, so the file dialog is not opened.
        if (_game == null) {
            _error.exec("Can't save game", "Can't save the current game, because there isn't a current game.");
            return;
        }
        try {
            int result = _fileChooser.showSaveDialog(_parent);

            if (result == JFileChooser.APPROVE_OPTION) {
                String filename = _fileChooser.getSelectedFile().getAbsolutePath();

                //Auto append extension
                if (!filename.endsWith(ObdaBex_2.FILE_EXTENSION_DOT)) {
                    filename += ObdaBex_2.FILE_EXTENSION_DOT;
                }

                ((LocalGame) _game).save(filename);
                _success = true;

            } else if (result == JFileChooser.ERROR_OPTION) {
                _error.exec("Can't save game", "An error occurred while saving the current game!\nPlease try again.");
            }
        } catch (Exception ex) {
            String message = ex.getMessage();
            _error.exec("Can't save game", "An error occurred while saving the current game!\nPlease try again.\n\nThe following error occurred:\n"+message);
            // Any failure, the cast included, leaves isSaved() false.
            _success = false;
        }
    }
}
