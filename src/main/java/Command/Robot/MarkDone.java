package Command.Robot;

import Command.Command_2;

import Deck.ProgrammingDeck.ProgrammingCard;

import Robot.Robot_2;

/**
 * Represents the markDone command. Sets the chosen programmingCards of the robot, unless it is powered down,
 * and marks it ready.
 */

public class MarkDone extends Command_2
{
    Robot_2 _robot;
    ProgrammingCard[] _registers;

    public MarkDone(Robot_2 robot, ProgrammingCard[] registers)
    {
        assert robot != null;
        assert registers != null;

        _robot = robot;
        _registers = registers;
    }

    @Override
    public void execute()
    {
        // A powered-down robot keeps its registers and the chosen cards are dropped, but it still
        // counts as ready.
        if (!_robot.isPoweredDown())
        {
            _robot.setRegisters(_registers);
        }
        _robot.setReady(true);
    }
}
