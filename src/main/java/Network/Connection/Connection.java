/*
 * Wraps one socket in a writer thread and a reader thread, each with its own bounded queue. start
 * must run before sendItem, takeItem or pollItem. close stops both threads and clears their
 * references, so sendItem afterwards drops its item.
 */
package Network.Connection;

import java.io.IOException;
import java.net.Socket;

public class Connection {


    private Socket             _clientSocket = null;
    private ReaderThread       _reader = null;
    private WriterThread       _writer = null;
    
    public Connection(Socket clientSocket){
        _clientSocket = clientSocket;
    }

    public void start() throws IOException{
        //asserts
        assert(_clientSocket != null);
        //make reading and writing threads
        _writer = new WriterThread(this, _clientSocket);
        // The writer is built first because its constructor opens the object output stream, which
        // sends the header the peer's input stream waits for. The reader opens its input stream on
        // its own thread, so start does not block waiting for the peer.
        _writer.start();
        _reader = new ReaderThread(_clientSocket);
        _reader.start();
    }

    public void sendItem(Object item) throws InterruptedException{
        // close may run on another thread meanwhile: a closed connection drops the item
        WriterThread writer = _writer;
        if (writer != null){
            writer.addItemToSendQueue(item);
        }
    }

    public Object takeItem() throws InterruptedException{
        assert(_reader != null);
        return _reader.takeItem();
    }

    public void close(){
        assert(_reader != null);
        assert(_writer != null);
        if (_reader != null){
            _reader.close();
        }
        if (_writer != null){
            _writer.close();
        }
        _reader = null;
        _writer = null;
    }

    public boolean isOpen(){
        if (_clientSocket.isClosed()){
            close();
            return false;
        }else {
            return true;
        }
    }

    /**
     * Waits at most the reader's poll time and returns null if no object arrived in that time.
     */
    public Object pollItem() throws InterruptedException,
                                     NullPointerException{
        assert(_reader != null);
        return _reader.pollItem();
    }
}
