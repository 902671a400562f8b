package Board;

import Board.Obstacle.Obstacle;

import Utils.Direction;
import Utils.MultiMap;

import java.awt.Point;
import java.io.Serializable;
import java.util.Collection;
import java.util.Observer;

/**
 * The board: a grid of tiles, indexed [row][col], where a cell may have no tile. All obstacles are
 * also kept by name, so each kind can be run at once. An empty board is filled by LoadBoard.
 */
public class Board_2 implements Serializable {
	private Tile[][] _tiles = new Tile[0][0];

	private MultiMap<String, Obstacle> _obstacles = new MultiMap<String, Obstacle>();

	private String _filename = null;

	public Board_2() {
	}

	/**
	 * Starts an empty grid of the given size, read from the given file.
	 */
	public void initialize(final String filename, final int rowCount, final int colCount) {
		assert rowCount > 0 && colCount > 0 : "The board needs at least one tile!";

		_filename = filename;
		_tiles = new Tile[rowCount][colCount];
		_obstacles = new MultiMap<String, Obstacle>();
	}

	/**
	 * Creates the tile of a cell.
	 */
	public Tile addTile(final int row, final int col) {
		assert row >= 0 && row < this.getRowCount() && col >= 0 && col < this.getColCount() : "The cell isn't on the board!";

		_tiles[row][col] = new Tile(row, col);
		return _tiles[row][col];
	}

	public int getRowCount() {
		return _tiles.length;
	}

	public int getColCount() {
		return (_tiles.length == 0) ? 0 : _tiles[0].length;
	}

	/**
	 * @return the tile, or null off the board or on a cell without a tile
	 */
	public Tile getTile(final int row, final int col) {
		if (row < 0 || row >= this.getRowCount() || col < 0 || col >= this.getColCount()) { return null; }
		return _tiles[row][col];
	}

	public Tile getTile(final Point position) {
		return this.getTile(position.x, position.y);
	}

	public Tile getAdjacentTile(final Tile tile, final Direction direction) {
		return this.getTile(tile.getPosition().x + direction.rowOffset(), tile.getPosition().y + direction.colOffset());
	}

	/**
	 * Puts the obstacle on the tile and builds its command.
	 */
	public void addObstacle(final Tile tile, final Obstacle obstacle) {
		assert tile != null : "The tile can't be null!";
		assert obstacle != null : "The obstacle can't be null!";

		obstacle.setTile(tile);
		tile.addObstacle(obstacle);
		_obstacles.put(obstacle.getName(), obstacle);
		obstacle.initCommand(this);
	}

	public void removeObstacle(final Obstacle obstacle) {
		obstacle.getTile().removeObstacle(obstacle);
		_obstacles.remove(obstacle.getName(), obstacle);
	}

	/**
	 * @return the obstacles of the given name, or null if there are none
	 */
	public Collection<Obstacle> getObstacles(final String name) {
		return _obstacles.get(name);
	}

	/**
	 * Lets the observer watch every obstacle of the given name.
	 */
	public void observeObstacles(final String name, final Observer observer) {
		if (_obstacles.get(name) == null) { return; }

		for (Obstacle obstacle : _obstacles.get(name)) {
			obstacle.addObserver(observer);
		}
	}

	public String getFilename() {
		return _filename;
	}
}
