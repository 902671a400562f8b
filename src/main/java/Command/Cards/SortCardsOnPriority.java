package Command.Cards;

import Command.Command_2;

import Game.ProgrammingCardSorter;

import Robot.Robot_2;

import java.util.ArrayList;

/**
 * Command class SortCardsOnPriority. Creates a pairList of Cards and Robots
 * sorted on priority.
 */
public class SortCardsOnPriority extends Command_2{
	/** Arraylist used to store the list of robots */
	private ArrayList<Robot_2> _robotList = null;
	/** ProgrammingCardsorter used to store the pairlist */
	private ProgrammingCardSorter _pairList = null;
	/** Int used to store the index of the register */
	private int _index = 0;
	/**
	 * Construct a SortCardsOnPriority given a robotList, a pairList and an index
	 * @param robotList list for robots used in command
	 * @param pairList pairlist used in command
	 * @param index index of the register whose cards are sorted
	 */
	public SortCardsOnPriority(ArrayList<Robot_2> robotList, ProgrammingCardSorter pairList, int index){
		assert robotList != null;
		assert pairList != null;
		// index must also lie within every robot's register array, which is read in execute.
		assert index >= 0;
		_robotList = robotList;
		_pairList = pairList;
		_index = index;
	}
	/**
	 * Executes the SortCardsOnPriority command
	 */
	@Override
	public void execute(){
		// The same sorter is reused for every register, so the old pairs are cleared first.
		_pairList.clear();
		for(Robot_2 robot : _robotList)
		{
			// Dead and powered-down robots add no card for this register.
			if(!robot.isDead()&&!robot.isPoweredDown()){
				_pairList.addPair(robot.getRegisters()[_index], robot);
			}
		}
		_pairList.sortCards();
	}
}
