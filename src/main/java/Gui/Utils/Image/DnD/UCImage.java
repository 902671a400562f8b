package Gui.Utils.Image.DnD;

import Deck.UpgradeDeck.UpgradeCard;

import Gui.Utils.Image.Targets.MyDropTarget;
import Gui.Utils.Image.Targets.MyUCDropTarget;

/**
 * Upgrade card image whose picture follows its card. A null card shows the Laser_1 image.
 */
public class UCImage extends CardImage {
    /**
     * The current upgrade card.
     */
    private UpgradeCard _card = null;

    /**
     * Creates a new locked upgrade card with the default size;
     * shows the default upgrade image if no card is given.
     * 
     * @param card the current upgrade card.
     */
    public UCImage(UpgradeCard card) {
        // Locked by default, so it can neither be dragged nor receive drops.
        this(card, true);
    }

    /**
     * Creates a new upgrade card with the default size;
     * shows the default upgrade image if no card is given.
     * 
     * @param card the current upgrade card.
     * @param locked tell if the card is locked.
     */
    public UCImage(UpgradeCard card, boolean locked) {
        // Creates the card image.
        super(
                (card == null) ? 
                        "Resources/Images/Card/Upgrade/Laser_1.png" :
                        card.getImagePath(),
                locked
        );

        // Makes sure the newly created card gets the given upgrade card.
        _card = card;
    }

    /**
     * Return the current upgrade card.
     * 
     * @return the current upgrade card.
     */
    public UpgradeCard getUpgradeCard() {
        return _card;
    }
    
    /**
     * Sets the current upgrade card.
     * 
     * @param card the new upgrade card.
     */
    public void setUpgradeCard(UpgradeCard card) {
        _card = card;
        // Unlike PCImage, setting the card also reloads the image from it, so the card and the
        // picture stay in step.
        setImage(
                    (card == null) ?
                        "Resources/Images/Card/Upgrade/Laser_1.png" :
                        card.getImagePath()
        );
    }
    
    /**
     * Creates the DropTarget for the current card.
     * @return the DropTarget for the current card.
     */
    @Override
    protected MyDropTarget createTarget() {
        // Drops swap both the image and the upgrade card with the source.
        return new MyUCDropTarget(this);
    }
}
