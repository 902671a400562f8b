/*
 * Shared state and rules for every robot: lives, damage, death, position, facing, checkpoint,
 * power down, dealt hand, registers and upgrade. Setters check input with assertions and publish
 * changes through Observable, so damage can cascade into destroy and death into readiness. Cards
 * placed in registers leave the dealt hand, and clearRegisters returns the unlocked ones.
 * Snapshots are copies built by clone and restored field by field through a Memento.
 */
package Robot;

import Deck.ProgrammingDeck.ProgrammingCard;
import Deck.UpgradeDeck.Laser;
import Deck.UpgradeDeck.UpgradeCard;

import ObdaBex.ObdaBex_2;

import Robot.Memento.Memento;

import Utils.Direction;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

public class Robot_2 extends Observable implements Serializable
{		
	protected int _id;
	protected String _name;
	protected RobotColor _color;	
	private int _lives;	
	private int _damagePoints;
	private boolean _dead;	
	private Direction _direction;
	private Point _location;
	private Point _archiveMarker;
	private int _checkpoint;	
	private boolean _ready;
	private PowerDown _powerDown;	
	private ArrayList<ProgrammingCard> _dealtCards;
	private ProgrammingCard[] _registers;
	private UpgradeCard _upgrade;
		
	/**
	 * Fields get defaults first, then the asserting setters store id, name and colour; a robot
	 * starts facing north with full life tokens, no damage, empty registers and a Laser upgrade.
	 */
	protected Robot_2(int id, String name, RobotColor color) 
	{		
		_id = 0;
		_name = null;
		_color = null;	
		_lives = ObdaBex_2.LIFE_TOKENS;	
		_damagePoints = 0;
		_dead = false;	
		_direction = Direction.NORTH;
		_location = null;
		_archiveMarker = null;
		_checkpoint = 0;	
		_ready = false;
		_powerDown = null;	
		_dealtCards = null;
		_registers = new ProgrammingCard[ObdaBex_2.REGISTERS];
		_upgrade = new Laser();
			
		setId(id);
		setName(name);
		setColor(color);
	}
	
	public void stayPoweredDown() {};
	
	///////////////
	// FUNCTIONS //
	///////////////
	
	public final void setId(int id)
	{
		assert id > 0 : "The id of a robot can't be negative or zero!";
		_id = id;
	}
	
	public final void setName(String name)
	{		
		assert name != null : "The name of a robot can't be null!";
		assert !name.isEmpty() : "The name of a robot can't be empty!";
		_name = name;
	}
	
	public final void setColor(RobotColor color)
	{
		assert color != null : "The color of a robot can't be null!";
		_color = color;
	}
	
	public int getId()
	{
		return _id;
	}
	
	public String getName()
	{
		return _name;
	}
	
	public RobotColor getColor()
	{
		return _color;
	}
	
	public int getLives()
	{
		return _lives;
	}
	
	/**
	 * Reaching zero lives also marks the robot dead, which in turn sets it ready.
	 */
	public void setLives(int lives)
	{
		assert lives >= 0 : "The number of lives can't be negative!";
		_lives = lives;
		if (_lives == 0)
		{
			setDead(true);
		}
		notifyObservers("LifeTokens");
	}
	
	public boolean hasNoLives()
	{
		return _lives <= 0;
	}
	
	public int getDamagePoints()
	{
		return _damagePoints;
	}
	
	/**
	 * Clamps into 0..DAMAGE_POINTS; hitting the maximum calls destroy (life lost, dead, upgrade
	 * reset to Laser, "LifeTokens" sent) instead of sending the damage count. Example: adding 5 to
	 * DAMAGE_POINTS - 2 clamps to the maximum and destroys.
	 */
	public void setDamagePoints(int damagePoints)
	{
		if (damagePoints < 0)
		{
			damagePoints = 0;
		}
		else if (damagePoints > ObdaBex_2.DAMAGE_POINTS)
		{
			damagePoints = ObdaBex_2.DAMAGE_POINTS;
		}
		
		_damagePoints = damagePoints;
		
		if (damagePoints == ObdaBex_2.DAMAGE_POINTS)
		{
			destroy();
		}
		else
		{
			notifyObservers(damagePoints);
		}
	}
	
