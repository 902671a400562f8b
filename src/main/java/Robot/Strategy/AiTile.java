/*
 * Keeps one value per checkpoint for a board position, stored under sequence number minus one and
 * starting at -1, which CalcBestValue reads as "no path known yet". It also keeps a passed flag
 * that the search sets and clears while walking paths.
 */
package Robot.Strategy;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;

public class AiTile implements Serializable {
	private Point _position = null;
	private boolean _passedThrough = false;
	private ArrayList<Integer> _values = new ArrayList<Integer>();
	private Integer _numberOfCP = 0;
	
	public AiTile(Point position, int numberOfCP) {
		assert(position != null);
		assert(numberOfCP >= 1);
		this._position = position;
		this._numberOfCP = numberOfCP;
		
		// initiating n dummy values for n checkpoints (one value per checkpoint)
		int dummy = -1;
		while (numberOfCP > 0) {
			this._values.add(dummy);
			numberOfCP--;
		}
	}
	
	public void passedThrough() {
		this._passedThrough = true;
	}
	
	public boolean alreadyPassed() {
		return this._passedThrough;
	}
	
	public void clearPassedThrough() {
		this._passedThrough = false;
	}
	
	/**
	 * A sequence number outside 1 to numberOfCP, such as 0, returns 1000 instead of throwing,
	 * while setValue has no such guard.
	 */
	public int getValue(int checkpointSN) {
		try {
			return _values.get(checkpointSN - 1);
		} catch (IndexOutOfBoundsException e) {
			return 1000;
		}
	}
	
	public void setValue(int tileValue, int checkpointSN) {
		this._values.set(checkpointSN - 1, tileValue);
	}
	
	public Point getLocation() {
		return this._position;
	}
	
	public int getNumberOfCP() {
		return this._numberOfCP;
	}
	
	

}
