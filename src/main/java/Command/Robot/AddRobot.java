/*
 * Validates a new player or AI robot against the robots already registered, and appends it to the
 * shared list only when every check passes.
 */
package Command.Robot;

import Command.Command_2;

import Exceptions.IllegalColorException;
import Exceptions.IllegalNameException;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import java.util.ArrayList;

import javax.naming.LimitExceededException;

/**
 *Represents the addRobot command.
 *
 */

public class AddRobot extends Command_2
{

    protected ArrayList<Robot_2> _robotList = null;
    protected Robot_2 _localRobot = null;

    public AddRobot (ArrayList<Robot_2> robotList, Robot_2 localRobot)
    {
        assert robotList != null;
        assert localRobot != null;

        _robotList = robotList;
        _localRobot = localRobot;
    }

    @Override
    public void execute() throws LimitExceededException, IllegalArgumentException, IllegalColorException, IllegalNameException
    {
        // Any exception from the checks leaves the list unchanged.
        checkPlayerInformation(_localRobot);
        _robotList.add(_localRobot);
    }

    /**
     * Checks the players information for error hadling.
     *
     * @param robot Player/AI
     * @throws LimitExceededException Max Players already reached
     * @throws IllegalArgumentException Player name empty
     * @throws IllegalColorException Color already taken
     * @throws IllegalNameException Name already taken
     */
    private void checkPlayerInformation(Robot_2 robot) throws LimitExceededException, IllegalArgumentException, IllegalColorException, IllegalNameException
    {
        // Checks run in a fixed order: empty name, then the robot count limit, then clashes with
        // each existing robot.
        if (robot.getName().length() == 0)
        {
            throw new IllegalArgumentException("Empty Player name not accepted.");
        }

        // The comparison uses >=, so a list already holding MAX_ROBOTS entries rejects the new
        // one.
        if (_robotList.size() >= ObdaBex_2.MAX_ROBOTS)
        {
            throw new LimitExceededException("There are already 8 players.");
        }

        // Each existing robot is tested for name first, then color, so a robot sharing both with
        // the newcomer yields the name exception; names match case-sensitively through equals,
        // colors by ==.
        for (int i = 0; i < _robotList.size(); i++)
        {
            if (_robotList.get(i).getName().equals(robot.getName()))
            {
                throw new IllegalNameException("Player/AI with name: '" + robot.getName() + "' already exists.");
            }
            if (_robotList.get(i).getColor() == robot.getColor())
            {
                throw new IllegalColorException("Player/AI with the same color already exists.");
            }
        }
    }
}
