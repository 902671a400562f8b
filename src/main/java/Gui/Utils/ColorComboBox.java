package Gui.Utils;

import Robot.RobotColor;

import javax.swing.JComboBox;

/**
 * Combo box of the robot colours.
 */
public class ColorComboBox extends JComboBox<RobotColor> {
    /**
     * @param index number of the colour that is selected first
     */
    public ColorComboBox(int index) {
        super(RobotColor.values());
        setSelectedIndex(index);
    }

    public RobotColor getRobotColor() {
        return (RobotColor) getSelectedItem();
    }
}
