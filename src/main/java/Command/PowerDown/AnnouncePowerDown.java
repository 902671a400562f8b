package Command.PowerDown;

import Command.Command_2;

import Robot.Robot_2;

/**
 *Represents the announce power down command. Toggles the PowerDown announcement of a robot that is not ready yet.
 */

public class AnnouncePowerDown extends Command_2
{
    private Robot_2 _robot = null;
    public AnnouncePowerDown(Robot_2 robot)
    {
        assert robot != null;
        _robot = robot;
    }

    @Override
    public void execute()
    {
        // A robot marked ready can no longer change its announcement.
        if(_robot.isReady())
        {
            return;
        }
        // Each call toggles, so two calls cancel out.
        if(_robot.hasAnnouncedPD())
        {
            _robot.clearPD();
        }
        else
        {
            _robot.announcePD();
        }
    }
}
