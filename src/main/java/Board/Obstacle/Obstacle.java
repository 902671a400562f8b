/*
 * Base for every board obstacle: it holds a run count, a wait-after-execution flag, the tile it
 * sits on and the command that carries out its effect. The expected order is setTile, then
 * initCommand, which subclasses override to build their command, then execute, which forwards to
 * that command. Subclasses that load from XML check the element with isElementSet and read numbers
 * with getAttributeInt.
 */
package Board.Obstacle;

import Board.Board_2;
import Board.Tile;

import Command.Board.Obstacle.ExeObstacle;

import Exceptions.InvalidDataException;

import java.io.Serializable;
import java.util.Observable;

import org.w3c.dom.Element;

public abstract class Obstacle extends Observable implements Serializable {
	private int _runs = 0;

	private boolean _waitAfterExecution = false;

	protected Tile _tile = null;

	protected ExeObstacle _command = null;

	protected Obstacle() {

	}

	protected Obstacle(final int runs) {
		this.setRuns(runs);
	}

	protected Obstacle(final boolean waitAfterExecution) {
		_waitAfterExecution = waitAfterExecution;
	}

	protected Obstacle(final int runs, final boolean waitAfterExecution) {
		this(runs);
		_waitAfterExecution = waitAfterExecution;
	}

	public void execute() {
		assert _command != null : "The command isn't initialized yet!";

		_command.execute();
	}

	/**
	 * The default builds no command, so for a subclass that doesn't override it, _command stays
	 * null and execute's assertion fails.
	 */
	public void initCommand(final Board_2 board) {
	};

	public void setTile(final Tile tile) {
		assert tile != null : "The tile can't be null!";

		_tile = tile;
	}

	public Tile getTile() {
		return _tile;
	}

	public int getRuns() {
		return _runs;
	}

	public boolean waitAfterExecution() {
		return _waitAfterExecution;
	}

	public String getName() {
		// Strips the package prefix, e.g. Board.Obstacle.Pit becomes Pit; the pattern is a regex,
		// so its dots match any character.
		return this.getClass().getName().replaceFirst("Board.Obstacle.", "");
	}

	public String getImagePath() {
		return "Resources/Images/Board/Obstacle/" + this.toString() + ".png";
	}

	@Override
	public String toString() {
		return this.getName();
	}

	protected int getAttributeInt(final Element element, final String label) throws InvalidDataException {
		String str = element.getAttribute(label);
		if (str.isEmpty()) { throw new InvalidDataException("The requested attribute \"" + label + "\" isn't specified! ("
				+ element.getAttribute("name") + ")"); }
		// Text that isn't a number makes Integer.parseInt throw NumberFormatException rather than
		// InvalidDataException.
		return Integer.parseInt(str);
	}

	protected void isElementSet(final Element element) throws InvalidDataException {
		if (element == null || !element.getAttribute("name").equals(this.getName())) { throw new InvalidDataException(
				"Obstacle couldn't be loaded because of a corrupt XML element."); }
	}

	private void setRuns(final int runs) {
		assert runs >= 0 : "The number of runs can't be negative!";

		_runs = runs;
	}
}
