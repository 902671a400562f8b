package Gui.Utils.Image.DnD;

import Gui.Utils.Image.Image;
import Gui.Utils.Image.Targets.MyDropTarget;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;

/**
 * Image that can be dragged and can receive drops while unlocked; a locked image does neither.
 */
public class DnDImage extends Image implements DragGestureListener {
    /**
     * The DragSource.
     */
    private DragSource _source = null;
    
    /**
     * The DropTarget.
     */
    private MyDropTarget _target = null;
    
    /**
     * The state of the locked card.
     */
    private boolean _locked;

    /**
     * The DragGestureRecognizer.
     */
    private DragGestureRecognizer _recognize = null;

    /**
     * Creates a new unlocked drag and drop image with the
     * given dimension and filename.
     * 
     * @param dim the dimension of the image.
     * @param filename the filename of the card back.
     */
    public DnDImage(Dimension dim, String filename) {
        this(dim, filename, false);
    }

    /**
     * Creates a new drag and drop image with the given
     * dimension, filename and locked state.
     * 
     * @param dim the dimension of the image.
     * @param filename the filename of the card back.
     * @param locked the state of the image.
     */
    public DnDImage(Dimension dim, String filename, boolean locked) {
        // Creates the image.
        super(dim, filename);
        
        // Sets the locked state of the card.
        setLocked(locked);
    }
    
    /**
     * Returns true if the card can't be draged otherwise
     * returns false.
     * 
     * @return true if the card can't be draged otherwise
     * returns false.
     */
    public boolean isLocked() {
        return _locked;
    }
    
    /**
     * Sets the locked state of the card. If the state of the
     * card is set to locked it can't be draged around.
     * 
     * @param locked the state of the card.
     */
    public final void setLocked(boolean locked) {
        // The old target and recognizer are torn down before new ones are made, so repeated calls
        // never leave two listeners active. This runs from the constructor, so createTarget
        // overrides run before subclass fields are initialized and must not rely on them.
        _locked = locked;
        
        if(_target != null)
            _target.removeTarget();
        _target = null;
        
        if(_recognize != null)
            _recognize.removeDragGestureListener(this);
        _recognize = null;
        _source = null;

        // If the image is locked.
        if(locked)
            return;

        // Create the drop target.
        _target = createTarget();

        // Create the DragSource and the DragGestureRecognizer.
        // The DragGestureRecognizer triggers a dragGestureRecognized()
        // callback when the user moves the mouse a certain distance
        // with the button pressed.
        _source = new DragSource();
        // Copy is the only action. Drop targets are also created for ACTION_COPY, so both sides
        // must change together.
        _recognize = _source.createDefaultDragGestureRecognizer(
                this,
                DnDConstants.ACTION_COPY,
                this
        );
    }
    
    /**
     * Creates the DropTarget for the current card.
     * 
     * @return the DropTarget for the current card.
     */
    protected MyDropTarget createTarget() {
        // Plain targets swap only filenames; card subclasses override this so their cards are
        // swapped too.
        return new MyDropTarget(this);
    }
    
    /**
     * Gets called when the user moves the mouse while he has
     * the mouse button pressed while standing on the image.
     * 
     * @param event the DragGestureEvent which triggered the callback.
     */
    @Override
    public void dragGestureRecognized(DragGestureEvent event) {
        // The default cursor is the 'no-drops' cursor.
        Cursor cursor = null;
        
        // Get the main images gui component.
        DnDImage dndImage = (DnDImage) event.getComponent();
        // The component itself is carried, and drop targets read it back as a DnDImage through
        // imageFlavor. For any action other than copy the cursor stays null.
        if(event.getDragAction() == DnDConstants.ACTION_COPY)
            cursor = DragSource.DefaultCopyDrop;

        // Start the drag event.
        event.startDrag(
                cursor,
                new TransferableImage(dndImage)
        );
    }
}
