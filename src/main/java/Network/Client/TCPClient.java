package Network.Client;

import Network.Connection.Connection;
import Network.ConnectionException;
import Network.TCPConnection;

import java.io.IOException;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TCPClient extends TCPConnection {

	static Socket _clientSocket = null;
	private Connection _clientThread = null;

	/**
	 * Create a client for the server at serverIP
	 */
    public TCPClient(final String serverIP) {
        super(serverIP);
    }

    /**
     * Create a client for the server at serverIP on serverPort
	 */
    public TCPClient(final String serverIP, final int serverPort) {
        super(serverIP, serverPort);
    }

    /**
     * For clients:
     * Method to connect to a server with the given serverIP
     * (and the given port - or if none given the standardport).
     *
     * If no server can be reached an exception is thrown.
     */
    @Override
	public void open() throws ConnectionException {
            assert(_serverIP != null);
            assert(_serverPort != 0);

            /*try to connect to a server*/
            try {
                _clientSocket = new Socket(_serverIP, _serverPort);
            } catch (Exception e) {
                throw new ConnectionException("Unable to connect to the server.");
            }

            /*start a client thread connected to the socket of the server*/
            _clientThread = new Connection(_clientSocket);
        try {
            _clientThread.start();
        } catch (IOException ex) {
            Logger.getLogger(TCPClient.class.getName()).log(Level.SEVERE, null, ex);
            throw new ConnectionException("Unable to connect to the server.");
        }
        }

    /**
     * For clients:
     * method to disconnect the connection.
     */
    @Override
	public synchronized void close(){
            try {
                wait(WAIT_TIME_BEFORE_SHUTDOWN);
            } catch (InterruptedException ex) {
                Logger.getLogger(TCPClient.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (_clientThread != null) {
                _clientThread.close();
            }
        }

    /**
     * Send an object over the network.
     */
    @Override
	public void send(Object o){
            try {
                _clientThread.sendItem(o);
            } catch (InterruptedException ex) {
            }
        }

    /**
     * read an object from the network, or block until one is available
     */
    @Override
	public Object receive(){
        Object obj = null;

            try {
                obj = _clientThread.takeItem();
            } catch (InterruptedException ex) {
            }
                return obj;
        }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("serverIP: ");
        sb.append(_serverIP);
        sb.append("\nserverPort: ");
        sb.append(_serverPort);
        return sb.toString();
    }

}
