package Game;

import Board.Board_2;
import Board.Obstacle.RepairPoint;

import Command.Board.LoadBoard;
import Command.Cards.DealCards;
import Command.Game.ExecuteRound;
import Command.Game.TerminateRound;
import Command.PowerDown.AnnouncePowerDown;
import Command.PowerDown.ExecutePowerDown;
import Command.Robot.MarkDone;

import Deck.ProgrammingDeck.ProgrammingCard;
import Deck.ProgrammingDeck.ProgrammingDeck;
import Deck.UpgradeDeck.UpgradeCard;
import Deck.UpgradeDeck.UpgradeDeck;

import Game.Network.Timer.DamageTask;
import Game.Network.Timer.RRTimer;

import Gui.Utils.Message.QuestionMessage;

import ObdaBex.ObdaBex_2;

import Robot.Human;
import Robot.Memento.Caretaker;
import Robot.RobotColor;
import Robot.Robot_2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.naming.LimitExceededException;

/**
 * abstract class Game
 * 
 * extends Observable and implements Observer
 * has Fields that are used by its subclasses
 *
 */
public abstract class Game_2 extends Observable implements Observer {
	
	/**
	 * Reference to a unique Instance.
	 * 
	 */
	protected static Game_2 _instance = null;

	/**
	 * boolean that is true when the game has ended 
	 */
	protected boolean _ended = false;
	
	/**
	 * Reference to the board.
	 * 
	 */
	protected Board_2 _board = null;

	/**
	 * List of robots in the game.
	 * 
	 */
	protected ArrayList<Robot_2> _robotList = new ArrayList<Robot_2>();
	
	/**
	 * list of caretakers for each robot in _robotList for memento pattern
	 */
	protected ArrayList<Caretaker> _caretakerList = null;

	/**
	 * Reference to the robot the human player is controlling.
	 * 
	 */
	protected Robot_2 _localRobot = null;

	/**
	 * Reference to the winner.
	 * 
	 */
	protected Robot_2 _winner = null;

	/**
	 * Deck with upgrade cards.
	 * 
	 */
	protected UpgradeDeck _upgradeCardDeck = null;

	/**
	 * Deck with programming cards.
	 * 
	 */
	protected ProgrammingDeck _progCardDeck = null;

	/**
	 * Timer to keep track of how long every player takes to select their
	 * programming cards.
	 * 
	 */
	protected RRTimer _readyTimer = null;

	/**
	 * Damage Task used together with the ready timer.
	 * 
	 */
	protected DamageTask _readyTask = null;

	/**
	 * Boolean that tells us if the game has started.
	 * 
	 */
	protected boolean _isStarted = false;
	
	/**
	 * reference to TerminateRound command
	 */
	protected TerminateRound _terminateRound = null;

	/**
	 * links robots with the upgrade card they were offered during a round
	 */
	private Map<Robot_2, UpgradeCard> _upgradeQuestions = new HashMap<Robot_2, UpgradeCard>();

	//-----------------------------------------------//
	//-------- Constructor ---------------------//
	//---------------------------------------------//

	/**
	 * Constructor for class Game.
	 */
	protected Game_2() {
		// Initialization of the timer.
		_readyTimer = new RRTimer();
	}
	
	//-----------------------------------------------//
	//-------- Main methods --------------------//
	//---------------------------------------------//

	/**
	 * 
	 * method that will announce a power down for the local
	 * robot if it isn't powered down yet.
	 * 
	 */
	public void announcePowerDown() {
		// Does nothing if the local robot is already powered down, so repeated announcements have
		// no effect. A local robot must be set, otherwise a NullPointerException follows.
		if (!_localRobot.isPoweredDown())
			new AnnouncePowerDown(_localRobot).execute();
	}

	/**
	 * Overridden clone method in which we are throwing a 
	 * CloneNotSupportedException.
	 */
	@Override
	public Object clone() 
									throws CloneNotSupportedException { 
		// Copies of the single game instance are refused.
		throw new CloneNotSupportedException(); 
	}
	
	/**
	 * Creates a new board and loads it.
	 * @param numberOfPlayers the amount of players in the game on this board
	 */
	public void loadBoard(String filename, int numberOfPlayers) throws Exception
	{
		//first initialize a new board
		_ended = false;
		_board = new Board_2();
		//then use the command
		new LoadBoard(this, filename, numberOfPlayers).execute();
	}
	
	/**
	 * Execute a round.
	 * 
	 */
	protected void executeRound() throws Exception
	{
		new ExecuteRound(this).execute();
	}
	
	/**
	 * method to 'announce' the current robot is ready
	 * by sending a list of programming cards to it
	 * @param robot the robot to update its registers
	 * @param registers the programming cards to lay down on the registers
	 */
	public void markDone(Robot_2 robot, ProgrammingCard[] registers){
		new MarkDone(robot, registers).execute();
	}
	
	//------------------------------------------------------//
	//--------------------- Setters ----------------------//
	//----------------------------------------------------//

