package Command.Board.Obstacle;

import Board.Obstacle.RotationPoint;

import Command.Cards.ExecuteRotate;

/**
 * Command class ExeRotationPoint. Turns the robot on the rotation point by its degree.
 */
public class ExeRotationPoint extends ExeObstacle {
	/** RotationPoint used to store the rotation point */
	private RotationPoint _rotationPoint = null;

	/**
	 * Construct a ExeRotationPoint command given a rotation point
	 * @param rotationPoint rotation point used
	 */
	public ExeRotationPoint(RotationPoint rotationPoint) {
		assert rotationPoint != null;
		_rotationPoint = rotationPoint;
	}

	/**
	 * Executes the ExeRotationPoint command
	 */
	@Override
	public void execute() {
		if (_rotationPoint.getTile().hasRobot())
			new ExecuteRotate(_rotationPoint.getDegree(), _rotationPoint.getTile().getRobot(), _rotationPoint.getTile()).execute();
	}
}
