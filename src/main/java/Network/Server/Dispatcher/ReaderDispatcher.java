package Network.Server.Dispatcher;

import Network.Connection.Connection;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class ReaderDispatcher extends Thread {
	
	
	/* size of blocking queue */
	private static final int SIZE_QUEUE = 256;
	
	
	/* time to wait before continue execution */
	private static final long POLL_WAIT_TIME = 50;
	
	
	private LinkedBlockingQueue<Object> _receiveQueue = null;
	
	
	private AtomicBoolean _keepRunning = null;
	
	
	private Connection _clients[] = null;
	
	
	private Thread _readerThread = null;
	
	
	ReaderDispatcher(Connection connections[]) {
		_clients = connections;
		_receiveQueue = new LinkedBlockingQueue<Object>(SIZE_QUEUE);
		_keepRunning = new AtomicBoolean(true);
	}

	/**
	 * Moves items received from the clients into the receive queue until closed.
	 */
	public void run() {
		
		_readerThread = Thread.currentThread();
		
		try {
			while (_keepRunning.get()) {
				receiveItemsFromClients();
			}
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
		
	}

	public Object receiveItem() throws InterruptedException {
		assert(null != _receiveQueue);
		return _receiveQueue.take();
	}
	
	/**
	 * Stops the reader thread and closes all client connections.
	 */
	public void close() {
		assert(null != _clients);
			_readerThread.interrupt();
			_keepRunning.set(false);
		for (Connection client : _clients) {
			if (null != client) {
				client.close();
				client = null;
			}
		}
	}
	
	
	/**
	 * Polls every open client once and drops clients whose connection is closed.
	 */
	private void receiveItemsFromClients() throws InterruptedException {
		
		assert(null != _clients);
		assert(null != _receiveQueue);
		
		Object received = null;
		for (int i = 0; i < _clients.length; i++) {
			if (null != _clients[i] && _clients[i].isOpen()) {
				try {
					received = _clients[i].pollItem();
					_receiveQueue.put(received);
				} catch (NullPointerException ex) {
					/* Do nothing */
				}
			} else if (null != _clients[i] && !_clients[i].isOpen()) {
				_clients[i] = null;
			}
		}
	}
	
}
