/*
 * Computer-controlled robot whose choices come from a Strategy loaded by name: it picks the
 * register cards, decides on offered upgrades and decides whether to stay powered down.
 */
package Robot;

import Board.Board_2;

import Deck.ProgrammingDeck.ProgrammingCard;
import Deck.UpgradeDeck.UpgradeCard;

import Exceptions.InvalidDataException;

import Robot.Strategy.Strategy;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class AI extends Robot_2
{		
	private Strategy _strategy;
	
	public AI(int id, String name, RobotColor color, String strategy) throws InvalidDataException
	{
		super(id, name, color);
		_strategy = null;
		try
		{
			// A strategy name S loads Robot.Strategy.SAi, which needs a public no-argument
			// constructor; any failure, including a class that is not a Strategy, becomes
			// InvalidDataException.
			Class<?> c = Class.forName("Robot.Strategy." + strategy + "Ai");
			Constructor<?> constructor = c.getConstructor();
			Object instance = constructor.newInstance();
			_strategy = (Strategy) instance;
		}
		catch (InvocationTargetException ex)
		{
			// Unwrapped so the message is the one thrown inside the strategy's constructor.
			throw new InvalidDataException(ex.getTargetException().getMessage());
		}
		catch (Exception ex)
		{
			throw new InvalidDataException(ex.getMessage());
		}
	}
		
	
	public void chooseCards(Board_2 board)
	{		
		ArrayList<ProgrammingCard> cards = _strategy.chooseCards(this, board);
		// Cards fill the registers from index 0 in list order; more cards than registers fails
		// setRegister's index check.
		for (int i = 0; i < cards.size(); i++) 
		{
			setRegister(i, cards.get(i));
		}
		setReady(true);
	}
	
	public void chooseUpgradeCard(UpgradeCard upgradeCard)
	{
		if (_strategy.chooseUpgradeCard(this, upgradeCard))
		{
			setUpgradeCard(upgradeCard);
		}
	}
	
	@Override
	public void stayPoweredDown() 
	{
		if (hasAnnouncedPD()) 
		{
			if (!_strategy.stayPoweredDown(this))
			{
				clearPD();
			}
		}
	}
}
