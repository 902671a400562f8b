package Robot.Strategy;

import Board.Obstacle.AbstractConveyorBelt;
import Board.Obstacle.Obstacle;
import Board.Tile;

import Deck.ProgrammingDeck.Move;
import Deck.ProgrammingDeck.ProgrammingCard;
import Deck.ProgrammingDeck.Rotate;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import Utils.Direction;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * This class is in charge of, evaluating a set of choosen cards and for each
 * card determine where the robot will move if this card is executed.
 */
public class EvaluateCards
{
	/**
	 * used to query information from the board
	 */
	private AiBoard _aiBoard = null;

	/**
	 * used to obtain the current state of the robot
	 */
	private Robot_2 _robot = null;

	/**
	 * where we store or cards, so our ai robot knows which cards to execute
	 */
	private ArrayList<ProgrammingCard> _chosenCards = null;

	/**
	 * reference to set of cards that can be executed by our AI robot
	 */
	private ArrayList<ProgrammingCard> _candidates = null;

	/**
	 * keep track of the value which good our chosen cards are.
	 */
	private Integer _chosenCardsValue = null;

	/**
	 * 
	 * @param aiBoard
	 *            to query board info
	 * @param chosenCards
	 * @param candidates
	 * @param chosenCardvalue
	 * @param robot
	 */
	public EvaluateCards(AiBoard aiBoard, ArrayList<ProgrammingCard> chosenCards,
	    ArrayList<ProgrammingCard> candidates, Integer chosenCardvalue, Robot_2 robot)
	{
		// The lists are kept by reference: evaluate clears and refills the caller's chosenCards.
		// The Integer is not shared, so callers must use the value evaluate returns.
		assert aiBoard != null;
		assert chosenCards != null;
		assert candidates != null;
		assert chosenCardvalue != null;
		assert robot != null;

		_aiBoard = aiBoard;
		_robot = robot;
		_chosenCards = chosenCards;
		_candidates = candidates;
		_chosenCardsValue = chosenCardvalue;
	}

	/**
	 * Evaluate the cards, which locations it wil visit, which cards are better
	 * and what the value of a card is
	 * 
	 * @return a value(Integer) which represents how good a cds is.
	 */
	public int evaluate()
	{
		// the location the robot reaches after executing all candidate cards
		Point destination = executeCards(_candidates);

		// the cards lead to an invalid location, don't change anything, but
		// return the current value.
		if (destination == null) return _chosenCardsValue;

		// if the value of the destination is lower than the current value or
		// if no cards were chosen yet (-1)
		if (_aiBoard.getTile(destination).getValue(_robot.getCheckpoint() + 1) < _chosenCardsValue
		    .intValue()
		    || _chosenCardsValue.intValue() == -1)
		{
			// assign new better value.
			_chosenCardsValue = _aiBoard.getTile(destination).getValue(_robot.getCheckpoint() + 1);
			// clear all old 'bad' cards
			_chosenCards.clear();

			// the dealt cards themselves, so that setting the registers takes them out of the
			// robot's hand and no copy goes back to the deck
			_chosenCards.addAll(_candidates);
		}

		// Lower values are better. A tie does not replace the current choice, so the first
		// candidate set with the best value is kept.
		return _chosenCardsValue;
	}

