package Gui.ProgrammingSheet.PowerDown;

import Game.Game_2;

import Robot.Robot_2;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The Class PowerDownPanel: announces, or takes back, the power down of the
 * local robot, and shows its state, which the game's notifications keep current.
 */
public class PowerDownPanel extends JPanel implements Observer {
    
    /** The _game. */
    private Game_2 _game = null;
    
    /** The _robot. */
    private Robot_2 _robot = null;
    
    /** The _button. */
    private JButton _button = new JButton("Power Down");
    
    /** The _state. */
    private JLabel _state = new JLabel();
    
    /**
     * Instantiates a new power down panel.
     */
    public PowerDownPanel() {
        setLayout(new GridLayout(2, 1));
        _state.setHorizontalAlignment(SwingConstants.CENTER);
        
        _button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Announcing again takes the announcement back.
                _game.announcePowerDown();
                redraw();
            }
        });
        
        add(_button);
        add(_state);
        redraw();
    }
    
    /**
     * Sets the game whose local robot is shown.
     *
     * @param game the game, or null
     */
    public void setRobot(Game_2 game) {
        _game = game;
        _robot = (game == null) ? null : game.getLocalRobot();
        if (game != null) {
            game.addObserver(this);
        }
        redraw();
    }
    
    /*
     * (non-Javadoc)
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    @Override
    public void update(Observable o, Object arg) {
        redraw();
    }
    
    /**
     * Redraw.
     */
    public void redraw() {
        _button.setEnabled(_robot != null && !_robot.isPoweredDown());
        
        if (_robot != null && _robot.isPoweredDown()) {
            _state.setText("Powered down");
        } else if (_robot != null && _robot.hasAnnouncedPD()) {
            _state.setText("Announced");
        } else {
            _state.setText("Running");
        }
    }
}
