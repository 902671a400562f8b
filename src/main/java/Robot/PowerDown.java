/*
 * Power-down state of one robot: whether it has been carried out and whether it is extended; the
 * private constructors exist so clone can copy both flags.
 */
package Robot;

import java.io.Serializable;

public class PowerDown implements Serializable
{
	private boolean _executed;
	private boolean _extended;
	
	public PowerDown()
	{
		_executed = false;
		_extended = false;
	}
	
	private PowerDown(boolean executed)
	{
		this();
		_executed = executed;
	}
	
	private PowerDown(boolean executed, boolean extended)
	{
		this(executed);
		_extended = extended;
	}
	
	public boolean isExecuted()
	{
		return _executed;
	}
	
	public void execute()
	{
		_executed = true;
	}
	
	public void setExtended(boolean extended)
	{
		_extended = extended;
	}
	
	public boolean isExtended()
	{
		return _extended;
	}
	
	@Override
	public PowerDown clone()
	{
		return new PowerDown(_executed, _extended);
	}
}
