package Command.Game;

import Command.Command_2;

import Game.LocalGame;

import Robot.Robot_2;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Command class SaveGame. Saves the game to a given filename.
 */
public class SaveGame extends Command_2{
	/** LocalGame used to store the Game */
	private LocalGame _game = null;
	/** String used to store the filename */
	private String _filename = null;
	/**
	 * Construct a SaveGame command given a game and filename
	 * @param game game used for saving
	 * @param filename filename used for saving
	 */
	public SaveGame(LocalGame game, String filename){
		assert game != null;
		assert filename != null;
		_game = game;
		_filename = filename;
	}
	/**
	 * Executes the SaveGame command
	 */
	@Override
	public void execute() throws  FileNotFoundException, IOException {
		FileOutputStream  fos = new FileOutputStream(_filename);
        ObjectOutputStream oos = new ObjectOutputStream(fos);
        // Write order is board, each robot, programming deck, upgrade deck. No robot count is
        // written, because LoadGame reads to the end and sorts the objects by type. Each object
        // must be Serializable, or writeObject throws NotSerializableException.
        oos.writeObject(_game.getBoard());
        for(Robot_2 robot : _game.getRobotList()){
        	oos.writeObject(robot);        	
        }
        oos.writeObject(_game.getProgrammingDeck());
        oos.writeObject(_game.getUpgradeDeck());
        oos.flush();
        oos.close();
	}
}
