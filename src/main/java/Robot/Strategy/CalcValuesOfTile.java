/*
 * Fills one AiTile's value for every checkpoint: a pit tile gets 1000, and any other tile gets
 * either the simple distance estimate or the wall-aware search, chosen by difficulty.
 */
package Robot.Strategy;

import Board.Board_2;
import Board.Tile;

public class CalcValuesOfTile {
	private Board_2 _board = null;
	private AiBoard _aiBoard = null;
	private AiTile _aiTile = null;
	private String _difficulty = "Medium";
	
	public CalcValuesOfTile(Board_2 board, AiBoard aiBoard, AiTile aiTile, String difficulty) {
		assert(board != null);
		assert(aiTile != null);
		assert(aiBoard != null);
		this._board = board;
		this._aiBoard = aiBoard;
		this._aiTile = aiTile;
		// Only the exact string "hard" leaves "Medium", so "Hard" still uses the simple estimate.
		if (difficulty.equals("hard")) {
			this._difficulty = difficulty;
		}
	}
	
	public void calculate() {
		Tile tile = _board.getTile(this._aiTile.getLocation());
		if (tile == null) {
			return; // there is no tile at this location
		}
		
		// Because i is zero-based and sequence numbers start at 1, three checkpoints set values 1,
		// 2 and 3.
		for (int i = 0; i < _aiTile.getNumberOfCP(); i++) {
			if (tile.hasObstacle("Pit")) {
				_aiTile.setValue(1000, (i+1));
			} else if (_difficulty.equals("Medium")) {
				new CalcSimpleValue(_aiTile, _aiBoard.getCPLocation(i+1), i+1).calculate();
			} else {
				new CalcBestValue(_aiBoard, _aiTile, i+1).calculate(); // the "hard" difficulty uses the DFS search
			}
		}
	}
}
