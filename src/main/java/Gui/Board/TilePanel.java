/*
 * Draws one board tile as a stack of images painted from the top-left corner in order: the tile's
 * own image, then its obstacles by kind, then the robot on it. The panel observes its tile, and
 * each notification rebuilds the image list and paints it at once. Decoded images come from a
 * cache keyed by file path and shared by all tile panels.
 */
package Gui.Board;

import Board.Obstacle.Obstacle;
import Board.Tile;

import ObdaBex.ObdaBex_2;

import Utils.MultiMap;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class TilePanel extends JPanel implements Observer {
    private Tile _tile                        = null;
    private ArrayList<BufferedImage> _images  = new ArrayList<BufferedImage>();

    public TilePanel(Tile tile) {
        super();

        assert tile != null;

        setDoubleBuffered(false);

        _tile = tile;

        draw();
        tile.addObserver(this);
    }

    @Override
    public void paintComponent(Graphics g) {
        // update passes getGraphics(), which is null while the panel is not displayable, so a null
        // context is ignored here.
        if(g == null)
            return;

        // Each image is drawn unscaled at the origin, so later images cover earlier ones.
        Iterator<BufferedImage> it = _images.iterator();

        while(it.hasNext())
            g.drawImage(it.next(), 0, 0, null);
    }

    /**
     * A panel taken off the shown board, as when the board is built again, stops following its
     * tile.
     */
    @Override
    public void removeNotify() {
        super.removeNotify();
        _tile.deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        removeAll(); revalidate();
        // Without clearing, each notification would append a second copy of every image.
        _images.clear();

        draw();
        // Painting with the component's own graphics shows the change without waiting for a
        // repaint, and the context is disposed because it was obtained here.
        Graphics g = getGraphics();
        paintComponent(g);
        if(g != null)
            g.dispose();
    }

    /**
     * The call order sets the layering: the tile image is at the bottom, walls are drawn above
     * lasers and belts, and the robot is drawn last, on top.
     */
    private void draw() {
        addImage(_tile.getImagePath());

        MultiMap<String, Obstacle> obstacles = _tile.getObstacles();

        draw(obstacles.get("Pit"));
        draw(obstacles.get("RotationPoint"));
        draw(obstacles.get("RepairPoint"));
        draw(obstacles.get("StartPoint"));
        draw(obstacles.get("Checkpoint"));
        draw(obstacles.get("ConveyorBelt"));
        draw(obstacles.get("ExpressConveyorBelt"));
        draw(obstacles.get("Laser"));
        draw(obstacles.get("RobotLaser"));
        draw(obstacles.get("Wall"));

        addImage(_tile.getRobotImagePath());
    }

    private void draw(Collection<Obstacle> obstacles) {
        // A kind with no entry in the obstacle map yields null and adds nothing.
        if(obstacles == null)
            return;

        Iterator<Obstacle> it = obstacles.iterator();

        while(it.hasNext())
            addImage(it.next().getImagePath());
    }

    /**
     * An empty path means no image. Images are cached by path in the shared
     * ObdaBex_2.bufferedImages map. Unreadable files are skipped and not cached, so they are read
     * again next time.
     */
    private void addImage(String filename) {
        if(filename.isEmpty())
            return;

        if(ObdaBex_2.bufferedImages.containsKey(filename)) {
            _images.add(ObdaBex_2.bufferedImages.get(filename));
            return;
        }

        try {
            BufferedImage image = ImageIO.read(new File(filename));

            if(image != null) {
                ObdaBex_2.bufferedImages.put(filename, image);
                _images.add(image);
            }
        } catch (IOException e) {}
    }
}
