/*
 * Handles the load-game menu action: it ends the running game, asks for a file, loads it into the
 * game from LocalGame.instance(), gives that game to the main window and signals a new round. A
 * CancelException ends the action silently; any other failure clears the game and shows its
 * message.
 */
package Gui.MenuListener.File;

import Exceptions.CancelException;

import Game.LocalGame;

import Gui.MainWindow;

import java.awt.event.ActionEvent;

import javax.swing.JFileChooser;

/**
 * This listener represents the 'Load game' option
 */
public class LoadListener extends FileListener {

    public LoadListener(MainWindow parent) {
        super(parent);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // A CancelException from here skips the file dialog entirely.
            endCurrentGame();
            //Select a file to load the game
            int result = _fileChooser.showOpenDialog(_parent);

            if (result == JFileChooser.APPROVE_OPTION) {
                String filename = _fileChooser.getSelectedFile().getAbsolutePath();

                _game = LocalGame.instance();
                ((LocalGame) _game).load(filename);

                // The window receives the game before observers are told of the new round.
                _parent.setGame(_game);
                if (_game != null) {
                    _game.notifyObservers("NewRound");
                }

            } else if (result == JFileChooser.ERROR_OPTION) {
                _error.exec("Can't load game", "An error occurred while loading the current game!\nPlease try again.");
            }
        } catch (CancelException ex) {

        } catch (Exception ex) {
            clearGame();
            _error.exec("Can't load game", "An error occurred while loading the current game!\nPlease try again.\n\nThe following error occurred:\n"+ex.getMessage());
        }
    }
}
