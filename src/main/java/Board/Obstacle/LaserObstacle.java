/*
 * Holds the shared state of laser obstacles: whether the beam runs vertically and whether it is
 * active. toggleActive flips the active flag and notifies the observers of the tile the laser sits
 * on, so a tile must be set first.
 */
package Board.Obstacle;

import Utils.Direction;

public abstract class LaserObstacle extends Obstacle {
    protected boolean _vertical = false;

    protected boolean _active = false;


    protected LaserObstacle(final int runs) {
        super(runs);
    }

    protected LaserObstacle(final boolean waitAfterExecution) {
        super(waitAfterExecution);
    }

    protected LaserObstacle(final int runs, final boolean waitAfterExecution) {
        super(runs, waitAfterExecution);
    }

    public boolean isVertical() {
        return _vertical;
    }

    public boolean isActive() {
        return _active;
    }

    public void toggleActive() {
        assert _tile != null : "The tile can't be null!";

        _active = !_active;
        _tile.notifyObservers();
    }

    protected void setVertical(final Direction direction) {
        assert direction != null : "Direction can't be null!";
        assert direction != Direction.MIDDLE : "Direction can't be MIDDLE!";

        // Every side other than EAST and WEST counts as vertical.
        _vertical = direction != Direction.EAST && direction != Direction.WEST;
    }
}
