package Gui.ProgrammingSheet;

import Gui.Utils.Image.DnD.UCImage;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The Class UpgradeCardPanel: the upgrade card of the robot.
 */
public class UpgradeCardPanel extends SubProgrammingSheet {
    
    /** The _image. */
    private UCImage _image = new UCImage(null);
    
    /**
     * Instantiates a new upgrade card panel.
     */
    public UpgradeCardPanel() {
        super("Resources/Images/Card/Upgrade/");
        
        JLabel label = new JLabel("Upgrade Card");
        label.setFont(new Font("Arial", Font.BOLD, 16));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        
        _constraints.gridx = 0;
        _constraints.gridy = 0;
        add(label, _constraints);
        
        _constraints.gridy = 1;
        add(_image, _constraints);
    }
    
    /*
     * (non-Javadoc)
     * @see Gui.ProgrammingSheet.SubProgrammingSheet#redraw()
     */
    @Override
    public void redraw() {
        draw();
    }
    
    /*
     * (non-Javadoc)
     * @see Gui.ProgrammingSheet.SubProgrammingSheet#draw()
     */
    @Override
    protected void draw() {
        // With no robot the default upgrade image is shown.
        _image.setUpgradeCard((_robot == null) ? null : _robot.getUpgradeCard());
    }
    
    /*
     * (non-Javadoc)
     * @see Gui.ProgrammingSheet.SubProgrammingSheet#addImage(int, java.lang.String)
     */
    @Override
    protected void addImage(int index, String filename) {
        // There is one image only; it shows the given file.
        _image.setImage(_path + filename);
    }
}
