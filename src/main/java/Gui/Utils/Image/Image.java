package Gui.Utils.Image;

import ObdaBex.ObdaBex_2;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * Panel that draws one image centered at a fixed preferred size. Loaded images are shared through
 * a cache keyed by the exact filename string.
 */
public class Image extends JPanel {
    /**
     * The dimension of the image.
     */
    private Dimension _dim = null;
    
    /**
     * The displayed buffered image.
     */
    protected BufferedImage _image = null;
    
    /**
     * The filename of the displayed buffered image.
     */
    private String _filename = null;
    
    /**
     * Creates a new image with the given dimension.
     * 
     * @param dim the dimension of the image.
     */
    public Image(Dimension dim) {
        setDoubleBuffered(false);
        // This is checked only when assertions are enabled; otherwise a null dimension is stored
        // as is.
        assert dim != null;
        _dim = dim;
    }

    /**
     * Creates a new image with the given dimension
     * and displays the created buffered image.
     * 
     * @param dim the dimension of the image.
     * @param filename the filename of the buffered image.
     */
    public Image(Dimension dim, String filename) {
        this(dim);
        // setImage is final, so no subclass override runs here before the subclass's own fields
        // are set.
        setImage(filename);
    }

    /**
     * Loads up the new buffered image.
     * 
     * @param filename the filename of the buffered image.
     */
    public final void setImage(String filename) {
        BufferedImage image = null;
        
        // If there already exists the given image.
        if(ObdaBex_2.bufferedImages.containsKey(filename))
            image = ObdaBex_2.bufferedImages.get(filename);
        else {
            // Only successful reads are cached. A missing or unreadable file leaves the image null
            // and is read again on the next call.
            try {
                image = ImageIO.read(new File(filename));
                // Put image into map.
                if(image != null)
                    ObdaBex_2.bufferedImages.put(filename, image);
            } catch(IOException ex) { }
        }
        
        // Update the image.
        _image = image;
        // The filename is kept even when loading failed, so drop handlers swap the requested name
        // and not only what is shown.
        _filename = filename;
        
        // Update the size of the component.
        setPreferredSize(_dim);
        // getGraphics returns null while the panel isn't displayable; paintComponent then returns
        // without drawing.
        revalidate();
        
        // Now, repaint the component.
        paintComponent(getGraphics());
    }

    /**
     * Return the filename of the buffered image.
     * 
     * @return the filename of the buffered image.
     */
    public String getFilename() {
        return _filename;
    }

    /**
     * Draws the image.
     * 
     * @param g the graphics element we can use for drawing.
     */
    @Override
    public void paintComponent(Graphics g) {
        if(g == null) {
            return;
        }
        
        // Call super-method so that the component is correctly updated, with no image too.
        super.paintComponent(g);
        if(_image == null) {
            return;
        }

        // Now draw the image.
        drawCenteredImage(g, _image);
    }

    /**
     * Draws the given image centered.
     * 
     * @param g the graphics element we can use for drawing.
     * @param image the image we want to draw on the center of the panel.
     */
    protected void drawCenteredImage(Graphics g, BufferedImage image) {
        // Get the dimension.
        Dimension dim = getSize();
        
        // Calculate the position.
        int x = (dim.width - image.getWidth()) / 2;
        // A 70x108 panel with a 60x100 image gives x=5 and y=4. A larger image gets a negative
        // offset and is cut on both sides.
        int y = (dim.height - image.getHeight()) / 2;
        
        // Draw the image.
        g.drawImage(image, x, y, null);
    }
}
