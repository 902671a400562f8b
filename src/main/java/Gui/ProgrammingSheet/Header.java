/*
 * Shows the programming-sheet banner image above the current robot's name, in bold white text on a
 * black two-row grid. setRobot stores the robot and refreshes the name, and a null robot leaves
 * the label empty.
 */
package Gui.ProgrammingSheet;

import Gui.Utils.Image.Image;

import Robot.Robot_2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The Class Header.
 */
public class Header extends JPanel {
    
    /** The _robot. */
    private Robot_2 _robot = null;
    
    /** The _image. */
    private Image _image = new Image(new Dimension(500, 31),
            "Resources/Images/ProgrammingSheet/header.png");
    
    /** The _label. */
    private JLabel _label = new JLabel();
    
    /** The _layout. */
    private GridLayout _layout = new GridLayout(2, 1);
    
    /**
     * Instantiates a new header.
     */
    public Header() {
        
        setLayout(_layout);
        setBackground(Color.BLACK);
        
        _label.setFont(new Font("Arial", Font.BOLD, 20));
        _label.setHorizontalAlignment(SwingConstants.CENTER);
        _label.setForeground(Color.WHITE);
        
        // No robot is set yet, so the label starts empty.
        update();
        
        // The add order fills the 2x1 grid: the image goes in row one and the name in row two.
        add(_image);
        add(_label);
    }
    
    /**
     * Sets the robot.
     *
     * @param robot the new robot
     */
    public void setRobot(Robot_2 robot) {
        _robot = robot;
        update();
    }
    
    /**
     * Update.
     */
    private void update() {
        if (_robot != null) {
            // The name is read only here, so a later rename shows only after the next setRobot
            // call.
            _label.setText(_robot.getName());
        } else {
            _label.setText("");
        }
    }
}
