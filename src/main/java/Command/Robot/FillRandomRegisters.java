/*
 * Fills a damaged robot's locked registers, counted backwards from the last register, with single
 * cards drawn from the programming deck.
 */
package Command.Robot;

import Command.Command_2;

import Deck.ProgrammingDeck.ProgrammingDeck;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

/**
 * Represents the fillRandomRegisters command. Fills all empty locked registers with programmingCards from the deck
 *
 */

public class FillRandomRegisters extends Command_2
{

    private Robot_2 _robot = null;
    private ProgrammingDeck _progCardDeck = null;

    public FillRandomRegisters(Robot_2 robot, ProgrammingDeck progCardDeck)
    {
        assert robot != null;
        assert progCardDeck != null;
        _robot = robot;
        _progCardDeck = progCardDeck;
    }

    @Override
    public void execute()
    {
        // Damage beyond DEALT_CARDS minus REGISTERS locks registers; two points past that margin
        // gives 2, so indices REGISTERS-1 and REGISTERS-2 are examined.
        int lockedRegisters = _robot.getDamagePoints() - (ObdaBex_2.DEALT_CARDS - ObdaBex_2.REGISTERS);
        if(lockedRegisters <= 0)
        {
            return;
        }
        for(int i = 0; i < lockedRegisters; i++)
        {
            // Registers already holding a card keep it.
            if(_robot.getRegisters()[ObdaBex_2.REGISTERS - (i + 1)] == null)
            {
                _robot.setRegister(ObdaBex_2.REGISTERS - (i + 1), _progCardDeck.getProgrammingCards(1).get(0));

            }
        }
    }
}
