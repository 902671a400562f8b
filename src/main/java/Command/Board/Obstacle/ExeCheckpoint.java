package Command.Board.Obstacle;

import Board.Obstacle.Checkpoint;

import Robot.Robot_2;

/**
 * Command class ExeCheckpoint. A robot on the checkpoint that took the checkpoints
 * before it takes this one, and its archive marker moves here.
 */
public class ExeCheckpoint extends ExeObstacle {
	/** Checkpoint used to store the checkpoint */
	private Checkpoint _checkpoint = null;

	/**
	 * Construct a ExeCheckpoint command given a checkpoint
	 * @param checkpoint checkpoint used
	 */
	public ExeCheckpoint(Checkpoint checkpoint) {
		assert checkpoint != null;
		_checkpoint = checkpoint;
	}

	/**
	 * Executes the ExeCheckpoint command
	 */
	@Override
	public void execute() {
		Robot_2 robot = _checkpoint.getTile().getRobot();
		if (robot == null || robot.isDead() || robot.getCheckpoint() != _checkpoint.getSequenceNumber() - 1)
			return;
		robot.setCheckpoint(_checkpoint.getSequenceNumber());
		robot.setArchiveMarker(_checkpoint.getTile().getPosition());
		robot.notifyObservers(null);
	}
}
