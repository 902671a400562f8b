/*
 * Stops at the first robot not marked ready by throwing NotAllPlayersReadyException; returning
 * normally means every robot is ready, which also holds for an empty list.
 */
package Command.Robot;

import Command.Command_2;

import Exceptions.NotAllPlayersReadyException;

import Robot.Robot_2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *Represents the checkIfAllPlayersReady command.
 */

public class CheckIfAllPlayersReady extends Command_2
{
    ArrayList<Robot_2> _robotList = null;

    public CheckIfAllPlayersReady(ArrayList<Robot_2> robotList)
    {
        assert robotList != null;
        _robotList = robotList;
    }

    @Override
    public void execute() throws NotAllPlayersReadyException
    {
        for(Iterator<Robot_2> it = _robotList.iterator(); it.hasNext();)
        {
            Robot_2 r = it.next();
            // Readiness is set elsewhere, for example by MarkDone.
            if(!r.isReady())
            {
                throw new NotAllPlayersReadyException();
            }
        }
    }
}
