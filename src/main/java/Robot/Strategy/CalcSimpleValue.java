package Robot.Strategy;

import java.awt.Point;

/**
 * This class calculates the distance from a Tile to a checkpoint using a simple Manhattan calculation plus a little more.
 * It does not consider obstacles (such as walls and pits) - meaning that the values it returns are not how many moves it
 * will actually take to get to the checkpoint but rather how many moves it will roughly take.
 */
public class CalcSimpleValue {
	private Point _destCP = null;
	private AiTile _aiTile = null;
	private int _checkpointSN = -1;
	
	/**
	 * Walls and pits are ignored, so the value is only a rough move count.
	 */
	public CalcSimpleValue(AiTile aiTile, Point dest, int checkpointSN) {
		assert(aiTile != null);
		assert(dest != null);
		assert(checkpointSN >= 1);
		
		this._aiTile = aiTile;
		this._destCP = dest;
		this._checkpointSN = checkpointSN;
	}
	
	/**
	 * Calculates the value of the tile and IMMEDIATELY sets it into the provided tile according to the checkpoint number (index in vector).
	 */
	public void calculate() {
		Point start = this._aiTile.getLocation();
		assert(start != null);
		int tileValue = 0;
		int tileValueX = start.x - _destCP.x;
		int tileValueY = start.y - _destCP.y;
		
		tileValueX = (tileValueX < 0) ? tileValueX * -1 : tileValueX;
		tileValueY = (tileValueY < 0) ? tileValueY * -1 : tileValueY;
		
		tileValue = tileValueX + tileValueY;
		
		// The extra 1 is added only when both row and column differ; e.g. (1,2) to (4,6) gives 3 +
		// 4 + 1 = 8, while (1,2) to (1,6) gives 4.
		if (!(tileValueX == 0 || tileValueY == 0)) {
			tileValue++; // if 'from' and 'to' are not on the same row/col, we just add 1 :)
			// the reason being we might make an additional move in order to reach that checkpoint
		}
		this._aiTile.setValue(tileValue, this._checkpointSN);
	}
}
