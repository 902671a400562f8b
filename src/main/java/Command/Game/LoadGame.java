package Command.Game;

import Board.Board_2;

import Command.Command_2;

import Deck.ProgrammingDeck.ProgrammingDeck;
import Deck.UpgradeDeck.UpgradeDeck;

import Exceptions.IllegalColorException;
import Exceptions.IllegalNameException;
import Exceptions.InvalidDataException;

import Game.LocalGame;

import Robot.Human;
import Robot.Robot_2;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.security.CodeSource;
import java.util.ArrayList;

import javax.naming.LimitExceededException;

/**
 * Command class LoadGame. Loads the game from a given filename.
 */

public class LoadGame extends Command_2{
	/** Arraylist used to store the robotList */
	private ArrayList<Robot_2> _robotList = null;
	/** String used to store the filename */
	private String _filename = null;
	/** LocalGame used to store the Game */
	private LocalGame _game = null;
	/**
	 * Construct a LoadGame command given a game and filename
	 * @param game game used for loading
	 * @param filename filename used for loading
	 */
	public LoadGame(LocalGame game, String filename){
		assert game != null;
		assert filename != null;
		_filename = filename;
		_game = game;
		// Loaded robots are appended to this list, which is not cleared here, so the game must
		// start with no robots.
		_robotList = game.getRobotList();
		assert _robotList != null;
	}
	/**
	 * Executes the LoadGame command
	 */
	@Override
	public void execute() throws FileNotFoundException, IOException, ClassNotFoundException, InvalidDataException, LimitExceededException, IllegalArgumentException, IllegalColorException, IllegalNameException {
		// An empty name is rejected before any file is opened.
		if(_filename.isEmpty())
			throw new FileNotFoundException("Filename should be at least 1 character long.");	
		FileInputStream fis = new FileInputStream(_filename);
		// Only classes accepted by isSaveGameClass are resolved. Any other class in the stream
		// makes readObject throw InvalidClassException.
		ObjectInputStream ois = new ObjectInputStream(fis){
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				Class<?> cl = super.resolveClass(desc);
				if(!isSaveGameClass(cl))
					throw new InvalidClassException(desc.getName(), "Class not allowed in a saved game.");
				return cl;
			}
		};
		// The end of the file ends reading; any other error, a rejected class among them, is
		// passed on. The stream is closed either way.
		try {
			Object obj;
			// readObject returns null only for a written null; normally the loop ends when end of
			// file throws. Objects of other types are ignored.
			while ( (obj = ois.readObject()) != null ){
				if(obj instanceof Board_2){
					_game.setBoard((Board_2)obj);
				}else if(obj instanceof Robot_2){
					_robotList.add((Robot_2)obj);
					if(obj instanceof Human){
						// The last Human read becomes the local robot.
						_game.setLocalRobot(((Human)obj));
					}
				}else if(obj instanceof ProgrammingDeck){
					_game.setProgrammingDeck((ProgrammingDeck)obj);					
				}else if(obj instanceof UpgradeDeck){
					_game.setUpgradeDeck((UpgradeDeck)obj);
				}
			}
		}catch(EOFException ex){
			//Permits End of file.
		}finally{
			ois.close();
		}
		_game.checkIfValid();
		_game.initCareTakers();
	}
	/**
	 * Checks if a class may occur in a saved game: classes of the game itself
	 * and the standard java classes.
	 * @param cl class to check
	 * @return true if the class may be read, or false
	 */
	private static boolean isSaveGameClass(Class<?> cl){
		// Arrays are judged by their innermost component type, e.g. Robot_2[][] as Robot_2.
		while(cl.isArray())
			cl = cl.getComponentType();
		if(cl.isPrimitive())
			return true;
		String name = cl.getName();
		if(name.startsWith("java.") || name.startsWith("javax."))
			return true;
		// Any other class must come from the same code source as LoadGame. If that code source is
		// unknown, every other class is refused.
		CodeSource own = LoadGame.class.getProtectionDomain().getCodeSource();
		return own != null && own.equals(cl.getProtectionDomain().getCodeSource());
	}
}
