package Gui.MenuListener.Game;

import Gui.MainWindow;

import java.awt.event.ActionEvent;

/**
 * This listener represents the 'Play local game' option
 */
public class NewGameListener extends NewListener {

    public NewGameListener(MainWindow parent) {
        super(parent);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Index 0 opens the new-game dialog on the local tab.
        askInput(0);
    }
}