	/**
	 * 
	 * setter to set the board.
	 * 
	 * @param board the _board Object
	 * 
	 */
	public void setBoard(Board_2 board) {
		// Null is rejected only when assertions are enabled.
		assert (board != null);
		_board = board;
	}

	/**
	 * Method to set the robot that is controlled by the player.
	 * 
	 * @param localRobot
	 *            The localRobot object.
	 */
	public void setLocalRobot(Robot_2 localRobot) {
		assert (localRobot != null);
		_localRobot = localRobot;
	}

	/**
	 * to set a given robotlist.
	 * 
	 * @param robotList
	 *            The _robotList object.
	 */
	public void setRobotList(ArrayList<Robot_2> robotList) {
		assert (robotList != null);
		// The list is kept by reference, so later changes by the caller show up in the game.
		_robotList = robotList;
	}
	
	/**
	 * setter to set the programming deck.
	 * @param progDeck
	 */
	public void setProgrammingDeck(ProgrammingDeck progDeck){
		assert(progDeck != null);
		_progCardDeck = progDeck;
	}
	
	/**
	 * setter to set the upgrade deck.
	 * @param upgrDeck
	 */
	public void setUpgradeDeck(UpgradeDeck upgrDeck){
		assert(upgrDeck != null);
		_upgradeCardDeck = upgrDeck;
	}

	//------------------------------------------------------//
	//--------------------- Getters ----------------------//
	//----------------------------------------------------//

	/**
	 * 
	 * getter to access the robotList of this game
	 * @return an ArrayList of robots
	 * 
	 */
	public ArrayList<Robot_2> getRobotList() {
		return _robotList;
	}

	/**
	 * Returns the robot which is controlled by the player.
	 * 
	 * @return The _localRobot object.
	 */
	public Robot_2 getLocalRobot() {
		assert (_localRobot != null);
		return _localRobot;
	}

	/**
	 * Getter that returns the programming deck.
	 * 
	 * @return The ProgrammingDeck.
	 */
	public ProgrammingDeck getProgrammingDeck() {
		assert (_progCardDeck != null);
		return _progCardDeck;
	}

	/**
	 * Getter that returns the upgrade deck.
	 * 
	 * @return The UpgradeDeck.
	 */
	public UpgradeDeck getUpgradeDeck() {
		assert (_upgradeCardDeck != null);
		return _upgradeCardDeck;
	}

	/**
	 * Returns the winner of the game.
	 * 
	 * @return The _winner object.
	 */
	public Robot_2 getWinner() {
		return _winner;
	}

	/**
	 * getter to access the board of this game
	 * @return the game board
	 */
	public Board_2 getBoard() {
		assert(_board != null);
		return _board;
	}
	
	/**
	 * boolean method to check if _winner is not null;
	 * @return boolean
	 */
	public boolean hasWinner(){
		return _winner != null;
	}
	
	//-----------------------------------------------//
	//-------------- Helper methods ------------------//
	//---------------------------------------------//

	/**
	 * Method that returns the first color no robot uses yet.
	 * 
	 * @param robotList
	 *            list of robots to search for an 'unused' color
	 * @return The first unused color.
	 */
	protected RobotColor randomUnusedColor(ArrayList<Robot_2> robotList) {
		
		RobotColor color = null;
		RobotColor[] colors = RobotColor.values();
		// Starts true so the loop body runs at least once; it stays true only while the current
		// color is taken by some robot.
		boolean found = true;
		
		// Returns the first color in declaration order that no robot in the list uses. The scan
		// stops at that color.
		for (int i=0; i < colors.length && found; i++)
		{
			color = colors[i];
			found = false;
			for (Robot_2 robot : robotList)
				if (robot.getColor().equals(color))
					found = true;
		}
		// If every color is in use, color holds the last value and this assertion fails when
		// assertions are enabled.
		assert(!found);
		
		return color;
	}
	
	/**
	 * Executes the next round's sequence of events: - (un)power down robots to
	 * their specified power down state
	 * - deal programming cards to all robots
	 * 
	 * @throws LimitExceededException
	 * 
	 */
	public void newRound() throws LimitExceededException, Exception
	{
		// Once the game has ended nothing is dealt and no notification is sent.
		if (hasEnded())
			return;
		
		// Power-down states are applied before the new round's cards are dealt.
		new ExecutePowerDown(_robotList).execute();
		new DealCards(_robotList, _progCardDeck).execute();
		
		// Observers receive the string "NewRound" as the argument.
		notifyObservers("NewRound");
	}
	
	/**
	 * removes the given Robot from the board, sets its lives to 0
	 * and notifies the observers
	 * @param robot the Robot that will be removed
	 */
	public void removeRobot(Robot_2 robot)
	{
		// The robot leaves the board but stays in the robot list; its tile is looked up from its
		// location after destroy and setLives.
		robot.destroy();
		robot.setLives(0);
		_board.getTile(robot.getLocation()).clearRobot();
		
		// The no-argument call still reaches the overridden notifyObservers(Object) with null, so
		// setChanged runs.
		notifyObservers();
	}

