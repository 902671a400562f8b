package Gui.Utils.Image.Targets;

import Gui.Utils.Image.DnD.DnDImage;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Drop listener that exchanges filenames between the dragged image and the one it lands on. Only
 * copy drops are accepted.
 */
public class MyDropTarget extends DropTargetAdapter {
    /**
     * The dropped Target.
     */
    protected DropTarget _dropTarget;
    
    /**
     * The original image.
     */
    protected DnDImage _destination;
    
    /**
     * Creates the DropTarget for the given image.
     * 
     * @param destination the original image.
     */
    public MyDropTarget(DnDImage destination) {
        // Set the original image.
        _destination = destination;
        
        // Create the DropTarget for the image.
        _dropTarget = new DropTarget(
                destination,
                DnDConstants.ACTION_COPY,
                this, true, null
        );
    }
    
    /**
     * Removes the DropTarget for the image.
     */
    public void removeTarget() {
        // Only detaches this listener; setLocked calls it before discarding the target.
        _dropTarget.removeDropTargetListener(this);
    }

    /**
     * Handles the drop event. This method simply swaps the graphics of
     * the source and target components, but it only accepts a copy gesture.
     * 
     * @param event the DropTargetEvent which triggered the callback.
     */
    @Override
    public void drop(DropTargetDropEvent event) {
        // Any failure, such as unsupported data or a source of the wrong type, rejects the drop.
        try {
            // Get the Transferable Object.
            Transferable tr = event.getTransferable();
            
            // Get the Transferable image data from the object
            // and cast it to the right format.
            DnDImage source = (DnDImage)
                    tr.getTransferData(DataFlavor.imageFlavor);

            // Store the filename for a swap.
            String filename = source.getFilename();
            // The drop is accepted only after the source was read, so a bad transfer is rejected
            // rather than accepted.
            event.acceptDrop(DnDConstants.ACTION_COPY);

            // Swap the images.
            source.setImage(_destination.getFilename());
            // The saved name is needed because the source already shows the destination's image.
            // Dropping an image on itself changes nothing.
            _destination.setImage(filename);

            // Tell the sender that the Drop is complete.
            event.dropComplete(true);
     
        } catch (Exception ex) {
            // Reject the drop.
            event.rejectDrop(); 
        }
    }
}
