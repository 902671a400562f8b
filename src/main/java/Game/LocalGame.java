package Game;

import Command.Board.PlaceOnStartPoints;
import Command.Game.LoadGame;
import Command.Game.SaveGame;
import Command.Game.TerminateRound;
import Command.Memento.SaveRobotStates;
import Command.Robot.AddRobot;
import Command.Robot.CheckIfAllPlayersReady;

import Deck.ProgrammingDeck.ProgrammingCard;
import Deck.ProgrammingDeck.ProgrammingDeck;
import Deck.UpgradeDeck.UpgradeDeck;

import Exceptions.IllegalColorException;
import Exceptions.IllegalNameException;
import Exceptions.InvalidDataException;
import Exceptions.NotAllPlayersReadyException;

import ObdaBex.ObdaBex_2;

import Robot.AI;
import Robot.Human;
import Robot.Memento.Caretaker;
import Robot.RobotColor;
import Robot.Robot_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import javax.naming.LimitExceededException;

/**
 * class LocalGame extends Game.
 * 
 */
public class LocalGame extends Game_2
{
	//-------------------------------------//
	//------------- Fields --------------//
	//-----------------------------------//
	/**
	 * reference to save robot states command
	 */
	protected SaveRobotStates _memento = null;
	
    //--------------------------------------//
    //------------ Constructor ------------//
    //------------------------------------//
	
	/**
	 * Constructor for class LocalGame.
	 * Made protected to make the LocalGame class a singleton
	 */
	protected LocalGame() {
		super();
	}
	
	/**
	 * method to return an unique instance of LocalGame
	 * @return the LocalGame instance
	 */
	public static Game_2 instance() {
		// _instance is shared with the other Game_2 subclasses; if it holds another kind of game,
		// it is replaced by a new LocalGame.
		if (_instance == null || !(_instance instanceof LocalGame))
		{
			_instance = new LocalGame();
		}
		return _instance;
	}
		
	//-------------------------------------//
	//-------- Initializers ----------//
	//------------------------------------//
	/**
	 * Adds the human player to the _robotList and initializes the robot the
	 * player controls.
	 * 
	 * @param name
	 *            The name of the player.
	 * @param color
	 *            The color of the player.
	 * @throws LimitExceededException
	 */
	public void addPlayer(String name, RobotColor color)
							throws LimitExceededException, 
							IllegalArgumentException,
								IllegalColorException,
								IllegalNameException, 
								Exception 
	{
		// Ids are 1-based in order of addition, e.g. the third robot added gets id 3.
		Robot_2 robot = new Human(_robotList.size() + 1, name, color);
		_localRobot = robot;
		new AddRobot(_robotList, robot).execute();
	}

	/**
	 * Add an AI to the _robotList.
	 * 
	 * @param name
	 *            The name of the AI.
	 * @param color
	 *            What is the color of the robot the AI controls.
	 * @param strategy
	 *            The strategy the AI uses.
	 * @throws InvalidDataException
	 */
	public void addAI(String name, RobotColor color, String strategy)
								throws IllegalArgumentException,
										LimitExceededException,
										NoSuchMethodException,
											IllegalColorException, 
											IllegalNameException,
										InvalidDataException 
	{
		assert (name != null);
		assert (color != null);
		assert (strategy != null && !strategy.isEmpty());

		// Added directly rather than through AddRobot; the id follows the same size-plus-one rule.
		_robotList.add(new AI(_robotList.size() + 1, name, color, strategy));
	}

	/**
	 * basic initialization of a local game
	 * @throws InvalidDataException
	 */
	public void initialize() throws InvalidDataException, LimitExceededException, Exception
	{
		// Caretakers must exist before SaveRobotStates is built. One caretaker is made per robot
		// present now, so all robots must be added first.
		initCareTakers();
		_memento = new SaveRobotStates(this);
		
		//creating an instance of both card decks for this game
        if (_progCardDeck == null)
        	_progCardDeck = new ProgrammingDeck();
        
        // Decks are created only when missing, so decks restored by a load are kept.
        if (_upgradeCardDeck == null)
        	_upgradeCardDeck = new UpgradeDeck();
        
        //set the command to terminateRound
        _terminateRound = new TerminateRound(this);

		// Place robots on their start points.
        new PlaceOnStartPoints(_board, _robotList).execute();
		
        //since the board is now initialized we can start the game
        //by dealing an initial amount of programming cards
		newRound();
        notifyObservers("NewRound");
	}
	
