package Gui.Utils.Image.Targets;

import Deck.ProgrammingDeck.ProgrammingCard;

import Gui.Utils.Image.DnD.PCImage;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Swaps the programming cards along with the images, so each card moves with its picture.
 */
public class MyPCDropTarget extends MyDropTarget {
    /**
     * Creates the DropTarget for the given Programming card image.
     * 
     * @param destination the original image.
     */
    public MyPCDropTarget(PCImage destination) {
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
            PCImage source = (PCImage)
                    tr.getTransferData(DataFlavor.imageFlavor);
            // This always holds a PCImage, since the constructor takes only that type. A source of
            // another type fails the cast above and the drop is rejected.
            PCImage destination = (PCImage) _destination;
                    
            // Store the filename and card for a swap.
            String filename = source.getFilename();
            // Saved before the setters run, because the source then receives the destination's
            // card.
            ProgrammingCard card = source.getProgrammingCard();
            // Acceptance comes after both casts, so mismatched types are rejected first.
            event.acceptDrop(DnDConstants.ACTION_COPY);

            // Swap the images.
            source.setImage(destination.getFilename());
            destination.setImage(filename);

            // Swap the programming cards.
            source.setProgrammingCard(destination.getProgrammingCard());
            destination.setProgrammingCard(card);
            
            // Tell the sender that the Drop is complete.
            event.dropComplete(true);
     
        } catch (Exception ex) {
            // Reject the drop.
            event.rejectDrop(); 
        }
    }
}
