package Network;

/**
 * This is the abstract class for the following TCP communication classes:
 * TCPClient &
 * TCPServer
 */
public abstract class TCPConnection {

    protected static final int WAIT_TIME_BEFORE_SHUTDOWN = 200;//milliseconds
    protected static final int STANDARD_PORT = 6666;
    protected String  _serverIP = null;
    protected int     _serverPort = 0;

    protected TCPConnection() {
        _serverPort = STANDARD_PORT;
    }

    /**
     * For clients:
     * @param serverIP
     * specify the ipaddress of the server the client wil connect to
     */
    protected TCPConnection(String serverIP) {
        assert(serverIP != null);
        assert(!serverIP.equals(""));
        _serverIP = serverIP;
        _serverPort = STANDARD_PORT;
    }

    /**
     * For clients:
     * @param serverIP
     * the ipaddress of the server the client will connect to
     * @param serverPort
     * the port to which the client will connect.
     * The port of the server should be the same port as the clients are looking for.
     * be sure to choose one higher then 1024.
     */
    protected TCPConnection(String serverIP, int serverPort) {
        assert(serverIP != null);
        assert(!serverIP.equals(""));
        assert(serverPort > 1024);
        assert(serverPort < 65635);
        _serverIP = serverIP;
        _serverPort = serverPort;
    }

    /**
     * For clients:
     * Method to connect to the server with the given serverIP
     * (and the given port - or if none given the standardport).
     * If no server can be reached an exception is thrown.
     */
    public abstract void open() throws ConnectionException;

    /**
     * Method to disconnect the connection.
     */
    public abstract void close() throws ConnectionException;

    /**
     * @param obj
     * Send an object over the network.
     */
    public abstract void send(Object obj);

    /**
     * @return
     * read an object from the network,
     * Note: this is an blocking method call
     */
    public abstract Object receive();

}
