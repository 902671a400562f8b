/*
 * Runs one reader thread and one writer thread over a shared client array; start() creates both,
 * and must run before sendItem (queues a broadcast to clients) or receiveItem (blocks for the next
 * item read from any client).
 */
package Network.Server.Dispatcher;

import Network.Connection.Connection;

public class ServerDispatcher {
	
	
	private ReaderDispatcher _reader = null;
	
	
	private WriterDispatcher _writer = null;
	
	
	private Connection _clients[] = null;
	
	
	public ServerDispatcher(Connection connections[]) {
		// The reader nulls out closed clients in this same array, so the writer then skips them.
		_clients = connections;
	}
	
	
	/**
	 * Starts the reader and writer threads for the clients.
	 */
	public void start() {
		
		/* make sure no old reader and writer threads are open */
		assert(null == _reader);
		assert(null == _writer);
		
		_reader = new ReaderDispatcher(_clients);
		_reader.start();
		
		_writer = new WriterDispatcher(_clients);
		_writer.start();
		
	}
	
	
	public void sendItem(Object item) throws InterruptedException {
		assert(null != _writer);
		_writer.sendItem(item);
	}

	
	public Object receiveItem() throws NullPointerException, InterruptedException {
		assert(null != _reader);
		return _reader.receiveItem();
	}
	
	
	public void close() {
		assert(null != _reader);
		assert(null != _writer);
		_reader.close();
		_writer.close();
	}
	
}