	public void clearDamagePoints()
	{
		setDamagePoints(0);
	}
	
	public void addDamagePoints(int damagePoints)
	{
		setDamagePoints(_damagePoints + damagePoints);
	}
	
	/**
	 * A powered-down robot keeps its damage and gains DAMAGE_ON_REVIVE; otherwise damage becomes
	 * exactly that amount. If the addition reaches the maximum, destroy runs and costs a life, and
	 * the final setDead(false) still marks the robot alive.
	 */
	public void revive()
	{
		if (isPoweredDown())
		{
			addDamagePoints(ObdaBex_2.DAMAGE_ON_REVIVE);
		}
		else
		{
			setDamagePoints(ObdaBex_2.DAMAGE_ON_REVIVE);
		}
		stayPoweredDown();
		setDead(false);
	}
	
	public void destroy()
	{
		_lives--;
		setDead(true);
		setUpgradeCard(new Laser());
		notifyObservers("LifeTokens");
	}

	public boolean isDead()
	{
		return _dead;
	}
	
	/**
	 * A dead robot is reported ready; setting dead to false leaves the ready flag unchanged.
	 */
	public void setDead(boolean dead)
	{
		_dead = dead;
		if (dead) 
		{
			setReady(true);
		}
	}
	
	public Point getLocation()
	{
		return _location;
	}
	
	/**
	 * The first location ever set also becomes the archive marker; later moves leave the marker
	 * alone. The Point is stored as given, not copied.
	 */
	public void setLocation(Point location)
	{
		assert location != null && location.x >= 0 && location.y >= 0 : "The given location isn't valid";
		_location = location;
		
		if (_archiveMarker == null)
		{
			setArchiveMarker(location);
		}
	}
	
	public Direction getDirection()
	{
		return _direction;
	}
	
	public void setDirection(Direction direction)
	{
		assert direction != null : "The direction can't be null!";
		assert direction != Direction.MIDDLE : "The direction can't be MIDDLE!";
		
		_direction = direction;
	}
	
	public int getCheckpoint()
	{
		return _checkpoint;
	}
	
	public void setCheckpoint(int id)
	{
		assert id > 0 : "The id of checkpoint can't be negative or zero!";
		_checkpoint = id;
	}
	
	public Point getArchiveMarker()
	{
		return _archiveMarker;
	}
	
	public void setArchiveMarker(Point location)
	{
		assert location != null && location.x >= 0 && location.y >= 0 : "The given location isn't valid";
		_archiveMarker = location;
	}
	
	public boolean isReady()
	{
		return _ready;
	}
	
	public void setReady(boolean ready)
	{
		_ready = ready;
		notifyObservers(null);
	}
	
	/**
	 * Replaces any earlier announcement with a fresh power down that is neither executed nor
	 * extended.
	 */
	public void announcePD()
	{
		_powerDown = new PowerDown();
		notifyObservers("PowerDown");
	}
	
	public boolean hasAnnouncedPD()
	{
		return _powerDown != null;
	}
	
	public void clearPD()
	{
		_powerDown = null;
		notifyObservers("PowerDown");
	}
	
	public void powerDown()
	{
		assert hasAnnouncedPD() : "PowerDown hasn't been announced yet!";
		_powerDown.execute();
	}
	
	public boolean isPoweredDown()
	{
		return hasAnnouncedPD() && _powerDown.isExecuted();
	}
	
	public PowerDown getPowerDown()
	{
		return _powerDown;
	}
	
	/**
	 * Ignored without an announcement; before the power down is executed the flag is forced to
	 * false.
	 */
	public void setExtendedPD(boolean extended)
	{
		if (!hasAnnouncedPD())
		{
			return;
		}
		_powerDown.setExtended(isPoweredDown() ? extended : false);
	}
	
