package Command.Board;

import Board.Board_2;
import Board.Tile;

import Command.BoardRobot;

import Robot.Robot_2;

import Utils.Direction;

/**
 * Command class PlaceOnArchiveMarker. A revived robot leaves the tile it may
 * still stand on and goes onto its archive marker, or onto a free neighbour
 * of it when another robot stands there.
 */
public class PlaceOnArchiveMarker extends BoardRobot {
	/**
	 * Construct a PlaceOnArchiveMarker command given a board and a robot
	 * @param board board used
	 * @param robot revived robot
	 */
	public PlaceOnArchiveMarker(Board_2 board, Robot_2 robot) {
		super(board, robot);
	}

	/**
	 * Executes the PlaceOnArchiveMarker command
	 */
	@Override
	public void execute() {
		Tile current = _board.getTile(_robot.getLocation());
		if (current != null && current.getRobot() == _robot)
			current.clearRobot();

		Tile marker = _board.getTile(_robot.getArchiveMarker());
		Tile place = marker;
		for (int i = 0; i < 4 && place.hasRobot(); i++) {
			Tile neighbour = _board.getAdjacentTile(marker, Direction.convert(i));
			if (neighbour != null && !neighbour.hasRobot() && !neighbour.hasObstacle("Pit"))
				place = neighbour;
		}
		place.setRobot(_robot);
	}
}
