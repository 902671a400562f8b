package Gui.Utils.Image.DnD;

import Deck.ProgrammingDeck.ProgrammingCard;

import Gui.Utils.Image.Targets.MyDropTarget;
import Gui.Utils.Image.Targets.MyPCDropTarget;

import java.awt.Dimension;

/**
 * Programming card image. The shown image and the held ProgrammingCard are separate, and only the
 * drop target keeps them in step by swapping both.
 */
public class PCImage extends CardImage {
    /**
     * The current programming card.
     */
    private ProgrammingCard _card = null;
    
    /**
     * Creates a new card with the given filename and
     * an unlocked drag and drop behaviour.
     * 
     * @param filename the filename of the card back.
     */
    public PCImage(String filename) {
        // Starts unlocked and with no programming card.
        this(filename, false);
    }

    /**
     * Creates a new card with the given filename and
     * the drag and drop behaviour.
     * 
     * @param filename the filename of the card back.
     * @param locked indicates whether or not the card can be draged. 
     */
    public PCImage(String filename, boolean locked) {
        this(filename, null, locked);
    }

    /**
     * Creates a new card with the given filename and
     * an unlocked drag and drop behaviour.
     * 
     * @param filename the filename of the card back.
     * @param card the current programmingcard.
     */
    public PCImage(String filename, ProgrammingCard card) {
        // Unlocked by default, unlike UCImage, whose one-argument constructor locks.
        this(filename, card, false);
    }
    
    /**
     * Creates a new card with the given filename and
     * the drag and drop behaviour.
     * 
     * @param filename the filename of the card back.
     * @param card the current programmingcard.
     * @param locked indicates whether or not the card can be draged. 
     */
    public PCImage(String filename, ProgrammingCard card, boolean locked) {
        // Uses the default 70 by 108 card size.
        super(filename, locked);
        
        // Makes sure the newly created card gets the given programming card.
        setProgrammingCard(card);
    }

    /**
     * Creates a new card with the given filename and
     * the drag and drop behaviour.
     * 
     * @param dim the dimension of the card.
     * @param filename the filename of the card back.
     * @param card the current programmingcard.
     * @param locked indicates whether or not the card can be draged. 
     */
    public PCImage(Dimension dim, String filename,
                    ProgrammingCard card, boolean locked) {
        super(dim, filename, locked);
        
        // Makes sure the newly created card gets the given programming card.
        setProgrammingCard(card);
    }
    
    /**
     * Return the current programming card.
     * 
     * @return the current programming card.
     */
    public ProgrammingCard getProgrammingCard() {
        return _card;
    }
    
    /**
     * Sets the current programming card.
     * 
     * @param card the new programming card.
     */
    public final void setProgrammingCard(ProgrammingCard card) {
        // Changes only the card and leaves the image as it was, so callers must set a matching
        // image themselves.
        _card = card;
    }
    
    /**
     * Creates the DropTarget for the current card.
     * 
     * @return the DropTarget for the current card.
     */
    @Override
    protected MyDropTarget createTarget() {
        // Drops onto this card swap both the image and the programming card with the source.
        return new MyPCDropTarget(this);
    }
}