	public boolean isExtendedPD()
	{
		return isPoweredDown() && _powerDown.isExtended();
	}
	
	public ArrayList<ProgrammingCard> getDealtCards()
	{
		return _dealtCards;
	}
	
	public void setDealtCards(ArrayList<ProgrammingCard> cards)
	{
		assert cards != null : "List of cards can't be null!";
		_dealtCards = cards;
	}
	
	public void clearDealtCards()
	{
		_dealtCards = null;
	}
		
	public ProgrammingCard[] getRegisters()
	{
		return _registers;
	}
	
	/**
	 * Each non-null card in the new array is removed from the dealt hand, if a hand exists.
	 */
	public void setRegisters(ProgrammingCard[] registers)
	{
		assert registers != null : "The registers can't be null!";
		assert registers.length == ObdaBex_2.REGISTERS : "The set of registers doesn't have a valid length!";
		_registers = registers;
		for (ProgrammingCard card : _registers)
		{
			lockProgrammingCard(card);
		}
	}
	
	/**
	 * The card leaves the dealt hand when a hand exists; the slot is overwritten without returning
	 * its old card to the hand.
	 */
	public void setRegister(int index, ProgrammingCard card)
	{
		assert card != null : "The registers can't be null!";
		assert index >= 0 && index < _registers.length : "The index is invalid!";
		
		_registers[index] = card;
		if (_dealtCards != null)
		{
			lockProgrammingCard(card);
		}
	}
	
	/**
	 * Returns to the dealt hand the registers damage has not locked, and needs a non-null hand.
	 * Locking starts once damage exceeds the surplus of dealt cards over registers and takes
	 * registers from the end: with a hand 4 cards larger than the registers, 6 damage locks 2, so
	 * all but the last 2 return. The register array keeps its cards.
	 */
	public void clearRegisters()
	{
		int lockedRegisters = _damagePoints - (ObdaBex_2.DEALT_CARDS - ObdaBex_2.REGISTERS);
		if (lockedRegisters < 0) 
		{
			lockedRegisters = 0;
		}
		
		for (int i = 0; i < ObdaBex_2.REGISTERS - lockedRegisters; i++) 
		{
			_dealtCards.add(_registers[i]);
		}
	}
	
	public UpgradeCard getUpgradeCard()
	{
		return _upgrade;
	}
	
	public void setUpgradeCard(UpgradeCard upgrade)
	{
		assert upgrade != null : "The upgrade can't be null!";
		_upgrade = upgrade;
		notifyObservers("UpgradeCard");
	}
	
	public String getImagePath()
	{
		return "Resources/Images/Robot/" + _color.toString().toLowerCase() + _direction.toString() + ".png";
	}
	
	/**
	 * ROTATE_RIGHT steps to next(), UTURN to opposite(); any other accepted degree steps to
	 * prev().
	 */
	public void rotate(int degree)
	{
		assert degree > 0 && degree % 90 == 0 && degree % 360 != 0 : "Degree has to be a positive value, equaling 90, 180 or 270 degrees!";
		if (degree == ObdaBex_2.ROTATE_RIGHT)
		{
			setDirection(getDirection().next());
		}
		else if (degree == ObdaBex_2.UTURN)
		{
			setDirection(getDirection().opposite());
		}
		else
		{
			setDirection(getDirection().prev());
		}
	}
	
	/**
	 * The snapshot is a clone with its own copies of hand, registers, power down and upgrade.
	 */
	public Memento saveToMemento()
	{
		return new Memento(clone());
	}
	 
	public void restoreFromMemento(Memento memento)
	{
		if (memento != null) 
		{
			restoreState(memento.getState());
		}
	}
	
	/**
	 * Sets the changed flag first, because Observable only delivers while that flag is set; every
	 * call here therefore reaches the observers.
	 */
	@Override
	public void notifyObservers(Object object)
	{
		setChanged();
		super.notifyObservers(object);
	}
		
