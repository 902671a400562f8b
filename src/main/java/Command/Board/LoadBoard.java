package Command.Board;

import Board.Board_2;
import Board.Obstacle.AbstractConveyorBelt;
import Board.Obstacle.Laser;
import Board.Obstacle.Obstacle;
import Board.Tile;

import Command.Command_2;

import Exceptions.InvalidDataException;
import Exceptions.InvalidMoveException;

import Game.Game_2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Command class LoadBoard. Reads a board file into the board of the game:
 * &lt;board rows cols&gt; holds &lt;tile row col&gt; elements, which hold
 * &lt;obstacle name ...&gt; elements named after the obstacle class.
 */
public class LoadBoard extends Command_2 {
	/** Game used to store the game */
	private Game_2 _game = null;
	/** Board used to store the board of the game */
	private Board_2 _board = null;
	/** String used to store the filename */
	private String _filename = null;
	/** Int used to store the number of players */
	private int _numberOfPlayers = 0;

	/**
	 * Construct a LoadBoard command given a game, a filename and the number of players
	 * @param game game whose (empty) board is filled
	 * @param filename file to read
	 * @param numberOfPlayers players that need a start point
	 */
	public LoadBoard(Game_2 game, String filename, int numberOfPlayers) {
		assert game != null : "The game can't be null!";
		_game = game;
		_board = game.getBoard();
		_filename = filename;
		_numberOfPlayers = numberOfPlayers;
	}

	/**
	 * Executes the LoadBoard command
	 * @throws InvalidDataException when the file can't be read or the board is unfit
	 */
	@Override
	public void execute() throws InvalidDataException {
		Element root = null;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(_filename)).getDocumentElement();
		} catch (Exception ex) {
			throw new InvalidDataException("The board file " + _filename + " can't be read!");
		}
		_board.initialize(_filename, readInt(root, "rows"), readInt(root, "cols"));

		NodeList tiles = root.getElementsByTagName("tile");
		for (int i = 0; i < tiles.getLength(); i++) {
			Element tileElement = (Element) tiles.item(i);
			Tile tile = _board.addTile(readInt(tileElement, "row"), readInt(tileElement, "col"));
			NodeList obstacles = tileElement.getElementsByTagName("obstacle");
			for (int j = 0; j < obstacles.getLength(); j++) {
				_board.addObstacle(tile, createObstacle((Element) obstacles.item(j)));
			}
		}
		Collection<Obstacle> startPoints = _board.getObstacles("StartPoint");
		if (startPoints == null || startPoints.size() < _numberOfPlayers)
			throw new InvalidDataException("The board has too few start points for " + _numberOfPlayers + " players!");

		linkBelts("ConveyorBelt");
		linkBelts("ExpressConveyorBelt");
		extendLasers();
		_board.observeObstacles("RepairPoint", _game);
	}

	/**
	 * Reads a number attribute of the board file
	 */
	private int readInt(Element element, String label) throws InvalidDataException {
		try {
			return Integer.parseInt(element.getAttribute(label));
		} catch (NumberFormatException ex) {
			throw new InvalidDataException("The attribute \"" + label + "\" of a <" + element.getTagName() + "> isn't a number!");
		}
	}

	/**
	 * Creates the obstacle named by the element through its Element constructor
	 */
	private Obstacle createObstacle(Element element) throws InvalidDataException {
		try {
			Class<?> c = Class.forName("Board.Obstacle." + element.getAttribute("name"));
			return (Obstacle) c.getConstructor(Element.class).newInstance(element);
		} catch (InvocationTargetException ex) {
			throw new InvalidDataException(ex.getTargetException().getMessage());
		} catch (Exception ex) {
			throw new InvalidDataException("Unknown obstacle \"" + element.getAttribute("name") + "\"!");
		}
	}

	/**
	 * Links each belt to the belt its end side leads onto
	 */
	private void linkBelts(String name) {
		Collection<Obstacle> belts = _board.getObstacles(name);
		if (belts == null)
			return;
		for (Obstacle obstacle : belts) {
			AbstractConveyorBelt belt = (AbstractConveyorBelt) obstacle;
			Tile next = _board.getAdjacentTile(belt.getTile(), belt.getEnd());
			Collection<Obstacle> nextBelts = (next == null) ? null : next.getObstacles("ConveyorBelt", "ExpressConveyorBelt");
			if (nextBelts != null) {
				AbstractConveyorBelt nextBelt = (AbstractConveyorBelt) nextBelts.iterator().next();
				belt.setNext(nextBelt);
				nextBelt.setPrev(belt);
			}
		}
	}

	/**
	 * Extends every laser of the file, away from the side it sits on, up to a wall or the edge
	 */
	private void extendLasers() {
		Collection<Obstacle> lasers = _board.getObstacles("Laser");
		if (lasers == null)
			return;
		for (Obstacle obstacle : new ArrayList<Obstacle>(lasers)) {
			Laser first = (Laser) obstacle;
			Laser last = first;
			Tile tile = first.getTile();
			Tile next = _board.getAdjacentTile(tile, first.getPosition().opposite());
			try {
				while (next != null) {
					tile.checkForWalls(first.getPosition().opposite());
					next.checkForWalls(first.getPosition());
					Laser segment = new Laser(first);
					_board.addObstacle(next, segment);
					last.setNext(segment);
					last = segment;
					tile = next;
					next = _board.getAdjacentTile(tile, first.getPosition().opposite());
				}
			} catch (InvalidMoveException ex) {
				// A wall ends the beam.
			}
		}
	}
}
