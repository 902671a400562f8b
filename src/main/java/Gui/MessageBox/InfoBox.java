package Gui.MessageBox;

import javax.swing.JOptionPane;

/**
 * Extension on JOptionPane; class that represents an information message box
 *
 */
public class InfoBox extends MessageBox {
    @Override
    public int exec(String title, String message) {
        // DEFAULT_OPTION gives a single OK button. Closing the box returns CLOSED_OPTION.
        return showConfirmDialog(null, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);
    }
}
