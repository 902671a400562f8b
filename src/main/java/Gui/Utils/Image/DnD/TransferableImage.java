package Gui.Utils.Image.DnD;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Carries a dragged image to the drop target, which reads it back through imageFlavor.
 */
public class TransferableImage implements Transferable {
    /**
     * The dragged image.
     */
    private DnDImage _image = null;

    /**
     * Creates the transferable for the dragged image.
     * 
     * @param image the dragged image.
     */
    public TransferableImage(DnDImage image) {
        assert image != null;
        _image = image;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { DataFlavor.imageFlavor };
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return DataFlavor.imageFlavor.equals(flavor);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor))
            throw new UnsupportedFlavorException(flavor);
        return _image;
    }
}