	/**
	 * Execute Cards on the board
	 * 
	 * @param cards
	 *            hold references to set of possible executable cards
	 * @return the location reached when executing the set of cards, or null if
	 *         an invalid location was reached.
	 */
	private Point executeCards(ArrayList<ProgrammingCard> cards)
	{
		// The simulation starts from the robot's real position and facing. The robot itself is
		// never changed.
		Point destLocation = _robot.getLocation();
		Direction direction = _robot.getDirection();

		// nextTile starts on the current tile, so belts there are also applied after a card that
		// only rotates.
		Tile nextTile = _aiBoard.getOriginalTile(destLocation);
		assert nextTile != null;

		// loop through all the cards.
		for (int i = 0; i < cards.size(); i++)
		{
			ProgrammingCard currentCard = cards.get(i);
			Object obj = executeCard(currentCard, destLocation, direction);

			// check which object was returned
			// means a Tile was returned so we moved the robot and assign the
			// new location
			if (obj instanceof Tile)
			{
				nextTile = (Tile) obj;
				destLocation = nextTile.getPosition();
			}
			// Means we rotated the robot, assign new direction to our
			// variable(local)
			else if (obj instanceof Direction)
			{
				direction = (Direction) obj;
			}
			// a refused step: the cards lead to an invalid location
			else
			{
				nextTile = null;
			}

			// check if the location reached is a conveyor belt
			if (nextTile != null)
			{
				// The list always holds exactly two entries: index 0 is the Tile, index 1 is the
				// Direction.
				ArrayList<Object> objList = checkForBelts(nextTile, direction);
				// tile and direction after the belts moved the robot
				nextTile = (Tile) objList.get(0);
				direction = (Direction) objList.get(1);
				destLocation = nextTile.getPosition();
			}

			// next location is invalid no more moves possible, we can return.
			if (nextTile == null)
			{
				// Setting i to the size ends the loop after this card. The null result tells
				// evaluate to keep its previous choice.
				i = cards.size();
				destLocation = null;
			}

		}

		return destLocation;
	}

	/**
	 * 
	 * Execute a card on the board
	 * 
	 * @param card
	 *            to execute
	 * @param destLocation
	 *            to use when executing a move.
	 * @param dir
	 *            to use when executing a move.
	 * @return a tile if the move was succesfull or the newly turned
	 *         <code>Direction</code>.
	 * @see Tile
	 * @see Direction
	 * @see #executeCards(ArrayList)
	 * @see Move
	 * @see Rotate
	 */
	private Object executeCard(ProgrammingCard card, Point destLocation, Direction dir)
	{
		// The result is a Tile for a move, a Direction for a rotation, or null when a step is
		// refused by movePossible.
		Tile nextTile = _aiBoard.getOriginalTile(_robot.getLocation());
		//a new tile is returned if we moved => in executeCards
		if (card instanceof Move)
		{
			// if we moved -1 than we want to move back.
			if (((Move) card).getAmount() == -1)
			{
				// use the opposite direction
				dir = dir.opposite();
				// reverse move
				nextTile = _aiBoard.movePossible(destLocation, dir);
			}
			// normal move
			else
			{
				// stop as soon as a step is not possible
				for (int j = 0; j < ((Move) card).getAmount() && nextTile != null; j++)
				{
					// try to move in specified direction
					nextTile = _aiBoard.movePossible(destLocation, dir);
					// move was sucessfull, use new location
					if (nextTile != null) destLocation = nextTile.getPosition();
				}
			}

		}
		// new Direction of robot is returned => in executeCards
		else if (card instanceof Rotate)
		{
			// Only the direction changes here. The position is left to the caller.
			dir = rotate(((Rotate) card).getDegree(), dir);
			return dir;
		}
		//a tile with the new location is returned => in executeCards
		return nextTile;
	}

	/**
	 * rotate a certain Object
	 * 
	 * @param degree
	 *            to rotate
	 * @param direction
	 *            wish to rotate
	 * @return new direction of the object
	 * @see Direction
	 */
	private Direction rotate(int degree, Direction direction)
	{

		// 90 turns clockwise and 180 turns around. 270 and -90 both turn counter-clockwise, e.g.
		// NORTH with 270 gives WEST.
		assert degree == 90 || degree == 270 || degree == 180 || degree == -90;

		Direction newDir;
		// check which direction he wishes to turn.
		// rotate to the right
		if (degree == ObdaBex_2.ROTATE_RIGHT)
		{
			newDir = direction.next();
		}
		// 180 degree rotation
		else if (degree == ObdaBex_2.UTURN)
		{
			newDir = direction.opposite();
		}
		// rotate to the left
		else
			newDir = direction.prev();

		return newDir;
	}

