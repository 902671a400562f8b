/*
 * Shared network game logic for host and client: a receive loop in the subclass feeds messages
 * into these synchronized handlers, which apply a peer's registers, power-down clears, timer
 * values and departures to the shared robot list. Round execution waits until every living robot
 * is ready and drives the ready timer. close stops the loop, announces the local player's
 * departure and shuts the connection.
 */
package Game.Network;

import Command.Cards.AskForUpgrade;
import Command.Game.CheckEndOfGame;
import Command.PowerDown.AnnouncePowerDown;

import Deck.UpgradeDeck.UpgradeDeck;

import Exceptions.NotAllPlayersReadyException;

import Game.Game_2;

import Gui.Utils.Message.LeaveMessage;

import Network.ConnectionException;
import Network.TCPConnection;

import NetworkObject.Leave.LeaveGame;
import NetworkObject.Powerdown.ClearPD;
import NetworkObject.Round.FilledRegisters;
import NetworkObject.Timer.ReadyTimer;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class NetworkGame extends Game_2 implements Runnable
{
    /**
     * Id of the host's robot; a LeaveGame with this id means the host is gone.
     */
    protected static final int ID_SERVER = 0;

    protected CountDownLatch _observerLock = null;
    /**
     * Polled by the receive loop; close() clears it to stop the loop.
     */
    protected AtomicBoolean _keepRunning = null;
    /**
     * Last timer value reported by a peer; reset to empty when the local timer is not running.
     */
    protected String _readyTime = null;
    protected TCPConnection _tcpConnection = null;
    protected Thread _receiveThread = null;

    protected NetworkGame()
    {
    }

    /**
     * Must run before the receive thread starts, since run polls _keepRunning.
     */
    protected void initialize()
    {
        _readyTime = "";
        _keepRunning = new AtomicBoolean(true);
        _upgradeCardDeck = new UpgradeDeck();
    }

    @Override
    public void run()
    {
        _receiveThread = Thread.currentThread();
    }

    @Override
    protected void executeRound() throws NotAllPlayersReadyException
    {
        // The timer is updated before the readiness check, so it runs even when the round cannot
        // start yet.
        checkReadyTimer();

        if(!robotsReady())
        {
            throw new NotAllPlayersReadyException("Waiting for some other players.");
        }

        try
        {
            // Failures in the round or the upgrade step are logged, not thrown, so callers still
            // go on to report the round as executed.
            super.executeRound();
            new AskForUpgrade(this).execute();
        }
        catch(Exception ex)
        {
            Logger.getLogger(NetworkGame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Robots with no lives left are skipped, so the round can proceed when only dead robots are
     * unready.
     */
    private boolean robotsReady()
    {
        for(Robot_2 robot : _robotList)
        {
            if(!robot.hasNoLives() && !robot.isReady())
                return false;
        }

        return true;
    }

    protected void resetRobots()
    {
        for(Robot_2 robot : _robotList)
        {
            robot.setReady(false);
        }
    }

    /**
     * Messages about the local robot are ignored, since its state is set locally.
     */
    protected synchronized void handleIsFinished(FilledRegisters finished)
    {
        if(finished.getRobot().getId() != _localRobot.getId())
        {
            for(Robot_2 robot : _robotList)
            {
                if(robot.getId() == finished.getRobot().getId())
                {
                    handleReceivedRobot(finished, robot);
                }
            }
        }
    }

    protected synchronized void handleReceivedRobot(FilledRegisters finished, Robot_2 robot)
    {
        // Three cases: a power-down newly announced in the message is applied here together with
        // the registers; a power-down already announced locally becomes an actual power-down with
        // no registers; otherwise the registers are just copied.
        if(!robot.hasAnnouncedPD() && finished.getRobot().hasAnnouncedPD())
        {
            new AnnouncePowerDown(robot).execute();
            robot.setRegisters(finished.getRegisters());
        }

        else
        {
            if(robot.hasAnnouncedPD())
            {
                robot.powerDown();
            }
            else
            {
                robot.setRegisters(finished.getRegisters());
            }
        }

        // These fields are copied from the message's robot in every case.
        robot.setExtendedPD(finished.getRobot().isExtendedPD());
        robot.setDamagePoints(finished.getRobot().getDamagePoints());
        robot.setUpgradeCard(finished.getRobot().getUpgradeCard());

        // Marks the robot ready so robotsReady can let the round run.
        robot.setReady(true);
        notifyObservers();
    }

    protected synchronized void handleClearPD(ClearPD clear)
    {
        for(Robot_2 robot : _robotList)
        {
            if(robot.getId() == clear.getRobot().getId())
            {
                robot.clearPD();
            }
        }
    }

    @Override
    public void stayPoweredDown(boolean value)
    {
        // The extended flag is always cleared; only choosing not to stay down also clears the
        // power-down and tells the peers.
        _localRobot.setExtendedPD(false);
        if(!value)
        {
            _localRobot.clearPD();
            _tcpConnection.send(new ClearPD(_localRobot));
        }
    }

    protected synchronized void checkReadyTimer() 
    {
        assert _robotList != null;
        assert _readyTimer != null;

        // Counts living robots that are still unready, e.g. three living robots with one ready
        // give 2.
        int count = 0;
        for(Robot_2 robot : _robotList)
        {
            if(!robot.hasNoLives() && !robot.isReady())
                count++;
        }

        // The timer restarts when exactly NUM_PLAYERS_TIMER robots are still missing and stops
        // when none are; any other count leaves it as it is.
        if(count == ObdaBex_2.NUM_PLAYERS_TIMER)
        {
            _readyTimer.restart();
        }
        else if(count == 0)
        {
            _readyTimer.stop();
        }
    }

    @Override
    public String getTime() 
    {
        assert _readyTimer != null;
        // Each read while the timer runs also sends the current value to peers.
        if(_readyTimer.isRunning())
        {
            String time = super.getTime();
            _tcpConnection.send(new ReadyTimer(_localRobot, time));
            return time;
        }

        _readyTime = "";
        return "";
    }

    protected synchronized void handleReadyTime(ReadyTimer time)
    {
        // The local robot's own echo is ignored.
        if(time.getRobot().getId() != _localRobot.getId())
        {
            _readyTime = time.getTime();
        }
    }

    protected synchronized void handleLeaveGame(LeaveGame leave)
    {
        for(Robot_2 robot : _robotList)
        {
            if(robot.getId() == leave.getRobot().getId())
            {
                removeRobot(robot);
                notifyObservers(new LeaveMessage(robot.getName()));
            }
        }
    }

    protected synchronized void checkLeftGameWinner()
    {
        // Closes the session once the departures have ended the game.
        new CheckEndOfGame(this).execute();
        if(hasEnded())
            close();
    }

    /**
     * Stops the receive loop first, sends LeaveGame while the connection is still open, and stops
     * the timer and the base game even when closing the connection fails.
     */
    @Override
    public synchronized void close()
    {
        try
        {
            _keepRunning.set(false);
            if(_receiveThread != null)
                _receiveThread.interrupt();
            if(_tcpConnection != null)
            {
                if(_localRobot != null)
                    _tcpConnection.send(new LeaveGame(_localRobot));

                _tcpConnection.close();
            }

            _tcpConnection = null;
        }
        catch(ConnectionException ex)
        {
            //Tried to close connection
        }

        _readyTimer.stop();
        super.close();
    }
}
