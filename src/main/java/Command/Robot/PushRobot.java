/*
 * Moves the robot standing in front of the command's robot one tile in the push direction,
 * recursing along a line of robots so the farthest moves first, and destroys a robot pushed off
 * the board; the pushing robot itself is not moved.
 */
package Command.Robot;

import Board.Board_2;
import Board.Tile;

import Command.BoardRobot;

import Exceptions.InvalidMoveException;

import Robot.Robot_2;

import Utils.Direction;

import java.awt.Point;

/**
 * Represents the pushRobot command. Pushes the robot on the adjacent tile one tile further in the given direction
 */

public class PushRobot extends BoardRobot
{

    private Direction _direction = null;

    public PushRobot(Board_2 board, Robot_2 robot)
    {
        super(board, robot);
        setDirection(robot.getDirection());
    }

    public PushRobot(Board_2 board, Robot_2 robot, Direction dir)
    {
        super(board, robot);
        setDirection(dir);
    }

    @Override
    public void execute() throws InvalidMoveException
    {
        Point position = _robot.getLocation();
        Tile tile = _board.getTile(position);

        if(tile == null)
        {
            // A robot with no tile on the board cannot push.
            return;
        }
        tile.checkForWalls(_direction);
        Tile secondTile = _board.getAdjacentTile(tile, _direction);

        if (secondTile != null && secondTile.hasRobot())
        {
            secondTile.checkForWalls(_direction, _direction.opposite());
            Tile thirdTile = _board.getAdjacentTile(secondTile, _direction);

            // No tile beyond means the board edge: the pushed robot is destroyed and removed
            // instead of moved.
            if (thirdTile == null)
            {
                secondTile.getRobot().destroy();
                secondTile.clearRobot();
                return;
            }
            // Wall checks on every tile in the chain run before any robot moves, so an
            // InvalidMoveException thrown here or deeper leaves all robots in place.
            thirdTile.checkForWalls(_direction, _direction.opposite());

            if (thirdTile.hasRobot())
            {
                // The recursion frees thirdTile first; it reuses this command, so afterwards
                // _robot and _direction refer to the last robot pushed in the chain.
                execute(secondTile.getRobot(), _direction);
            }
            thirdTile.setRobot(secondTile.getRobot());
            secondTile.clearRobot();
        }
        return;
    }

    /**
     * Pushes the robot in a given direction.
     *
     * @param robot Player/AI
     * @param direction Given direction to the robot
     * @throws InvalidMoveException If pushing is an invalid move.
     */
    private void execute(Robot_2 robot, Direction direction) throws InvalidMoveException
    {
        setRobot(robot);
        setDirection(direction);
        execute();
    }

    private void setDirection(Direction direction)
    {
        assert direction != null : "The direction can't be null!";
        assert direction != Direction.MIDDLE : "The direction can't be MIDDLE!";
        _direction = direction;
    }

}
