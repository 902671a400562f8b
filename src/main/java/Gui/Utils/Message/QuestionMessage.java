package Gui.Utils.Message;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Message that asks for a choice and passes the chosen result back through an ActionListener.
 */
public class QuestionMessage extends Message {
    /**
     * The choosable buttons within the message.
     */
    private int _buttonSet = 0;
    
    /**
     * The callback functions.
     */
    private ActionListener _callback = null;
    
    /**
     * Creates a message with the default button set.
     * 
     * @param title the title of the message.
     * @param message the message itself.
     * @param callback the callback functions.
     */
    public QuestionMessage(String title, String message, ActionListener callback) {
        super(title, message);
        // Set the callback method.
        assert callback != null : "The callback function can't be null!";
        // Enforced only with assertions enabled; otherwise a null callback fails when callback()
        // runs.
        _callback = callback;
    }

    /**
     * Creates a message with a defined responce.
     * 
     * @param title the title of the message.
     * @param message the message itself.
     * @param callback the callback functions.
     * @param buttonSet the set of possible button responces.
     */
    public QuestionMessage(String title, String message, ActionListener callback, int buttonSet) {
        // Without this constructor the button set stays 0.
        this(title, message, callback);
        // Set the button set.
        _buttonSet = buttonSet;
    }
    
    /**
     * Returns the set of possible button responces.
     * 
     * @return the set of possible button responces.
     */
    public int getButtonSet() {
        return _buttonSet;
    }
    
    /**
     * Executes the given callback with the result.
     * 
     * @param result The result of the message responce.
     */
    public void callback(int result) {
        // The result travels as the event's id and the command string is null, so listeners must
        // read getID().
        _callback.actionPerformed(new ActionEvent(this, result, null));
    }
}
