/*
 * Shows a game's board as a grid of tile panels, rebuilt on each setBoard call. The panel owns a
 * BoardObserver relay and adds the shown game as the relay's observer.
 */
package Gui.Board;

import Board.Board_2;
import Board.Tile;

import Game.Game_2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

public class BoardPanel extends JPanel {
	private Board_2      _board    = null;
	private GridLayout   _layout   = null;
	private BoardObserver _observer = null;

	public BoardPanel() {
		super();

		_observer = new BoardObserver(this);

		setBackground(Color.BLACK);
		setPreferredSize(new Dimension(720, 720));
	}

	public void setBoard(Game_2 game) {
		removeAll();
		_board = (game == null)? null : game.getBoard();
		// The relay's observers are cleared first so that only the current game is added back, and
		// a null board leaves none.
		_observer.deleteObservers();

		if(_board == null) {
			_layout = null;
			revalidate(); repaint();
			return;
		}

		if(game != null)
			_observer.addObserver(game);

		// The grid follows the board's size, so a 12 by 12 board gives 144 cells filled row by
		// row, and a null tile becomes a black EmptyTile so later tiles keep their positions.
		_layout = new GridLayout(_board.getRowCount(), _board.getColCount());
		setLayout(_layout);

		for(int i = 0; i < _layout.getRows(); i++)
			for(int j = 0; j < _layout.getColumns(); j++)
				addTile(i, j);

		revalidate(); repaint();
	}

	private void addTile(int row, int col) {
		Tile tile = _board.getTile(row, col);

		if(tile != null)
			add(new TilePanel(tile));
		else
			add(new EmptyTile());
	}
}
