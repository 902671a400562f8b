package Command.Memento;

import Board.Tile;

import Command.Board.PlaceOnTile;
import Command.Command_2;

import Game.Game_2;

import Robot.Memento.Caretaker;
import Robot.Robot_2;

import java.util.ArrayList;

/**
 *Represents a undo command. Undo will return the robot state to the last game state.
 */

public class Undo extends Command_2
{

    Game_2 _game = null;
    ArrayList<Robot_2> _robotList = null;
    ArrayList<Caretaker> _caretakerList = null;

    public Undo(Game_2 game)
    {
        assert game != null;
        assert game.getRobotList() != null;
        assert game.getCaretakerList() != null;

        _game = game;
        _robotList = game.getRobotList();
        _caretakerList = game.getCaretakerList();
    }

    /**
     * Restores the previous saved state of every robot and places it on its tile.
     * @throws Exception If placing a robot on the board fails
     */
    @Override
    public void execute() throws Exception
    {
        // Only the first caretaker's history is checked, and the others must have as many earlier
        // states. An empty caretaker list throws.
        if(_caretakerList.get(0).hasPrev())
        {
            for (Caretaker c : _caretakerList)
            {
                // Caretaker and robot share the same index in their lists.
                Robot_2 r = _robotList.get(_caretakerList.indexOf(c));
                Tile t = _game.getBoard().getTile(r.getLocation());
                // The current tile is freed before restoring, since the restored location may
                // differ, unless a robot restored before already stands there.
                if (t.getRobot() == r)
                    t.clearRobot();

                r.restoreFromMemento(c.prev());

                new PlaceOnTile(_game.getBoard(), r).execute();
            }
        }
    }
}
