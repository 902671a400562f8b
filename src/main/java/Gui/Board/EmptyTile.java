/*
 * A plain black placeholder panel for a board cell that has no tile.
 */
package Gui.Board;

import java.awt.Color;

import javax.swing.JPanel;

public class EmptyTile extends JPanel {
    public EmptyTile() {
        super();

        setBackground(Color.BLACK);
    }
}