	//------------------------------------//
	//---------- Main methods ----------//
	//----------------------------------//
	/**
	 * implementation of markDone, this one has included a check for AI to possibly use the 
	 * choose method in AI and also checks if all players are ready 
	 */
	@Override
	public void markDone(Robot_2 robot, ProgrammingCard[] registers) {
		// After each submission, every AI that is not ready picks its cards, so one human
		// submission can complete the full set.
		super.markDone(robot, registers);
		for (Robot_2 robot2 : _robotList){
			if (robot2 instanceof AI){
				if (!robot2.isReady()){
						((AI)robot2).chooseCards(_board);
				}
			}
		}
		// executeRound runs only if the readiness check returns without throwing; a round that
		// fails is passed on to the caller.
		try {
			new CheckIfAllPlayersReady(_robotList).execute();
			executeRound();
		} catch (NotAllPlayersReadyException e) {
			
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		
	}

	/**
	 * Starts a new round.
	 * @throws LimitExceededException 
	 */
	@Override
	public void newRound() throws LimitExceededException, Exception {
		// An ended game skips both the base round setup and the state snapshot; a snapshot is
		// taken only once caretakers exist.
		if(hasEnded())
			return;
		
		//execute previous tasks
		super.newRound();
		//initiate other tasks that need to be executed if memento is used
		if (_caretakerList != null){
			//saves everything that needs to be saved for the current round
			_memento.execute();
		}
	}
	
	/**
	 * Executes a round, terminates it and starts a new one
	 * @throws InvalidDataException 
	 */
	@Override
	public void executeRound() throws InvalidDataException, Exception
	{
		// Order is: play the round, clean up, then deal the next one. newRound returns early if
		// this round ended the game.
		super.executeRound();	
		
		//cleans game data after a round
		_terminateRound.execute();
		
        //force the execution of a new round
        newRound();	
	}
	
	/**
	 * save the current game into the file given by filename
	 */
	public void save(String filename) throws FileNotFoundException, IOException
	{
		new SaveGame(this, filename).execute();
	}
	
	/**
	 * load a game saved before at the file given by filename
	 */
	public void load(String filename) throws FileNotFoundException, IOException, ClassNotFoundException, LimitExceededException, IllegalColorException, IllegalNameException
	{
		// Clearing first keeps the robots, decks and caretakers of the previous game out of the
		// loaded one.
		close();
		
		new LoadGame(this, filename).execute();
		// observers and commands aren't saved: set them up as initialize does
		_ended = false;
		_board.observeObstacles("RepairPoint", this);
		_memento = new SaveRobotStates(this);
		_terminateRound = new TerminateRound(this);
	}
	
	/**
	 * close operation, extends super() with memento
	 */
	@Override
	public void close() {
		super.close();
		_memento = null;		
	}
		
	/**
	 * create instances of careTakers for all robots in _robotList
	 */
	public void initCareTakers(){
		//because of memento pattern we are saving the state of every robot
		//for that to be possible we need caretakers for every robot to save their state
		if (_caretakerList != null)
			return;
		
		// One caretaker per robot, matched by list position. Robots added later get none, because
		// an existing list returns early.
		_caretakerList = new ArrayList<Caretaker>();
		for (int i=0; i<_robotList.size(); i++)
			_caretakerList.add(new Caretaker());
	}
	
	/**
	 * this method checks if a given localgame was initialized correctly 
	 * when loading one!
	 * @throws InvalidDataException
	 */
	public void checkIfValid() throws InvalidDataException
	{
		// Meant to run after a load; each missing part raises InvalidDataException with its own
		// message.
		if (_board == null)
			throw new InvalidDataException("The board isn't initialized or can't be found!");
		// Accepted robot counts run from MIN_ROBOTS up to MAX_ROBOTS.
		if (_robotList.size() < ObdaBex_2.MIN_ROBOTS.intValue() 
			|| _robotList.size() > ObdaBex_2.MAX_ROBOTS.intValue())
			throw new InvalidDataException("The number of robots (" + _robotList.size() + 
											") in this game isn't allowed!");
		if (_localRobot == null)
			throw new InvalidDataException("The robot controlled by the human isn't " 
											+ "initialized or can't be found!");
		if (_progCardDeck == null)
			throw new InvalidDataException("The programming card deck isn't initialized " 
											+ "or can't be found!");
		if (_upgradeCardDeck == null)
			throw new InvalidDataException("The upgrade card deck isn't initialized " 
											+ "or can't be found!");
	}
	
}
