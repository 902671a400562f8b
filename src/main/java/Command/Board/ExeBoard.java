package Command.Board;

import Board.Board_2;
import Board.Obstacle.AbstractConveyorBelt;
import Board.Obstacle.Obstacle;

import Command.Command_2;
import Command.Game.CheckEndOfGame;
import Command.Game.Wait;
import Command.Robot.PrepareRobotLasers;

import Game.Game_2;

import ObdaBex.ObdaBex_2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Command class ExeBoard. Runs the board elements after the cards of a
 * register, kind after kind, then checks for the end of the game.
 */
public class ExeBoard extends Command_2 {
	/** Game used to store the game */
	private Game_2 _game = null;
	/** Board used to store the board */
	private Board_2 _board = null;

	/**
	 * Construct a ExeBoard command given a game
	 * @param game game used
	 */
	public ExeBoard(Game_2 game) {
		assert game != null : "Game can't be null";
		_game = game;
		_board = game.getBoard();
		assert _board != null : "Board can't be null";
	}

	/**
	 * Executes the ExeBoard command
	 */
	@Override
	public void execute() {
		run("ExpressConveyorBelt");
		run("ConveyorBelt");
		run("RotationPoint");
		run("Pit");
		run("Laser");

		new PrepareRobotLasers(_game).execute();
		run("RobotLaser");
		// the robot lasers stand for this register only
		Collection<Obstacle> robotLasers = _board.getObstacles("RobotLaser");
		if (robotLasers != null) {
			for (Obstacle robotLaser : new ArrayList<Obstacle>(robotLasers))
				_board.removeObstacle(robotLaser);
		}

		run("RepairPoint");
		run("Checkpoint");
		new CheckEndOfGame(_game).execute();
	}

	/**
	 * Executes every obstacle of a kind as many runs as it has, waiting after a
	 * run when the kind asks for it
	 * @param name name of the kind
	 */
	private void run(String name) {
		Collection<Obstacle> obstacles = _board.getObstacles(name);
		if (obstacles == null)
			return;
		Obstacle first = obstacles.iterator().next();
		for (int i = 0; i < first.getRuns(); i++) {
			ArrayList<Obstacle> pending = new ArrayList<Obstacle>(obstacles);
			while (!pending.isEmpty())
				run(pending.get(0), pending);
			if (first.waitAfterExecution())
				new Wait(ObdaBex_2.WAIT).execute();
		}
	}

	/**
	 * Executes a pending obstacle; the belt a belt leads onto runs first, so
	 * no robot is carried twice in one run
	 * @param obstacle obstacle to execute
	 * @param pending obstacles of this run not executed yet
	 */
	private void run(Obstacle obstacle, ArrayList<Obstacle> pending) {
		if (!pending.remove(obstacle))
			return;
		if (obstacle instanceof AbstractConveyorBelt && ((AbstractConveyorBelt) obstacle).hasNext())
			run(((AbstractConveyorBelt) obstacle).next(), pending);
		obstacle.execute();
	}
}
