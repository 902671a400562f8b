package Command.Memento;

import Board.Tile;

import Command.Board.PlaceOnTile;
import Command.Command_2;

import Game.Game_2;

import Robot.Memento.Caretaker;
import Robot.Robot_2;

import java.util.ArrayList;

/**
 *Represents a redo command. Redo restores the next saved state of all robots, if one exists.
 */

public class Redo extends Command_2
{


    Game_2 _game = null;
    ArrayList<Robot_2> _robotList = null;
    ArrayList<Caretaker> _caretakerList = null;

    public Redo(Game_2 game)
    {
        assert game != null;
        assert game.getRobotList() != null;
        assert game.getCaretakerList() != null;

        _game = game;
        _robotList = game.getRobotList();
        _caretakerList = game.getCaretakerList();

    }

    /**
     * Restores the next saved state of every robot and places it on its tile.
     * @throws Exception If placing a robot on the board fails
     */
    @Override
    public void execute() throws Exception
    {

        // Only the first caretaker is asked, so all caretakers must stay in step. An empty
        // caretaker list throws here.
        if(_caretakerList.get(0).hasNext())
        {
            for (Caretaker c : _caretakerList)
            {
                // Robot and caretaker are paired by list position, so both lists must keep the
                // same order.
                Robot_2 r = _robotList.get(_caretakerList.indexOf(c));

                Tile t = _game.getBoard().getTile(r.getLocation());
                // The old tile is cleared first so the robot does not stay on the tile it left,
                // unless a robot restored before already stands there.
                if (t.getRobot() == r)
                    t.clearRobot();

                r.restoreFromMemento(c.next());

                new PlaceOnTile(_game.getBoard(), r).execute();
            }
        }
    }
}
