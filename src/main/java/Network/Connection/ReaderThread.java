/*
 * Reads serialized objects from a socket on its own thread and stores them in a bounded queue of
 * 256. Other threads take them from the queue, either blocking or polling with a 50 ms limit. A
 * read failure, an interrupt or close stops the loop and closes the socket.
 */
package Network.Connection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReaderThread extends Thread {

    //constants
    private static final int			SIZE_QUEUE = 256;
    /**
     * Upper bound in milliseconds that pollItem waits for an object.
     */
    private static final long		POLL_WAIT_TIME = 50;//milliseconds

    private LinkedBlockingQueue<Object> _receiveQueue = null;
    
    private ObjectInputStream           _objectStream = null;
    private Socket                      _socket = null;
    private AtomicBoolean               _keepRunning = null;
    private Thread                      _readerThread = null;

    ReaderThread(final Socket socket) {
        assert(socket != null);
        _socket = socket;
        // Bounded, so put in receiveObject blocks once 256 unread objects are waiting, and the
        // reader stops pulling from the socket until a consumer takes one.
        _receiveQueue = new LinkedBlockingQueue<>(SIZE_QUEUE);
        _keepRunning = new AtomicBoolean();
        _keepRunning.set(true);
    }

    @Override
    public void run(){
        //remember the current thread
        _readerThread = Thread.currentThread();

        //keep listening for objects from the client
        if (_objectStream == null) {
            // Built here on the reader's own thread because the ObjectInputStream constructor
            // blocks until the peer's stream header arrives. If building it fails, close has
            // already cleared _keepRunning, so the loop below is skipped.
            initInputStream();
        }
        try {
            while (_keepRunning.get()){
                receiveObject();
            }
        } catch (InterruptedException ex) {
            // Restores the interrupt flag that close uses to wake a put blocked on a full queue,
            // then falls through to close.
            Thread.currentThread().interrupt();
        }
        close();
    }

    public void close(){
        /*close the thread if not already done*/
        _keepRunning.set(false);
        try {
            // Interrupting wakes a put blocked on a full queue. A readObject blocked on the socket
            // is ended instead by closing the socket below, which makes it throw IOException.
            if (_readerThread.isAlive()) {
                _readerThread.interrupt();
            }
            if (_socket != null && !_socket.isClosed()) {
                _socket.close();
            }
        } catch (IOException ex) {
            Logger.getLogger(WriterThread.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void initInputStream(){
        assert(_socket != null);
        assert(_objectStream == null);
        //init input stream
        try {
                if (!_socket.isClosed()) {
                    _objectStream = new ObjectInputStream(_socket.getInputStream());
                }
        } catch (IOException ex) {
            Logger.getLogger(ReaderThread.class.getName()).log(Level.SEVERE, null, ex);
            close();
        }
    }

    private void receiveObject() throws InterruptedException{
        assert(_objectStream != null);
        assert(_receiveQueue != null);
        //read object from input stream
        Object tmp = null;
        try {
            // Blocks until one whole object arrives. An IOException, including end of stream when
            // the peer closes, ends the connection. An unknown class only loses that one object,
            // and reading goes on.
            tmp = _objectStream.readObject();
            _receiveQueue.put(tmp);
        } catch (IOException ex){
            //The input stream has broken down
            close();
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ReaderThread.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
  
    public Object pollItem() throws NullPointerException,
                                    InterruptedException{
        assert(_receiveQueue != null);
        return _receiveQueue.poll(POLL_WAIT_TIME, TimeUnit.MILLISECONDS);
    }

    public Object takeItem() throws InterruptedException{
        assert(_receiveQueue != null);
        // Blocks until an object is queued. Nothing is queued when the connection ends, so after
        // that a take waits until its thread is interrupted.
        return _receiveQueue.take();
    }
}
