package Gui.Utils.Image.Targets;

import Deck.UpgradeDeck.UpgradeCard;

import Gui.Utils.Image.DnD.UCImage;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Swaps upgrade cards along with images between the dragged card and the receiving card.
 */
public class MyUCDropTarget extends MyDropTarget {
    /**
     * Creates the DropTarget for the given upgrade card image.
     * 
     * @param destination the original image.
     */
    public MyUCDropTarget(UCImage destination) {
        // Sets the destination.
        super(destination);
    }

    /**
     * Handles the drop event. This method simply swaps the graphics of
     * the source and target components, but it only accepts a copy gesture.
     * 
     * @param event the DropTargetEvent which triggered the callback.
     */
    @Override
    public void drop(DropTargetDropEvent event) {
        try {
            // Get the Transferable Object.
            Transferable tr = event.getTransferable();
            
            // Get the Transferable image data from the object
            // and cast it to the right format.
            UCImage source = (UCImage)
                    tr.getTransferData(DataFlavor.imageFlavor);
            // This is always a UCImage, given the constructor. A source of another type fails the
            // cast above and the drop is rejected.
            UCImage destination = (UCImage) _destination;
                    
            // Store the filename and card for a swap.
            String filename = source.getFilename();
            // Saved before the swap overwrites the source's card.
            UpgradeCard card = source.getUpgradeCard();
            event.acceptDrop(DnDConstants.ACTION_COPY);

            // Swap the images.
            source.setImage(destination.getFilename());
            destination.setImage(filename);

            // Swap the upgrade cards.
            source.setUpgradeCard(destination.getUpgradeCard());
            // setUpgradeCard reloads each image from its new card. The final pictures therefore
            // follow the cards, and a null card shows the Laser_1 image.
            destination.setUpgradeCard(card);
            
            // Tell the sender that the Drop is complete.
            event.dropComplete(true);
     
        } catch (Exception ex) {
            // Reject the drop.
            event.rejectDrop(); 
        }
    }
}
