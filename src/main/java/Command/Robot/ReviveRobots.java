/*
 * Brings dead robots that still have lives back into play, reviving each and placing it on the
 * board through PlaceOnArchiveMarker.
 */
package Command.Robot;

import Board.Board_2;

import Command.Board.PlaceOnArchiveMarker;
import Command.Command_2;

import Game.Game_2;

import Robot.Robot_2;

import java.util.ArrayList;

/**
 * Represents the reviveRobots command.
 *
 */

public class ReviveRobots extends Command_2
{
    private Board_2 _board = null;
    private ArrayList<Robot_2> _robotList = null;

    private Game_2 _game = null;

    public ReviveRobots(Game_2 game)
    {
        assert game != null : "Game can't be null";

        _board = game.getBoard();
        assert _board != null : "Board can't be null";

        _robotList = game.getRobotList();
        assert _robotList != null : "RobotList can't be null, there need to beplayers in the Game.";

        _game = game;
    }

    @Override
    public void execute() throws Exception
    {
        for(int i = 0; i < _robotList.size(); i++)
        {
            // Robots with no lives left stay dead, and living robots are skipped, so repeating the
            // command does not move them.
            if(_robotList.get(i).isDead() && (!_robotList.get(i).hasNoLives()))
            {
                // Revive runs before placement, so the robot is alive when placed.
                _robotList.get(i).revive();
                new PlaceOnArchiveMarker(_board, _robotList.get(i)).execute();
            }
        }
    }
}
