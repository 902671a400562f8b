package Gui.MessageBox;

import javax.swing.JOptionPane;

/**
 * Extension on JOptionPane; class that represents a question JOptionPane It is
 * used to aks yes/no/cancel optionPanes.
 *
 */
public class QuestionBox extends MessageBox {

    @Override
    public int exec(String title, String message) {
        // Returns YES_OPTION, NO_OPTION, CANCEL_OPTION, or CLOSED_OPTION when the box is closed.
        return showConfirmDialog(null, message, title, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
    }

    /**
     * Display a question dialog
     *
     * @param title Title
     * @param message Body
     * @param buttonSet Index of the buttonSet. This index is validated by Java
     * @return The option chosen by the user
     */
    public int exec(String title, String message, int buttonSet) {
        return showConfirmDialog(null, message, title, buttonSet, JOptionPane.QUESTION_MESSAGE);
    }
}