	/**
	 * The copy is a fresh Observable with no observers, so the setter notifications during copying
	 * reach no one.
	 */
	protected Robot_2 clone()
	{		
		Robot_2 robot = new Robot_2(_id, _name, _color);
		clone(robot);
		return robot;
	}
	
	protected void clone(Robot_2 robot)
	{		
		cloneHealth(robot);
		cloneLocation(robot);
		cloneCP(robot);
		clonePD(robot);
		clonePC(robot);		
		cloneUC(robot);
	}
	
	private void cloneHealth(Robot_2 robot)
	{
		robot.setLives(_lives);
		// Set directly: at full damage the setter would destroy the copy and cost it a life.
		robot._damagePoints = _damagePoints;
		robot.setDead(_dead);
	}
	
	private void cloneLocation(Robot_2 robot)
	{
		robot.setDirection(_direction);
		if (_location != null) 
		{
			robot.setLocation(_location);
		}
		// Runs after setLocation, which may have set the marker to the location, so the real
		// marker overwrites it.
		if (_archiveMarker != null) 
		{
			robot.setArchiveMarker(_archiveMarker);
		}
	}
	
	private void cloneCP(Robot_2 robot)
	{
		// Zero means no checkpoint has been reached and would fail the setter's assertion.
		if (_checkpoint > 0) 
		{
			robot.setCheckpoint(_checkpoint);
		}
	}
	
	private void clonePD(Robot_2 robot)
	{
		// Set directly so the copy keeps the same executed and extended flags, which announcePD
		// would reset.
		if (_powerDown != null) 
		{
			robot.setPowerDown(_powerDown.clone());
		}
	}

	private void clonePC(Robot_2 robot)
	{
		if (_dealtCards != null) 
		{
			ArrayList<ProgrammingCard> list = new ArrayList<ProgrammingCard>();
			for (ProgrammingCard card : _dealtCards) 
			{
				list.add(card.createClone());
			}
			robot.setDealtCards(list);			
		}
		
		if (_registers != null) 
		{
			ProgrammingCard[] list = new ProgrammingCard[_registers.length];
			for (int i = 0; i < _registers.length; i++) 
			{
				if (_registers[i] == null) 
				{
					list[i] = null;
				}
				else
				{
					list[i] = _registers[i].createClone();
				}
			}
			// setRegisters then removes each register clone from the copied hand, matching by
			// equals.
			robot.setRegisters(list);			
		}
	}
	
	private void cloneUC(Robot_2 robot)
	{
		robot.setUpgradeCard(_upgrade.createCopy());
	}
	
	private void restoreState(Robot_2 robot)
	{
		// Bypasses the setters, so no clamping, destroy or per-field notifications happen. The
		// hand, registers and power down are copied, so later changes leave the snapshot as it
		// was. Id, name and colour stay unchanged.
		_lives = robot.getLives();
		_damagePoints = robot.getDamagePoints();
		_dead = robot.isDead();
		_direction = robot.getDirection();
		_location = robot.getLocation();
		_archiveMarker = robot.getArchiveMarker();
		_checkpoint = robot.getCheckpoint();
		_powerDown = robot.getPowerDown() == null ? null : robot.getPowerDown().clone();
		_dealtCards = robot.getDealtCards() == null ? null : new ArrayList<ProgrammingCard>(robot.getDealtCards());
		// A new array, but the card objects are shared with the snapshot.
		_registers = robot.getRegisters().clone();
		_upgrade = robot.getUpgradeCard();
		notifyObservers("All");
	}
	
	private void setPowerDown(PowerDown powerDown)
	{
		_powerDown = powerDown;
	}
	
	/**
	 * A null card or a missing hand is ignored; List.remove drops only the first equal card.
	 */
	private void lockProgrammingCard(ProgrammingCard progCard)
	{
		if (progCard != null && _dealtCards != null) 
		{
			_dealtCards.remove(progCard);
		}
	}
}
