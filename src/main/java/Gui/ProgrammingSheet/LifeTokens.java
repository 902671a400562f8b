/*
 * Draws a row of LIFE_TOKENS images. The first slots, as many as the robot's lives, are active and
 * the rest are inactive, and with no robot every slot is inactive.
 */
package Gui.ProgrammingSheet;

import ObdaBex.ObdaBex_2;

import java.awt.Dimension;

/**
 * The Class LifeTokens.
 */
public class LifeTokens extends SubProgrammingSheetLabel {
    
    /**
     * Instantiates a new life tokens.
     */
    public LifeTokens() {
        super("Resources/Images/ProgrammingSheet/LifeToken/", "Life Tokens", 3, 0, new Dimension(50, 50));
    }
    
    /*
     * (non-Javadoc)
     * @see Gui.ProgrammingSheet.SubProgrammingSheetLabel#draw()
     */
    @Override
    protected void draw() {
        int lifeTokens = (_robot == null) ? 0 : _robot.getLives();
        
        // Active slots come first, so with two lives slots 0 and 1 are active.
        for (int i = 0; i < lifeTokens; i++) {
            updateImage(i, "active.png");
        }
        
        // i runs from LIFE_TOKENS - lives down to 1, so LIFE_TOKENS - i covers the remaining slots
        // from lives up to LIFE_TOKENS - 1.
        for (int i = ObdaBex_2.LIFE_TOKENS - lifeTokens; i > 0; i--) {
            updateImage(ObdaBex_2.LIFE_TOKENS - i, "inactive.png");
        }
    }
    
    /*
     * (non-Javadoc)
     * @see Gui.ProgrammingSheet.SubProgrammingSheet#addImage(int, java.lang.String)
     */
    @Override
    protected void addImage(int i, String filename) {
        // An empty filename or an index outside 0 to LIFE_TOKENS - 1 is ignored.
        if (filename.isEmpty() || i < 0 || i >= ObdaBex_2.LIFE_TOKENS) {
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
        // Every slot starts inactive until draw runs.
        for (int i = 0; i < ObdaBex_2.LIFE_TOKENS; i++) {
            addImage(i, "inactive.png");
        }
    }
}
