package Command.Game;

import Command.Command_2;

import ObdaBex.ObdaBex_2;

/**
 * Command class Wait. Makes the current thread wait for a few milliseconds.
 */
public class Wait extends Command_2 {
	/** Int used to store the waiting time in milliseconds */
	private int _wait = ObdaBex_2.WAIT;
	/**
	 * Construct a Wait command with the default wait time.
	 */
	public Wait(){
		
	}
	/**
	 * Construct a Wait command given a wait time
	 * @param wait time a robot has to wait
	 */
	public Wait(int wait){
		assert wait > 0 : "Wait can't be negative or zero!";
		_wait = wait;
	}
	/**
	 * Executes the Wait command
	 */	
	@Override
	public synchronized void execute() {
		try {
			// wait needs this object's monitor, hence the synchronized method. An interrupt ends
			// the pause early and is ignored.
			wait(_wait);
		} catch (InterruptedException ex) {
			//Nothing to do
		}
	}
}
