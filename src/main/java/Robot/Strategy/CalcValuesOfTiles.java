/*
 * Walks every row and column of the board and hands each position that has a tile to
 * CalcValuesOfTile, passing the difficulty on unchanged.
 */
package Robot.Strategy;

import Board.Board_2;

import java.awt.Point;

public class CalcValuesOfTiles {
	private Board_2 _board = null;
	private AiBoard _aiBoard = null;
	private String _difficulty = "Medium";
	
	public CalcValuesOfTiles(Board_2 board, AiBoard aiBoard, String difficulty) {
		assert(board != null);
		assert(aiBoard != null);
		this._board = board;
		this._aiBoard = aiBoard;
		if (difficulty.equals("hard")) {
			this._difficulty = difficulty;
		}
	}
	
	public void calculate() {
		int rowCount = _board.getRowCount();
		int colCount = _board.getColCount();
		Point tileLocation = new Point();
		
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < colCount; col++) {
				tileLocation.x = row;
				tileLocation.y = col;
				// A position without a tile is skipped, so its AiTile keeps the -1 values it was
				// built with.
				if (_board.getTile(tileLocation) != null) {
					new CalcValuesOfTile(_board, _aiBoard, _aiBoard.getTile(tileLocation), _difficulty).calculate();
				}
			}
		}
	}
}
