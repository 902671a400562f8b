package Network;

/**
 * Represents an exception of the Network package.
 */
public class ConnectionException extends Exception {

	public ConnectionException() {
		super();
	}

	/**
         * Constructs a new exception with the specified detail message.
         *
         * @param message the detail message
         */
        public ConnectionException(String message) {
            super(message);
        }
}
