package Gui.Utils;

import java.awt.Dimension;

import javax.swing.Box;

/**
 * An empty component of a fixed size, used to space out the panels.
 */
public class Spacer extends Box.Filler {
    public Spacer(Dimension dim) {
        super(dim, dim, dim);
    }
}
