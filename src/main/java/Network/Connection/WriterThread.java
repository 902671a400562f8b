/*
 * Drains a bounded send queue of 256 objects on its own thread and writes each one to the socket
 * as a serialized object. Callers enqueue through addItemToSendQueue, which blocks while the queue
 * is full. A write failure, an interrupt or close stops the loop and closes the socket.
 */
package Network.Connection;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WriterThread extends Thread {

    //constants
    private static final int               SIZE_QUEUE = 256;

    private LinkedBlockingQueue<Object>    _sendQueue = null;
    
    private ObjectOutputStream	           _objectStream = null;
    private Socket				           _socket = null;
    private AtomicBoolean	               _keepRunning = null;
    private Thread                         _writerThread = null;
    private Connection                     _parent = null;

    WriterThread(final Connection parent,
                 final Socket socket) throws IOException {
        assert(socket != null);
        _parent = parent;
        _socket = socket;
        _sendQueue = new LinkedBlockingQueue<>(SIZE_QUEUE);
        // Opened in the constructor, so the stream header goes out as soon as Connection.start
        // creates the writer. An IOException here reaches Connection.start, which reports it to
        // its caller.
        _objectStream = new ObjectOutputStream(_socket.getOutputStream());
        _keepRunning = new AtomicBoolean();
        _keepRunning.set(true);
    }

    @Override
    public void run(){
        _writerThread = Thread.currentThread();
        //keep sending objects from the client

        try {
        while(_keepRunning.get()){
                sendItem();
        }
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        close(); //final cleanup
    }

    private void sendItem() throws InterruptedException{
        assert(_sendQueue != null);
        assert(_objectStream != null);
        Object tmp = null;
        try {
            tmp = _sendQueue.take();
            _objectStream.writeObject(tmp);
            // Flushing after every object stops it from sitting in the stream buffer while the
            // peer's readObject waits for it.
            _objectStream.flush();
        } catch (IOException ex) {
            /* exception in the _objectStream
                   - the _objectStream has closed down
                   - the item is not sent
                   */
            close();
        }
    }

    public void close(){
        /*close the thread*/
        _keepRunning.set(false);
        try {
            // Without the interrupt, a run blocked in take on an empty queue would not see
            // _keepRunning turn false until the next item arrived.
            if (_writerThread.isAlive()) {
                _writerThread.interrupt();
            }
            if (_socket != null && !_socket.isClosed()) {
                _socket.close();
            }
        } catch (IOException ex) {
            Logger.getLogger(WriterThread.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void addItemToSendQueue(Object item) throws InterruptedException {
        assert(_sendQueue != null);
		// Blocks while 256 items are queued but not yet written.
		_sendQueue.put(item);
    }
}
