/*
 * Snapshots every robot into the caretaker at the same index, so the memento histories that undo
 * and redo step through stay aligned with the game's robot list.
 */
package Command.Memento;

import Command.Command_2;

import Game.Game_2;

import Robot.Memento.Caretaker;
import Robot.Robot_2;

import java.util.ArrayList;

/**
 *Represents a SaveRobotStates command. The command saves the current state of every robot
 *to its caretaker.
 */

public class SaveRobotStates extends Command_2
{
    private ArrayList<Robot_2> _robotList = null;
    private ArrayList<Caretaker> _caretakerList = null;

    public SaveRobotStates(Game_2 game)
    {
        assert game != null;
        assert game.getRobotList() != null;

        _robotList = game.getRobotList();
        _caretakerList = game.getCaretakerList();
    }

    @Override
    public void execute() throws Exception
    {
        // Without a caretaker list there is nowhere to store states, so the command does nothing.
        if(_caretakerList == null)
        {
            return;
        }

        for (int i = 0; i < _robotList.size(); i++)
        {
            _caretakerList.get(i).addMemento(_robotList.get(i).saveToMemento());
        }
    }
}
