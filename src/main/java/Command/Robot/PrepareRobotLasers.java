package Command.Robot;

import Board.Board_2;
import Board.Obstacle.RobotLaser;
import Board.Tile;

import Command.Command_2;

import Deck.UpgradeDeck.Laser;
import Deck.UpgradeDeck.UpgradeCard;

import Exceptions.InvalidMoveException;

import Game.Game_2;

import Robot.Robot_2;

import Utils.Direction;

import java.util.ArrayList;

/**
 * Represents the prepareRobotLasers command. Places a laser obstacle in front of every active robot with a laser upgrade.
 */

public class PrepareRobotLasers extends Command_2
{

    private Board_2 _board = null;
    private ArrayList<Robot_2> _robotList = null;

    public PrepareRobotLasers(Game_2 game)
    {
        assert game != null : "Game can't be null!";

        _board = game.getBoard();
        assert _board != null : "Board isn't initialized!";

        _robotList = game.getRobotList();
        assert _robotList != null : "Robotlist isn't initialized!";
    }

    @Override
    public void execute()
    {
        // Each robot is handled on its own, so a blocked laser does not stop the others.
        for(int i = 0; i < _robotList.size(); i++)
        {
            createRobotLaser(_robotList.get(i));
        }
    }

    /**
     * Places the laser of the robot on the tile in front of it, if no wall or board edge blocks it.
     *
     * @param robot Player/AI
     */
    private void createRobotLaser(Robot_2 robot)
    {
        try {
            // Powered-down or dead robots fire no laser.
            if(robot.isPoweredDown() || robot.isDead())
            {
                return;
            }
            UpgradeCard upgrd = robot.getUpgradeCard();
            // This also returns when the robot has no upgrade card, since instanceof is false for
            // null.
            if(!(upgrd instanceof Laser))
            {
                return;
            }
            Direction dir = robot.getDirection();
            Tile currentTile = _board.getTile(robot.getLocation());

            // A wall on either side of the edge between the two tiles blocks the laser. The
            // robot's tile is checked facing out, the next tile facing back.
            checkTile(currentTile, dir);
            // A missing neighbour, such as past the board edge, is rejected by checkTile.
            Tile laserTile = _board.getAdjacentTile(currentTile, dir);

            checkTile(laserTile, dir.opposite());
            // The laser reaches only the adjacent tile.
            _board.addObstacle(laserTile, new RobotLaser((Laser) upgrd, dir));
        }
        catch (InvalidMoveException ex)
        {
            // A blocked laser is simply not placed.
        }
    }

    /**
     * Checks that a tile exists and has no wall in the given direction.
     *
     * @param tile Tile to check
     * @param dir Direction to check for walls
     * @throws InvalidMoveException If the tile is missing or blocked by a wall
     */
    private void checkTile(Tile tile, Direction dir) throws InvalidMoveException {
        if(tile == null)
        {
            throw new InvalidMoveException();
        }
        tile.checkForWalls(dir);
    }
}
