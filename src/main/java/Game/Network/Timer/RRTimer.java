/*
 * Wraps a Swing timer that fires a given listener. initTimer sets it to every second without
 * starting it, and startTimer sets a chosen delay in milliseconds and starts at once. Each of them
 * replaces the previous timer and listener.
 */
package Game.Network.Timer;

import java.awt.event.ActionListener;

import javax.swing.Timer;

public class RRTimer {

  private static final Integer MILLISECONDS = 1000;

  private Timer _timer = null;
  private ActionListener _task = null;
  private boolean _initialized = false;

  public RRTimer() {

  }

  public void initTimer(ActionListener task) {

    _task = task;
    _timer = new Timer(MILLISECONDS, task);
    _initialized = true;
  }

  public void startTimer(ActionListener task, int delay) {

    _task = task;
    _timer = new Timer(delay, task);
    _timer.start();
    _initialized = true;
  }

  public void stop() {

    if (_timer != null)
      _timer.stop();
  }

  public void restart() {

    if (_timer != null)
      _timer.restart();
  }

  public boolean isRunning() {

    if (_timer == null)
      return false;
    else
      return _timer.isRunning();
  }

  public boolean isInitialized() {

    return _initialized;
  }

  @Override
  public String toString() {

    assert _task != null;

    // Shows the task's own text, such as a remaining count, only while the timer runs; otherwise
    // it shows an empty string.
    if (_timer != null && _timer.isRunning())
      return _task.toString();
    else
      return "";
  }
}
