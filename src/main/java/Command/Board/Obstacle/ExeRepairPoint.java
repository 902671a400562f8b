package Command.Board.Obstacle;

import Board.Obstacle.RepairPoint;

import Robot.Robot_2;

/**
 * Command class ExeRepairPoint. Repairs the robot on the repair point and moves
 * its archive marker here; a 2-point repair point then offers an upgrade card.
 */
public class ExeRepairPoint extends ExeObstacle {
	/** RepairPoint used to store the repair point */
	private RepairPoint _repairPoint = null;

	/**
	 * Construct a ExeRepairPoint command given a repair point
	 * @param repairPoint repair point used
	 */
	public ExeRepairPoint(RepairPoint repairPoint) {
		assert repairPoint != null;
		_repairPoint = repairPoint;
	}

	/**
	 * Executes the ExeRepairPoint command
	 */
	@Override
	public void execute() {
		Robot_2 robot = _repairPoint.getTile().getRobot();
		if (robot == null || robot.isDead())
			return;
		robot.addDamagePoints(-_repairPoint.getPoints());
		robot.setArchiveMarker(_repairPoint.getTile().getPosition());
		_repairPoint.notifyObservers();
	}
}
