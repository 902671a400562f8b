package NetworkObject.Round;

import Deck.ProgrammingDeck.ProgrammingCard;

import NetworkObject.RobotCommand;

import Robot.Human;
import Robot.Robot_2;

/**
 * Command at end of the registers phase that the client sends to the 
 * server. Contains as content the filled register from the phase.
 * 
 */
public class FilledRegisters extends RobotCommand {
	
	
	/* copy of the filled registers */
	private ProgrammingCard _registers[] = null;
	
	
	/**
	 * Constructor for the class.
	 * 
	 * @param robot Robot whose registers are filled.
	 * @param registers Registers to fill.
	 * 
	 */
	public FilledRegisters (Robot_2 robot, ProgrammingCard[] registers) {
		super(((Human) robot).clone());
		_registers = new ProgrammingCard[registers.length];
		for (int i = 0; i < _registers.length; i++) {
			_registers[i] = registers[i];
		}
	}
	
	
	/**
	 * Accessor for the filled registers.
	 * 
	 * @return Fill registers.
	 * 
	 */
	public ProgrammingCard[] getRegisters() {
		return _registers;
	}
	
}
