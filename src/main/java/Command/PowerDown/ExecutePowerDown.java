/*
 * Applies power-down announcements to each robot in the list in one pass.
 */
package Command.PowerDown;

import Command.Command_2;

import Robot.Robot_2;

import java.util.ArrayList;

/**
 *Represents the power down command. Executes the PowerDown of the robot
 */

public class ExecutePowerDown extends Command_2
{

    private ArrayList<Robot_2> _robotList = null;

    public ExecutePowerDown(ArrayList<Robot_2> robotList)
    {
        assert robotList != null;
        _robotList = robotList;
    }

    @Override
    public void execute()
    {

        for (Robot_2 robot : _robotList)
        {
            // A robot already powered down, or dead with a pending announcement, is told to stay
            // powered down; the following check can still apply to the same robot.
            if (robot.isPoweredDown() || (robot.hasAnnouncedPD() && robot.isDead()))
            {
                robot.stayPoweredDown();
            }
            if (robot.hasAnnouncedPD())
            {
                robot.powerDown();
                robot.clearDamagePoints();
            }
        }
    }
}
