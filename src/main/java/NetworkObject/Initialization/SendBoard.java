package NetworkObject.Initialization;

import NetworkObject.NetworkObject_2;

/**
 * Command to store the file selected to send to clients and other observers.
 * 
 */
public class SendBoard implements NetworkObject_2 {
	
	
	/* name of the selected file */
	private String _fileName = null;
	
	
	/**
	 * Constructor for the class.
	 * 
	 * @param fileName String name of the file selcted.
	 * 
	 */
	public SendBoard(String fileName) {
		_fileName = fileName;
	}
	
	
	/**
	 * Gets the name of the selected file.
	 * 
	 * @return String name of the file selcted.
	 * 
	 */
	public String getFile() {
		return _fileName;
	}
	
}