	/**
	 * Check if the robot ended on a converyorBelt
	 * 
	 * @param nextTile
	 *            where the move was made too.
	 * @param currentDir
	 *            direction the box was heading to
	 * @return Tile and Direction
	 */
	private ArrayList<Object> checkForBelts(Tile nextTile, Direction currentDir)
	{
		// 0 is tile 1 is direction.
		ArrayList<Object> obj = null;
		// Only the first belt returned is used, even if the tile holds several.
		Collection<Obstacle> belts = nextTile.getObstacles("ConveyorBelt", "ExpressConveyorBelt");

		// if belts is not null the tile could have multiple ConveyorBelts
		// but there is at least one so we can check which kind
		if (belts != null)
		{
			Iterator<Obstacle> it = belts.iterator();
			AbstractConveyorBelt belt = (AbstractConveyorBelt) it.next();

			if (belt != null)
				// tile has a conveyorbelt.
				if (nextTile.hasObstacle("ConveyorBelt")
				    || nextTile.hasObstacle("ExpressConveyorBelt"))
				{
					obj = executeBelts(nextTile, currentDir, belt);

				}
		}

		// no belt result, keep the tile and direction as they are.
		if (obj == null)
		{
			// This fallback means the method never returns null. A belt that would push the robot
			// off the board leaves it where it stood.
			obj = new ArrayList<Object>();
			obj.add(nextTile);
			obj.add(currentDir);
		}
		return obj;
	}

	/**
	 * move the robot along the belt, an express belt on the next tile moves it
	 * once more
	 * 
	 * @param nextTile
	 *            is the location of the robot after the card has been
	 *            executed
	 * @param currentDir
	 *            Current robot direction, may be changed according to the
	 *            tile and tile rotation.
	 * @param belt
	 *            the belt on the current tile
	 * @return Arraylist<Object> {Tile, Direction} => {New robot location, New
	 *         direction}, or null if the robot is moved off the board
	 */
	private ArrayList<Object> executeBelts(Tile nextTile, Direction currentDir,
	    AbstractConveyorBelt belt)
	{
		ArrayList<Object> obj = new ArrayList<Object>();
		// The belt always moves the robot exactly one tile toward its end side. The robot's facing
		// turns only if the belt is curved.
		Direction dir = belt.getEnd();
		nextTile = _aiBoard.movePossible(nextTile.getPosition(), dir);
		currentDir = applyBeltRotation(currentDir, belt);

		// check if the next tile has at least one more ExpressConveyorBelt if
		// so we move it again
		if (nextTile != null && nextTile.hasObstacle("ExpressConveyorBelt"))
		{
			// One extra step is taken only when the tile reached has an express belt. Whether the
			// first belt was express does not matter.
			Collection<Obstacle> belts = nextTile.getObstacles("ExpressConveyorBelt");
			Iterator<Obstacle> it = belts.iterator();
			belt = (AbstractConveyorBelt) it.next();
			dir = belt.getEnd();
			nextTile = _aiBoard.movePossible(nextTile.getPosition(), dir);
			currentDir = applyBeltRotation(currentDir, belt);
		}
		// out of board.
		if (nextTile == null) return null;

		obj.add(nextTile);
		obj.add(currentDir);
		return obj;
	}

	/**
	 * Check if the belts where curved and change the current direction of the
	 * Robot
	 * 
	 * @param dir
	 *            current direction
	 * @param belt
	 *            the robot is moved by
	 * @return new direction
	 */
	private Direction applyBeltRotation(Direction dir, AbstractConveyorBelt belt)
	{
		assert dir != null;
		assert belt != null;

		// Example: begin NORTH, end EAST (begin.next()) turns the robot counter-clockwise. Begin
		// NORTH, end WEST (begin.prev()) turns it clockwise. Any other pair is treated as
		// straight.
		if (belt.getBegin().next() == belt.getEnd())
		{
			return dir.prev();
		}
		else if (belt.getBegin().prev() == belt.getEnd())
		{
			return dir.next();
		}
		else
		// ! rotated
		return dir;

	}

}
