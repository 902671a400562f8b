package Gui.MenuListener.Game;

import Gui.MainWindow;

import java.awt.event.ActionEvent;

/**
 * This listener represents the 'Host a game' option
 */
public class HostListener extends NewListener {

    public HostListener(MainWindow parent) {
        super(parent);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Index 1 opens the new-game dialog on the network tab.
        askInput(1);
    }
}
