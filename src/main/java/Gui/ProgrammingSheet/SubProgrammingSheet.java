package Gui.ProgrammingSheet;

import Robot.Robot_2;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * The Class SubProgrammingSheet.
 */
public abstract class SubProgrammingSheet extends JPanel {
    
    /** The _robot. */
    protected Robot_2 _robot = null;
    
    /** The _path. */
    protected String _path;
    
    /** The _constraints. */
    protected GridBagConstraints _constraints = new GridBagConstraints();
    
    /** The _layout. */
    protected GridBagLayout _layout = new GridBagLayout();
    
    /**
     * Instantiates a new sub programming sheet.
     * 
     * @param path
     *            the path
     */
    public SubProgrammingSheet(String path) {
        // Images are loaded as path plus file name, so the path must end with a separator.
        assert (path != null);
        
        _path = path;
        
        // Subclasses place their children through _constraints on this GridBagLayout.
        _constraints.fill = GridBagConstraints.BOTH;
        
        setLayout(_layout);
    }
    
    /**
     * Sets the robot.
     * 
     * @param robot
     *            the new robot
     */
    public void setRobot(Robot_2 robot) {
        _robot = robot;
        
        // Called with null as well, so every subclass's redraw must handle a missing robot.
        redraw();
    }
    
    /**
     * Redraw.
     */
    public abstract void redraw();
    
    /**
     * Draw.
     */
    protected abstract void draw();
    
    /**
     * Adds the image.
     * 
     * @param index
     *            the index
     * @param filename
     *            the filename
     */
    protected abstract void addImage(int index, String filename);
}