	/**
	 * 
	 * @param value
	 * boolean that represents what to do after a player died while in power down state
	 * 	true to stay powerDown, false to (un)powerDown manually
	 */
	public void stayPoweredDown(boolean value) {
		// true keeps the current state; false clears the local robot's power-down state.
		if (!value) 
			_localRobot.clearPD();
	}

	/**
	 * Returns the time left until all players get damage dealt.
	 * 
	 * @return the result of the _readyTimer object
	 */
	public String getTime() {
		assert (_readyTimer != null);
		return _readyTimer.toString();
	}
	
	/**
	 * setter to set a robot as the winner and the end of a game
	 * @param winner when a robot is passed in it means the game is ended.<br>
	 * and when a null is passed in it means it's not ended (yet)
	 */
	public void setWinner(Robot_2 winner) {
		// A non-null winner marks the game ended; passing null also clears the ended flag.
		_winner = winner;
		setEnded(winner != null);
	}

	/**
	 * method to close a game - clears fields and resets them
	 */
	public void close()
	{
		// Afterwards the board and decks are null, so their getters' assertions fail and update
		// ignores repair points until they are set again. Observers, the timer, the static
		// instance and the ended flag are kept, so a round that ended the game stops; a new
		// board or a load clears the flag.
		_robotList.clear();
		_localRobot = null;
		_board = null;
		_progCardDeck = null;
		_upgradeCardDeck = null;
		_winner = null;
		_upgradeQuestions.clear();
		if (_caretakerList != null)
			_caretakerList.clear();
		_caretakerList = null;
	}
	
	/**
	 * method to communicate if a game has ended or not 
	 * @return boolean true if the game has ended
	 */
	public boolean hasEnded(){
		return _ended;		
	}
	
	/**
	 * set if the game has ended
	 * @param ended
	 */
	public void setEnded(boolean ended){
		_ended = ended;
	}
	
	/**
	 * returns map which links robots with possible
	 * upgrade cards
	 * @return Map<Robot, UpgradeCard> a map linking robots with a possible
	 * upgrade card that the player has yet to confirm
	 */
	public Map<Robot_2, UpgradeCard> getUpgradeQuestions(){
		// This is the live map; entries stay until a caller removes them or close clears it.
		return _upgradeQuestions;
	}

	/**
	 * setter for the localrobot's register cards
	 */
	public void fillRegisters(ProgrammingCard[] registers){
		assert(registers != null);
		// The array must hold exactly ObdaBex_2.REGISTERS cards.
		assert(registers.length == ObdaBex_2.REGISTERS.intValue());
		_localRobot.setRegisters(registers);
	}
	
	/**
	 * getter for the caretakers list in this game
	 * @return a list of caretakers
	 */
	public ArrayList<Caretaker> getCaretakerList(){
		return _caretakerList;
	}
	
	/**
	 * setter for upgrade cards
	 * @param upgradeCard the card for the local robot
	 * calls the robot's setter
	 */
	public void setUpgradeCard(UpgradeCard upgradeCard){
		// null leaves the local robot's upgrade card unchanged.
		if (upgradeCard != null)
			_localRobot.setUpgradeCard(upgradeCard);
	}
	
	//---------------------------------------------//
	//--------------- OBSERVER PATTERN ------------//
	//--------------------------------------------//
	
	/**
	 * method to ask the human player wether to stay 
	 * in power down state
	 * @param robot a human player
	 */
	protected void askToStayPD(Human robot){
		assert (robot != null) : "The robot can't be null!";
		
		// a QuestionMessage is used to ask the user
		// an event id of 0 means the user wants to stay powered down
		ActionListener action = new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Event ID 0 means stay powered down; any other ID clears the power-down state.
				stayPoweredDown(e.getID() == 0);					
			}			
		};
		// The line about dying is prepended only when the robot is dead.
		QuestionMessage question = new QuestionMessage(
				"What do you want to do?",
				(robot.isDead() ? "You died while a power down was announced or executed.\n" : "") 
					+ "Do you want to keep your current power down state?", action);
		notifyObservers(question);
	}

	/**
	 * implemented method of interface Observer
	 */
	@Override
	public void update(Observable o, Object arg) {
		if (arg instanceof RepairPoint) {
			// A closed game has no upgrade deck, so repair point notifications are ignored then.
			if (_upgradeCardDeck == null)
				return;
			
			// Offers a card to the robot standing on the repair point's tile. A later offer to the
			// same robot replaces the earlier one in the map.
			Robot_2 robot = ((RepairPoint)arg).getTile().getRobot();				
			
			//add it to the list -> a map between a robot and a card
			_upgradeQuestions.put(robot, _upgradeCardDeck.getUpgradeCard());
			
		} else if (arg instanceof Human){
			//robot is asked whether to continue in power down
			askToStayPD((Human)arg);										
		}
	}
	
	/**
	 * Overridden method that marks this object as changed before notifying
	 */
	@Override
	public void notifyObservers(Object arg){
		// java.util.Observable only notifies after setChanged, so without it observers would never
		// be called.
		setChanged();
		super.notifyObservers(arg);
	}

}
