/*
 * Shows a robot's damage as a row of images. Slots counted back from index DAMAGE_POINTS - 1
 * switch to the active image as damage grows, and slot 0 holds the death image, which is active
 * only at full damage.
 */
package Gui.ProgrammingSheet;

import ObdaBex.ObdaBex_2;

import java.awt.Dimension;

/**
 * The Class DamagePoints.
 */
public class DamagePoints extends SubProgrammingSheetLabel {
    
    /**
     * Instantiates a new damage points.
     */
    public DamagePoints() {
        super("Resources/Images/ProgrammingSheet/Damage/", "Damage Points", 4, 3, new Dimension(50, 54));
    }
    
    /*
     * (non-Javadoc)
     * @see Gui.ProgrammingSheet.SubProgrammingSheetLabel#draw()
     */
    @Override
    protected void draw() {
        // With no robot, the row draws as zero damage.
        int damagePoints = (_robot == null) ? 0 : _robot.getDamagePoints();
        
        for (int i = ObdaBex_2.DAMAGE_POINTS - damagePoints; i >= 1; i--) {
            updateImage(i, "inactive.png");
        }
        
        // Fills damagePoints slots from DAMAGE_POINTS - 1 downward. With 2 damage, slots
        // DAMAGE_POINTS - 1 and DAMAGE_POINTS - 2 are set to active.
        for (int i = 1; i <= damagePoints; i++) {
            updateImage(ObdaBex_2.DAMAGE_POINTS - i, "active.png");
        }
        
        // The death image turns active only when damage equals DAMAGE_POINTS exactly.
        updateImage(0, (damagePoints == ObdaBex_2.DAMAGE_POINTS.intValue()) ? "death.png" : "death_inactive.png");
    }
    
    /*
     * (non-Javadoc)
     * @see Gui.ProgrammingSheet.SubProgrammingSheet#addImage(int, java.lang.String)
     */
    @Override
    protected void addImage(int i, String filename) {
        // An empty filename or an index outside 0 to DAMAGE_POINTS - 1 is dropped without adding
        // anything.
        if (filename.isEmpty() || i < 0 || i >= ObdaBex_2.DAMAGE_POINTS) {
            return;
        }
        
        super.addImage(i, filename);
    }
    
    /*
     * (non-Javadoc)
     * @see Gui.ProgrammingSheet.SubProgrammingSheetLabel#initPanels()
     */
    @Override
    protected void initPanels() {
        // index 0 holds the death marker
        addImage(0, "death_inactive.png");
        for (int i = 1; i <= ObdaBex_2.DAMAGE_POINTS; i++) {
            addImage(i, "inactive.png");
        }
    }
}
