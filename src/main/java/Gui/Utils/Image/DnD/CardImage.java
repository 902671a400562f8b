package Gui.Utils.Image.DnD;

import java.awt.Dimension;

/**
 * Card image with a default size of 70 by 108 pixels. Subclasses supply the drop target, which
 * decides what a drop swaps.
 */
public abstract class CardImage extends DnDImage {
    /**
     * The dimension of a card.
     */
    private static final Dimension _cDim = new Dimension(70, 108);
    
    /**
     * Creates a new card with the given filename and
     * an unlocked drag and drop behaviour.
     * 
     * @param filename the filename of the card back.
     */
    public CardImage(String filename) {
        // Cards can be dragged unless locked is asked for.
        this(filename, false);
    }
    
    /**
     * Creates a new card with the given filename and
     * the drag and drop behaviour.
     * 
     * @param filename the filename of the card back.
     * @param locked indicates whether or not the card can be draged. 
     */
    public CardImage(String filename, boolean locked) {
        // Every card built without an explicit size shares this one Dimension.
        this(_cDim, filename, locked);
    }

    /**
     * Creates a new card with the given filename and
     * the drag and drop behaviour.
     * 
     * @param dim the dimension of the card.
     * @param filename the filename of the card back.
     * @param locked indicates whether or not the card can be draged. 
     */
    public CardImage(Dimension dim, String filename, boolean locked) {
        super(dim, filename, locked);
    }
}
