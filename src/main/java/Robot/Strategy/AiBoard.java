package Robot.Strategy;

import Board.Board_2;
import Board.Obstacle.Checkpoint;
import Board.Obstacle.Obstacle;
import Board.Tile;

import Exceptions.InvalidDataException;
import Exceptions.InvalidMoveException;

import Utils.Direction;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Per-cell AI data for a board, indexed [row][col] with Point.x as row and Point.y as column, plus
 * checkpoint locations indexed by sequence number minus one.
 */
public class AiBoard implements Serializable {
	private Board_2 _board = null;
	private ArrayList<ArrayList<AiTile>> _aiTiles = null;
	private Integer _numberOfCP = 0;
	private ArrayList<Point> _cPLocations = new ArrayList<Point>();
	
	public AiBoard(Board_2 board) throws InvalidDataException{
		assert(board != null);
		this._board = board;
		// Order matters: the tiles and checkpoint locations must exist before the values are
		// calculated, since the calculation reads both.
		initiateBoard();
		setCheckpoints();
		new CalcValuesOfTiles(board, this, "Medium").calculate();
	}
	
	private void initiateBoard() {
		int rowCount = _board.getRowCount();
		int colCount = _board.getColCount();
		_numberOfCP = _board.getObstacles("Checkpoint").size();
		_aiTiles = new ArrayList<ArrayList<AiTile>>();
		
		for (int row = 0; row < rowCount; row++) {
			_aiTiles.add(new ArrayList<AiTile>());
			for (int col = 0; col < colCount; col++) {
				// Every tile gets one value slot per checkpoint; AiTile asserts at least one
				// checkpoint.
				_aiTiles.get(row).add(new AiTile(new Point(row, col), _numberOfCP));
			}
		}
	}
	
	public AiTile getTile(Point position) {
		// There is no bounds check here; a position off the board throws
		// IndexOutOfBoundsException.
		return _aiTiles.get(position.x).get(position.y);
	}
	
	public Tile getOriginalTile(Point position) {
		return _board.getTile(position);
	}	
	
	public Point getCPLocation(int checkpointSN) {
		try {
			// Sequence numbers start at 1; an out-of-range number gives null instead of throwing.
			return _cPLocations.get(checkpointSN - 1);
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}
	
	private void setCheckpoints() throws InvalidDataException{
		assert(_board != null);
		_cPLocations.clear(); // making sure we start from an empty list
		Collection<Obstacle> checkpoints = _board.getObstacles("Checkpoint");
		Iterator<Obstacle> it = checkpoints.iterator();
		int numberOfCheckpoints = checkpoints.size();
		
		// Pre-filling lets checkpoints arrive in any order, each written into its slot by sequence
		// number.
		fillWithDummies(numberOfCheckpoints);
		
		while (it.hasNext()) {
			addCheckpoint((Checkpoint)it.next());
		}
		
		checkCPList();
	}
	
	/**
	 * Fills the list with 'amount' amount of dummy Points that will be edited later.
	 * @param amount the number of dummy points to add
	 */
	private void fillWithDummies(int amount) {
		for (; amount > 0; amount--) {
			_cPLocations.add(new Point(-1,-1)); // dummy point
		}
	}
	
	/**
	 * Adds a checkpoint Obstacle to the list of checkpoints in saving their CP sequence number and positions correctly.
	 * @param cp the checkpoint to add
	 * @throws InvalidDataException if the sequence number doesn't fit the number of checkpoints
	 */
	private void addCheckpoint(Checkpoint cp) throws InvalidDataException {
		assert(cp != null);
		int cpNumber = cp.getSequenceNumber();
		int numberOfLocations = _cPLocations.size();
		// Numbers must lie in 1..count; e.g. with 3 checkpoints, 0 and 4 are rejected.
		if (cpNumber > numberOfLocations || cpNumber <= 0) {
			throw new InvalidDataException("Got checkpoint sequence number '" + cpNumber + 
					" on a board with " + numberOfLocations + " Checkpoints");
		}
		
		// The dummy Point is changed in place rather than replaced.
		_cPLocations.get(cpNumber - 1).x = cp.getTile().getPosition().x;
		_cPLocations.get(cpNumber - 1).y = cp.getTile().getPosition().y;
	}
	
	/**
	 * Makes sure no dummy points are in _cPLocations.
	 * @throws InvalidDataException if a dummy point is left in the list
	 */
	private void checkCPList() throws InvalidDataException {
		int numberOfPoints = _cPLocations.size();
		for (int i = 0; i < numberOfPoints; i++) {
			// A leftover dummy means a sequence number was never seen; e.g. numbers 1, 1, 3 leave
			// slot 2 at (-1,-1).
			if (_cPLocations.get(i).x == -1 && _cPLocations.get(i).y == -1) {
				throw new InvalidDataException("Found a dummy Point after setting list. Something went wrong.");
			}
		}
	}
	
	/**
	 * Returns the Tile we want to walk to if we can walk in a certain direction from a certain position, otherwise returns null.
	 * @param position the position we start from
	 * @param direction the direction we want to walk in
	 * @return the next tile, or null if the move isn't possible
	 */
	public Tile movePossible(Point position, Direction direction) {
		// A move is refused when the next tile is off the board, was already passed in the current
		// search, is blocked by a wall on either side, or holds a pit.
		Tile nextTile = _board.getTile((position.x+direction.rowOffset()), (position.y+direction.colOffset()));
		Tile currentTile = _board.getTile(position);
		assert(currentTile != null);
		
		if (nextTile == null) {
			return null;
		}
		
		if (getTile(nextTile.getPosition()).alreadyPassed()) {
			return null;
		}
		
		try {
			// Both sides are checked: the wall leaving this tile and the wall entering the next
			// one.
			currentTile.checkForWalls(direction);
			nextTile.checkForWalls(direction.opposite());
		} catch (InvalidMoveException e) {
			return null;
		}
		if (nextTile.hasObstacle("Pit")) {
			return null;
		}
		
		return nextTile;
	}
	
	/**
	 * Clears all AiTiles of the 'passed' attribute we set true in the algorithm.
	 */
	public void clearTiles() {
		int rowCount = _board.getRowCount();
		int colCount = _board.getColCount();
		
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < colCount; col++) {
				_aiTiles.get(row).get(col).clearPassedThrough();
			}
		}
	}
	
	/**
	 * Returns true if there are no tiles on the AiBoard (meaning the board initialization failed).
	 */
	public boolean isEmpty() {
		// The board counts as empty when it has no rows or every row is empty.
		if (_aiTiles.isEmpty()) {
			return true;
		}
		
		boolean empty = true;
		
		int rowCount = _aiTiles.size();
		for (int row = 0; row < rowCount && empty; row++) {
			empty = empty && _aiTiles.get(row).isEmpty();
		}
		
		return empty;
		
	}
	
}
