/*
 * Player-controlled robot: the choice to stay powered down goes to observers, which receive the
 * robot itself, and cloning keeps the Human type.
 */
package Robot;

public class Human extends Robot_2
{			
	public Human(int id, String name, RobotColor color)
	{
		super(id, name, color);
	}
	
	@Override
	public void stayPoweredDown() 
	{
		if (hasAnnouncedPD())
		{
			notifyObservers(this);
		}
	}
	
	@Override
	public Human clone() 
	{
		Human robot = new Human(_id, _name, _color);
		clone(robot);
		return robot;
	}
}
