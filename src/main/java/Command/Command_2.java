package Command;

/**
 * Abstract class Command_2. The base of every command: a command holds what it
 * needs and does its work when it is executed.
 */
public abstract class Command_2 {
	/**
	 * Executes the command. Subclasses narrow the exceptions they throw.
	 * @throws Exception when the command can't be executed
	 */
	public abstract void execute() throws Exception;
}
