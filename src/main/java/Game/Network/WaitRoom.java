/*
 * Holds robots entering a game until the room holds the given number of them. enter rejects a
 * robot whose id, color or name equals that of a waiting robot, checking each waiting robot in
 * that order, so the first clash found decides the exception.
 */
package Game.Network;

import Exceptions.IllegalColorException;
import Exceptions.IllegalIdException;
import Exceptions.IllegalNameException;

import Robot.Robot_2;

import java.util.ArrayList;
import java.util.Iterator;

public class WaitRoom {

  private ArrayList<Robot_2> _robotsWaiting = null;
  private int _size = 0;

  public WaitRoom(int size) {

    _size = size;
    _robotsWaiting = new ArrayList<Robot_2>();
  }

  public void enter(Robot_2 robot) throws IllegalIdException, IllegalColorException, IllegalNameException {

    Iterator<Robot_2> it = _robotsWaiting.iterator();
    Robot_2 bot = null;

    while (it.hasNext()) {
      bot = it.next();

      if (bot.getId() == robot.getId())
        throw new IllegalIdException("Id is already in use.");

      if (bot.getColor().equals(robot.getColor()))
        throw new IllegalColorException("Color is already in use.");

      if (bot.getName().equals(robot.getName()))
        throw new IllegalNameException("Name is already in use.");
    }

    _robotsWaiting.add(robot);
  }

  public void leave(Robot_2 robot) {

    // Matches by id; enter keeps ids unique, so at most one entry is removed.
    for (int i = 0; i < _robotsWaiting.size(); i++)
      if (_robotsWaiting.get(i).getId() == robot.getId())
        _robotsWaiting.remove(i);
  }

  public boolean isFull() {

    // A size of zero or less makes the room full from the start.
    if (_size <= _robotsWaiting.size())
      return true;
    else
      return false;
  }

  /**
   * Returns the live list itself, so callers change the room's contents through it.
   */
  public ArrayList<Robot_2> drain() {

    return _robotsWaiting;
  }
}
