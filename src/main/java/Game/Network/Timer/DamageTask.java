/*
 * Counts down, one step per timer event, the time the local player has to finish programming, and
 * notifies game observers with "Timer" on each event. When the count has run out and the local
 * robot is not ready, the robot takes damage, its empty registers are filled from unused dealt
 * cards and it is marked done. After that the timer is stopped and the count reset.
 */
package Game.Network.Timer;

import Deck.ProgrammingDeck.ProgrammingCard;

import Game.Game_2;

import ObdaBex.ObdaBex_2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

public class DamageTask implements ActionListener {

  private static final int ITERATIONS   = ObdaBex_2.TIME_LAST_PLAYER;
  private static final int DAMAGE_POINTS = 1;

  private int _iterations = 0;
  private RRTimer _timer = null;
  private Game_2 _game = null;

  public DamageTask(RRTimer timer, Game_2 game) {

    assert timer != null;
    assert game != null;

    _timer = timer;
    _game = game;

    _iterations = ITERATIONS;
  }

  @Override
  public void actionPerformed(ActionEvent ae) {

    _game.notifyObservers("Timer");

    // With ITERATIONS at 3, the calls see 3, 2, 1 and 0, so the task runs on the fourth event.
    if (_iterations <= 0)
      execTask();

		// This also runs after execTask has reset the count, so counting then continues from
		// ITERATIONS minus one.
		_iterations--;
  }

  public void reset() {

    _iterations = ITERATIONS;
  }

  @Override
  public String toString() {

    return Integer.toString(_iterations);
  }

  private void execTask() {

    // the local robot isn't ready yet (or the registers are incomplete)
    if (!_game.getLocalRobot().isReady()) {

      ProgrammingCard[] registers = null;

      _game.getLocalRobot().addDamagePoints(DAMAGE_POINTS);

      _game.notifyObservers("Disable");
      _game.notifyObservers("TimeOut");

      // fill the empty registers with unused dealt cards
      registers = new ProgrammingCard[ObdaBex_2.REGISTERS];
      for (int i = 0; i < registers.length; i++) {

        if (_game.getLocalRobot().getRegisters()[i] != null)
          registers[i] = _game.getLocalRobot().getRegisters()[i];
        else
          registers[i] = getUnusedCard(_game.getLocalRobot().getDealtCards());
      }

      _game.markDone(_game.getLocalRobot(), registers);
      _game.notifyObservers("Done");
    }

    _timer.stop();
    reset();
    _game.notifyObservers("Timer");
  }

  private ProgrammingCard getUnusedCard(ArrayList<ProgrammingCard> dealtCards) {

    assert dealtCards != null;

    for (int i = 0; i < dealtCards.size(); i++)
      if (dealtCards.get(i) != null)
        return dealtCards.remove(i);

    assert false;
    return null;
  }
}
