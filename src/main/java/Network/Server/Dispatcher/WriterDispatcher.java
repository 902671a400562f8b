package Network.Server.Dispatcher;

import Network.Connection.Connection;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class WriterDispatcher extends Thread {
	
	
	/* maximum size of blocking queue */
	private final static int SIZE_QUEUE = 256;
	
	
	private LinkedBlockingQueue<Object> _sendQueue = null;
	
	
	private AtomicBoolean _keepRunning = null;
	
	
	private Connection _clients[] = null;
	
	
	private Thread _writerThread = null;
	
	
	WriterDispatcher (Connection [] connections) {
		_clients = connections;
		_sendQueue = new LinkedBlockingQueue<Object>(SIZE_QUEUE);
		_keepRunning = new AtomicBoolean(true);
	}
	
	
	/**
	 * Sends queued items to the clients until closed.
	 */
	public void run() {
		
		_writerThread = Thread.currentThread();
		
		assert(null != _clients);
		assert(null != _sendQueue);
		
		try {
			while (_keepRunning.get()) {
				sendItemsToClients();
			}
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
		
	}
	
	
	public void sendItem(Object item) throws InterruptedException {
		assert(null != _sendQueue);
		_sendQueue.put(item);
	}
	
	
	/**
	 * Waits for the next queued item and sends it to every client.
	 */
	private void sendItemsToClients() throws InterruptedException {
		assert(null != _clients);
		assert(null != _sendQueue);
		Object item = _sendQueue.take();
		for (Connection client : _clients) {
			if (null != client) {
				client.sendItem(item);
			}
		}
	}
	
	
	/**
	 * Stops the writer thread and closes all client connections.
	 */
	public void close() {
		assert(null != _clients);
			_writerThread.interrupt();
			_keepRunning.set(false);
		for (Connection client : _clients) {
			if (null != client) {
				client.close();
				client = null;
			}
		}
	}

}
