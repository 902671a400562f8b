/*
 * Assembles one robot's sheet from a header, a power-down panel, life tokens, upgrade cards,
 * damage points, the register cards and a Done button. It keeps the sheet in step by observing
 * both the game and the local robot. setGame attaches to a game and takes its local robot, and
 * setRobot passes that robot to every subpanel and moves the observer registration. update maps
 * each notification to the subpanels it redraws, and Done sends the registers back through the
 * game's markDone.
 */
package Gui.ProgrammingSheet;

import Game.Game_2;

import Gui.MessageBox.ErrorBox;
import Gui.ProgrammingSheet.PowerDown.PowerDownPanel;
import Gui.Utils.Spacer;

import Robot.Robot_2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The Class ProgrammingSheet.
 */
public class ProgrammingSheet extends JPanel implements Observer {
    
    /** The _robot. */
    private Robot_2 _robot = null;
    
    /** The _game. */
    private Game_2 _game = null;
    
    /** The _header. */
    private Header _header = new Header();
    
    /** The _power down. */
    private PowerDownPanel _powerDown = new PowerDownPanel();
    
    /** The _life tokens. */
    private LifeTokens _lifeTokens = new LifeTokens();
    
    /** The _submit. */
    private JButton _submit = new JButton("Done");
    
    /** The _upgrade cards. */
    private UpgradeCardPanel _upgradeCards = new UpgradeCardPanel();
    
    /** The _damage points. */
    private DamagePoints _damagePoints = new DamagePoints();
    
    /** The _programming cards. */
    private ProgrammingCardPanel _programmingCards = new ProgrammingCardPanel();
    
    /** The _layout. */
    private GridBagLayout _layout = new GridBagLayout();
    
    /** The _main constraints. */
    private GridBagConstraints _mainConstraints = new GridBagConstraints();
    
    /** The _error. */
    private ErrorBox _error = new ErrorBox();
    
    /**
     * Instantiates a new programming sheet.
     */
    public ProgrammingSheet() {
        setLayout(_layout);
        _mainConstraints.fill = GridBagConstraints.BOTH;
        
        _mainConstraints.gridx = 0;
        // Placement starts at row 2, and the increment below puts the status row on row 3, below
        // the header that is added last at row 0.
        _mainConstraints.gridy = 2;
        
        _mainConstraints.gridy++;
        // Fixed-size spacers separate the status row into columns 0 to 5: spacer, power down,
        // spacer, life tokens, spacer and upgrade cards.
        Spacer spacer = new Spacer(new Dimension(15, 1));
        add(spacer, _mainConstraints);
        
        _mainConstraints.gridx++;
        add(_powerDown, _mainConstraints);
        
        _mainConstraints.gridx++;
        spacer = new Spacer(new Dimension(50, 1));
        add(spacer, _mainConstraints);
        
        _mainConstraints.gridx++;
        add(_lifeTokens, _mainConstraints);
        
        _mainConstraints.gridx++;
        spacer = new Spacer(new Dimension(35, 1));
        add(spacer, _mainConstraints);
        
        _mainConstraints.gridx++;
        add(_upgradeCards, _mainConstraints);
        
        _mainConstraints.gridy++;
        _mainConstraints.gridx = 0;
        // From here on, every row spans all six status columns, including the header placed at the
        // end.
        _mainConstraints.gridwidth = 6;
        spacer = new Spacer(new Dimension(1, 7));
        add(spacer, _mainConstraints);
        
        _mainConstraints.gridy++;
        add(_damagePoints, _mainConstraints);
        
        _mainConstraints.gridy++;
        spacer = new Spacer(new Dimension(1, 10));
        add(spacer, _mainConstraints);
        
        _mainConstraints.gridy++;
        add(_programmingCards, _mainConstraints);
        
        _mainConstraints.gridy++;
        _submit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // skip the register check when the robot is powered down
                    if (!_robot.isPoweredDown()) {
                        _programmingCards.checkRegisters();
                    }
                    
                    // The button is disabled before markDone so a second click cannot fire. If
                    // checkRegisters throws, this line is skipped and the button stays enabled.
                    _submit.setEnabled(false);
                    // For a robot that is not powered down, getRegisters holds the cards just
                    // copied by checkRegisters.
                    _game.markDone(_robot, _programmingCards.getRegisters());
                } catch (Exception ex) {
                    // Any exception is shown with its message, including the unfilled-register one
                    // from checkRegisters.
                    _error.exec("Not done yet", ex.getMessage());
                }
            }
        });
        // The button stays disabled until the game sends NewRound.
        _submit.setEnabled(false);
        add(_submit, _mainConstraints);
        
        _mainConstraints.gridy = 0;
        add(_header, _mainConstraints);
    }
    
    /**
     * Sets the game.
     *
     * @param game the new game
     */
    public void setGame(Game_2 game) {
        // The game shown before no longer drives this sheet.
        if (_game != null) {
            _game.deleteObserver(this);
        }
        _game = game;
        
        // The power-down panel receives the game itself, null included.
        _powerDown.setRobot(game);
        
        if (game != null) {
            setRobot(game.getLocalRobot());
            game.addObserver(this);
        } else {
            setRobot(null);
            
            // With no game, no round can start, so Done is turned off.
            _submit.setEnabled(false);
        }
    }
    
    /*
     * (non-Javadoc)
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    @Override
    public void update(Observable o, Object arg) {
        // Both the game and the robot notify this method. An Integer argument redraws the damage
        // row and recomputes which registers are locked.
        if (arg instanceof Integer) {
            _damagePoints.redraw();
            _programmingCards.changeLockStates();
        } else if (arg instanceof String) {
            if (arg.equals("NewRound")) {
                // NewRound re-enables Done and rebuilds the register row.
                _submit.setEnabled(true);
                _programmingCards.redraw();
            } else if (arg.equals("ProgrammingCard")) {
                _programmingCards.redraw();
            } else if (arg.equals("LifeTokens")) {
                _lifeTokens.redraw();
            } else if (arg.equals("UpgradeCard")) {
                _upgradeCards.redraw();
            } else if (arg.equals("PowerDown")) {
                _powerDown.redraw();
            } else if (arg.equals("TimeOut")) {
                // TimeOut copies whatever is placed in the registers, with empty slots as null,
                // and passes the cards to the game without the completeness check that Done uses.
                _programmingCards.fillRegisters();
                _game.fillRegisters(_programmingCards.getRegisters());
            } else if (arg.equals("All")) {
                _powerDown.redraw();
                _upgradeCards.redraw();
                _lifeTokens.redraw();
                _damagePoints.redraw();
                _programmingCards.redraw();
            } else if (arg.equals("Disable")) {
                _submit.setEnabled(false);
            } else if (arg.equals("Done")) {
                // Done shows the registers as stored on the robot.
                _programmingCards.setRegisters(_robot.getRegisters());
                _programmingCards.redraw();
            }
        }
    }
    
    /**
     * Sets the robot.
     *
     * @param robot the new robot
     */
    private void setRobot(Robot_2 robot) {
        if (_robot != null) {
            // Stops observing the previous robot so that its notifications no longer redraw this
            // sheet.
            _robot.deleteObserver(this);
        }
        _robot = robot;
        
        // Every subpanel gets the same robot, null included; ProgrammingCardPanel redraws at once
        // through SubProgrammingSheet.setRobot.
        _header.setRobot(robot);
        _lifeTokens.setRobot(robot);
        _upgradeCards.setRobot(robot);
        _damagePoints.setRobot(robot);
        _programmingCards.setRobot(robot);
        
        if (robot != null) {
            robot.addObserver(this);
        }
    }
    
}
