package Gui.ProgrammingSheet;

import Gui.Utils.Image.Image;

import java.awt.Dimension;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The Class SubProgrammingSheetLabel: a title above a row of images.
 */
public abstract class SubProgrammingSheetLabel extends SubProgrammingSheet {
    
    /** The _image size. */
    private Dimension _imageSize = null;
    
    /** The _images, by index. */
    private Map<Integer, Image> _images = new HashMap<Integer, Image>();
    
    /**
     * Instantiates a new sub programming sheet label.
     *
     * @param path the path of the images
     * @param title the title
     * @param titleWidth the number of columns the title spans
     * @param titleX the column the title starts at
     * @param imageSize the size of an image
     */
    public SubProgrammingSheetLabel(String path, String title, int titleWidth, int titleX, Dimension imageSize) {
        super(path);
        
        assert (imageSize != null);
        _imageSize = imageSize;
        
        JLabel label = new JLabel(title);
        label.setFont(new Font("Arial", Font.BOLD, 16));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        
        _constraints.gridx = titleX;
        _constraints.gridy = 0;
        _constraints.gridwidth = titleWidth;
        add(label, _constraints);
        
        // The images lie in the row below the title, one column each.
        _constraints.gridwidth = 1;
        _constraints.gridy = 1;
        initPanels();
    }
    
    /*
     * (non-Javadoc)
     * @see Gui.ProgrammingSheet.SubProgrammingSheet#redraw()
     */
    @Override
    public void redraw() {
        draw();
    }
    
    /**
     * Adds the first images, once.
     */
    protected abstract void initPanels();
    
    /*
     * (non-Javadoc)
     * @see Gui.ProgrammingSheet.SubProgrammingSheet#addImage(int, java.lang.String)
     */
    @Override
    protected void addImage(int index, String filename) {
        Image image = new Image(_imageSize, _path + filename);
        
        _constraints.gridx = index;
        add(image, _constraints);
        _images.put(index, image);
    }
    
    /**
     * Shows another file in an image; an index without an image is ignored.
     *
     * @param index the index
     * @param filename the filename
     */
    protected void updateImage(int index, String filename) {
        Image image = _images.get(index);
        
        if (image != null) {
            image.setImage(_path + filename);
        }
    }
}
