package Gui.MessageBox;

import javax.swing.JOptionPane;

/**
 * Extension of JOptionPane: abstract class to represent the different kinds of
 * message boxes.
 *
 */
public abstract class MessageBox extends JOptionPane {

    /**
     * Displays a new messagebox
     *
     * @param title Title of the messagebox
     * @param message Body of the messagebox
     */
    abstract public int exec(String title, String message);
}
