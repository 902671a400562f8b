package ObdaBex;

import Gui.MainWindow;

import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

/**
 * The controller for the entire software front end. The software begins 
 * by calling the main method in the class. The main method then begins calling
 * the MainWindow.
 * 
 */
public final class ObdaBex_2 {

	/* constant variables used by the classes */
	public static final Integer DAMAGE_ON_REVIVE = 2;
	public static final Integer ROTATE_LEFT = 270;
	public static final Integer UTURN = 180;
	public static final Integer ROTATE_RIGHT = 90;
	public static final Integer MIN_ROBOTS = 2;
	public static final Integer MAX_ROBOTS = 8;
	public static final Integer REGISTERS = 5;
	public static final Integer DEALT_CARDS = 9;
	public static final Integer LIFE_TOKENS = 3;
	public static final Integer DAMAGE_POINTS = 10;
	public static final Integer LASER_POWER = 1;
	public static final Integer NAME_LENGTH = 15;
	public static final Integer TIME_LAST_PLAYER = 30;
	public static final String TIME_LAST_PLAYER_EMPTY = "";
	public static final Integer NUM_PLAYERS_TIMER = 1;
	
	public static final String FILE_EXTENSION = "rr";
	public static final String FILE_EXTENSION_DOT = "." + FILE_EXTENSION;

	/* time to wait before continuing in milliseconds */
	public static final int WAIT = (int)(0.5 * 1000);

	/* a hashmap to all buffered images */
	public static Map<String, BufferedImage> bufferedImages = new HashMap<String, BufferedImage>();
	
	
	/**
	 * This constructor is private to prevent others from making this class.
	 */
	private ObdaBex_2() { }
	
	
	/**
	 * Main method to begin the main window or game window.
	 * @param args Arguments for running the main.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				new MainWindow().setVisible(true);
			}
		});
	}
	
}
