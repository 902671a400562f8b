/*
 * Accepts up to a fixed number of client connections on one server socket and keeps them in a slot
 * array shared with a dispatcher. open binds the socket, starts the accept loop of this Runnable
 * on a new thread, and then starts the dispatcher over the same array. The accept loop fills that
 * array while the dispatcher already runs. Accepting stops once every slot is filled, when accept
 * throws, or when close closes the socket. close then shuts down the dispatcher.
 */
package Network.Server;

import Network.Connection.Connection;
import Network.ConnectionException;
import Network.Server.Dispatcher.ServerDispatcher;
import Network.TCPConnection;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TCPServer extends TCPConnection implements Runnable {

    private ServerSocket            _serverSocket = null;
    private int				_numClients = 0;
    /**
     * Slot array in which null marks a free slot. The dispatcher receives this same array, so it
     * sees connections as accept adds them.
     */
    private Connection			_clients[] = null;
    private ServerDispatcher          _serverDispatcher = null;
    private AtomicBoolean             _keepRunning = null;
    private Thread                    _acceptThread = null;
    /**
     * creates a server on the standard port for numClients clients
     */
    public TCPServer(int numClients) {
        // The implicit super() call sets the standard port. _serverIP stays null until open
        // records it.
        assert (numClients > 0);
        _numClients = numClients;
        _clients = new Connection[_numClients];
        _keepRunning = new AtomicBoolean(true);
    }

    public TCPServer(int serverPort, int numClients) {
        assert (numClients > 0);
        assert (serverPort > 1024);
        _serverPort = serverPort;
        _numClients = numClients;
        _clients = new Connection[_numClients];
        _keepRunning = new AtomicBoolean(true);

    }

    public String getIPAddress(){
        assert(_serverSocket != null);
        // Holds the local host address set in open, so it is null before open.
        return _serverIP;
    }

    /*
     * accepts _numClients clients
     */
    @Override
    public void run() {
        // Recorded so that close can interrupt the accepting thread.
        _acceptThread = Thread.currentThread();
        while (_keepRunning.get()) {
            try {
                accept();
            } catch (Exception e) { /* connection with clientsocket broken, close server */
                // Any failure stops accepting, including the SocketException that accept throws
                // when close closes the server socket.
                _keepRunning.set(false);
                Thread.currentThread().interrupt();
            }
        }

    }
  
    private void accept() throws Exception{
        assert(_serverSocket != null);
            /*
             * Listens for a connection to be made to this socket. The connection
             * is the client requesting a connection to the server
             * _serverSocket.accept() waits for a client connection.
             */
            Socket clientSocket = _serverSocket.accept();
            /*
             * The server accepted a clientrequest
             */
                
                  //Add channels to the lists
		int numClients = 0;
		boolean clientAdded = false;
		for(int i=0; i< _numClients; i++)
		{
                    // clientAdded lets the new socket fill only the first free slot, while the
                    // loop goes on to count every occupied slot.
                    if(_clients[i] == null && !clientAdded) {
                        _clients[i] = new Connection(clientSocket);
                        try {
                            _clients[i].start();
                        } catch (IOException e) { /* this client is lost: free its slot, accept on */
                            // A connection whose start fails is closed and its slot freed, so it
                            // is not counted and a later client can take that slot.
                            clientSocket.close();
                            _clients[i] = null;
                        }
                        clientAdded = true;
                    }
                    if(_clients[i] != null) {
                        numClients++;
                    }
		}

                  // With three slots, the first accept fills slot 0 and counts 1, and the second
                  // fills slot 1 and counts 2. The third fills slot 2 and counts 3, which equals
                  // _numClients, so the run loop ends. The server socket stays open.
                  if(_numClients == numClients) {
                      _keepRunning.set(false);
                  }
    }

    @Override
    public void open() throws ConnectionException {
        assert(_serverPort != 0);
        //start a new single serversocket
        try {
            _serverSocket = new ServerSocket(_serverPort);
            // Records the local host's address as the value that getIPAddress later returns.
            _serverIP = InetAddress.getLocalHost().getHostAddress();
        } catch (IOException ex) {
            //report to callee

            throw new ConnectionException("Unable to setup a server socket.");
        }

        //accept all the clients
        new Thread(this).start();

        // Started right after the accept thread, so the dispatcher begins while every slot may
        // still be empty.
        _serverDispatcher = new ServerDispatcher(_clients);
        _serverDispatcher.start();
      }

    @Override
    public synchronized void close() throws ConnectionException {
        // a server whose socket could not be opened has nothing to close
        if (_serverSocket == null) {
            return;
        }

        try {
            _keepRunning.set(false);
            _serverSocket.close();
            _acceptThread.interrupt();
            // wait releases this monitor for up to 200 ms, which gives the accept loop time to
            // end. wait is allowed here because close is synchronized.
            wait(WAIT_TIME_BEFORE_SHUTDOWN);
        } catch (IOException ex) {
            Logger.getLogger(TCPServer.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InterruptedException ex) {
            Logger.getLogger(TCPServer.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        try {
            _serverDispatcher.close();
            // Closing a server socket that is already closed has no effect.
            _serverSocket.close();
        } catch (Exception e) {
            //report to callee
            throw new ConnectionException("Unable to breakdown the server socket.");
        }
    }

    @Override
    public void send(Object o) {
        try {
            // An interrupt is swallowed, so the object may not be sent and the caller is not told.
            _serverDispatcher.sendItem(o);
        } catch (InterruptedException ex) {
        }
    }

    @Override
    public Object receive() {
        Object obj = null;
        try {
            // If the wait for an item is interrupted, receive returns null.
            obj = _serverDispatcher.receiveItem();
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
        sb.append("\nnumber of clients that can connect: ");
        sb.append(_numClients);
        return sb.toString();
    }

}
