/*
 * Joins a hosted game over TCP and mirrors its state: initialize opens the connection and starts a
 * thread whose run loop receives network objects and hands each to a handler. Joining is a
 * handshake in which addPlayer sends RequestRobot, and the accept or reject replies either retry
 * the request or count down the accept latch. InitRobots and SendBoard then each count down the
 * initialization latch. During play, the local player's registers and every remote FilledRegisters
 * trigger an attempt to execute the round, which completes only once every living robot is ready;
 * RoundExecuted is then reported to the host.
 */
package Game.Network;

import Command.Board.PlaceOnStartPoints;
import Command.PowerDown.AnnouncePowerDown;
import Command.PowerDown.ExecutePowerDown;

import Deck.ProgrammingDeck.ProgrammingCard;

import Game.Game_2;
import Game.Network.Timer.DamageTask;

import Gui.Utils.Message.ConnServerLostMessage;

import Network.Client.TCPClient;
import Network.ConnectionException;

import NetworkObject.Initialization.AcceptName;
import NetworkObject.Initialization.AcceptRobot;
import NetworkObject.Initialization.InitRobots;
import NetworkObject.Initialization.RequestRobot;
import NetworkObject.Initialization.SendBoard;
import NetworkObject.Leave.LeaveGame;
import NetworkObject.Powerdown.ClearPD;
import NetworkObject.Reject.RejectRobotColor;
import NetworkObject.Reject.RejectRobotId;
import NetworkObject.Reject.RejectRobotName;
import NetworkObject.Round.DealtCards;
import NetworkObject.Round.FilledRegisters;
import NetworkObject.Round.RoundExecuted;
import NetworkObject.Timer.InitReadyTimer;
import NetworkObject.Timer.ReadyTimer;

import Robot.Human;
import Robot.RobotColor;
import Robot.Robot_2;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class Client extends NetworkGame implements Runnable
{
    /**
     * Colour asked for on a first join; a RejectRobotColor reply replaces it with the colour the
     * host picked.
     */
    private static final RobotColor START_COLOR = RobotColor.YELLOW;

    /**
     * Counted down once the join attempt is settled, either by AcceptName or by RejectRobotName.
     */
    private CountDownLatch _acceptLock = null;
    private CountDownLatch _initializationDone = null;
    /**
     * Set only by AcceptName; the reject handlers ignore replies once it is true.
     */
    private boolean _accepted = false;
    /**
     * Id offered in the next RequestRobot; raised by one after each RejectRobotId, e.g. 0 becomes
     * 1 after one rejection.
     */
    private Integer _clientId = 0;

    protected Client()
    {
    }

    /**
     * Reuses the shared game instance only while it is a Client; any other kind of game held there
     * is replaced by a fresh Client.
     */
    public static Game_2 instance()
    {
        if(_instance == null || !(_instance instanceof Client))
        {
            _instance = new Client();
        }

        return _instance;
    }

    public void initialize(String ip, int port, CountDownLatch initializationDone)
            throws ConnectionException
    {
        assert(port > 1024);
        assert(initializationDone != null);
        assert(ip != null);

        // Base setup creates the run flag that the receive loop polls, so it must come before the
        // thread starts.
        super.initialize();

        _initializationDone = initializationDone;
        _accepted = false;
        _isStarted = false;
        _tcpConnection = new TCPClient(ip, port);
        // The connection is opened before the receive thread starts, since run reads from it
        // straight away.
        _tcpConnection.open();

        new Thread(this).start();
    }

    /**
     * Also called by handleRejectRobotId to retry with the next id, keeping the same name and
     * latch; each retry builds a new robot with START_COLOR again.
     */
    public void addPlayer(String name, CountDownLatch acceptLock)
    {
        assert(name != null);
        assert(acceptLock != null);

        _acceptLock = acceptLock;
        _localRobot = new Human(_clientId, name, START_COLOR);

        _tcpConnection.send(new RequestRobot(_localRobot));
    }

    public boolean accepted()
    {
        return _accepted;
    }

    @Override
    public void markDone(Robot_2 robot, ProgrammingCard[] registers)
    {
        assert(robot != null);
        assert(registers != null);

        super.markDone(robot, registers);
        // A powered-down robot that finishes its registers is flagged as extended power-down, and
        // FilledRegisters carries the flag so peers copy it.
        if(robot.isPoweredDown())
        {
            robot.setExtendedPD(true);
        }

        _tcpConnection.send(new FilledRegisters(robot, registers));

        // Does nothing unless every other living robot has already reported its registers.
        executeRound();
    }

    @Override
    protected void executeRound()
    {
        try
        {
            // Throws NotAllPlayersReadyException while robots are still missing, which skips the
            // power-down, reset and report below.
            super.executeRound();
            new ExecutePowerDown(_robotList).execute();
            // Clearing the ready flags makes the next round wait for fresh registers from
            // everyone.
            resetRobots();
            // The host counts this report toward starting the next round.
            _tcpConnection.send(new RoundExecuted(_localRobot));
        }
        catch(Exception ex)
        {
            //Round cannot be executed yet
        }
    }

    @Override
    public void run()
    {
        // Records this thread as the receive thread so close() can interrupt it.
        super.run();

        Object o;
        while(_keepRunning.get())
        {
            try
            {
                o = _tcpConnection.receive();

                if(o instanceof AcceptName)
                {
                    handleAcceptName((AcceptName)o);
                }

                else if(o instanceof AcceptRobot)
                {
                    handleAcceptRobot((AcceptRobot)o);
                }

                else if(o instanceof RejectRobotId)
                {
                    handleRejectRobotId((RejectRobotId)o);
                }

                else if(o instanceof RejectRobotColor)
                {
                    handleRejectRobotColor((RejectRobotColor)o);
                }

                else if(o instanceof RejectRobotName)
                {
                    handleRejectRobotName((RejectRobotName)o);
                }

                else if(o instanceof InitRobots)
                {
                    handleInitRobot((InitRobots)o);
                }

                else if(o instanceof SendBoard)
                {
                    handleReceivedBoard((SendBoard)o);
                }

                else if(o instanceof InitReadyTimer)
                {
                    handleInitReadyTimer((InitReadyTimer)o);
                }

                else if(o instanceof DealtCards)
                {
                    handleDealtCards((DealtCards)o);
                }

                else if(o instanceof FilledRegisters)
                {
                    handleIsFinished((FilledRegisters)o);
                }

                else if(o instanceof ClearPD)
                {
                    handleClearPD((ClearPD)o);
                }

                else if(o instanceof ReadyTimer)
                {
                    handleReadyTime((ReadyTimer)o);
                }

                else if(o instanceof LeaveGame)
                {
                    handleLeaveGame((LeaveGame)o);
                }
            }
            catch(Exception ex)
            {
            	// Any failure in receive or a handler only sets the interrupt flag; the loop keeps
            	// going until close() clears _keepRunning.
            	Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Each acceptance carries the full lobby list, so the local list and the local robot object
     * are replaced with the host's copies.
     */
    private synchronized void handleAcceptRobot(AcceptRobot accept)
    {
        updatePlayers(accept.getRobots());
        notifyObservers("InitGameReady");
    }

    private synchronized void handleAcceptName(AcceptName accept)
    {
        // Replies naming another robot's id, or arriving after acceptance, are ignored.
        if(accept.getRobot().getId() == _localRobot.getId() && !_accepted)
        {
            _accepted = true;
            _acceptLock.countDown();
        }
    }

    private synchronized void handleRejectRobotColor(RejectRobotColor reject)
    {
        if(reject.getRobot().getId() == _localRobot.getId() && !_accepted)
        {
            // Adopts the colour the host chose and asks again with it.
            _localRobot.setColor(reject.getRobot().getColor());
            _tcpConnection.send(new RequestRobot(_localRobot));
        }
    }

    private synchronized void handleRejectRobotName(RejectRobotName reject)
    {
        if(reject.getRobot().getId() == _localRobot.getId() && !_accepted)
        {
            // Releases the waiting caller with _accepted still false, so accepted() reports the
            // name as rejected.
            _acceptLock.countDown();
        }
    }

    private synchronized void handleRejectRobotId(RejectRobotId reject) 
    {
        if(reject.getRobot().getId() == _localRobot.getId() && !_accepted)
        {
            // Example: a request with id 0 that is rejected is retried with id 1 under the same
            // name.
            _clientId++;
            addPlayer(_localRobot.getName(), _acceptLock);
        }
    }

    /**
     * Placement runs once for each robot in the received list whose id matches the local robot;
     * the latch is counted down whether or not a match was found.
     */
    private synchronized void handleInitRobot(InitRobots init) throws Exception
    {
        updatePlayers(init.getRobots());

        for(Robot_2 robot : _robotList)
        {
            if(robot.getId() == _localRobot.getId())
            {
                new PlaceOnStartPoints(_board, _robotList).execute();
            }
        }
        _initializationDone.countDown();
    }

    private synchronized void handleReceivedBoard(SendBoard send) throws Exception
    {
        // The board load uses the robot count, so the robot list from an earlier AcceptRobot must
        // already be set.
        assert _robotList != null;
        loadBoard(send.getFile(), _robotList.size());
        _initializationDone.countDown();
    }

    /**
     * Builds the damage task on the ready timer and leaves the timer stopped until checkReadyTimer
     * starts it; marking the game started changes how LeaveGame is handled.
     */
    private synchronized void handleInitReadyTimer(InitReadyTimer time) 
    {
        _readyTask = new DamageTask(_readyTimer, this);
        _readyTimer.initTimer(_readyTask);
        _readyTimer.stop();

        notifyObservers("InitGameReady");
        _isStarted = true;
    }

    /**
     * Replaces the shared robot list with the received one and swaps _localRobot for the entry
     * with the same id, so later changes reach the object in the list; with no matching entry the
     * old local robot is kept.
     */
    private synchronized void updatePlayers(ArrayList<Robot_2> robotList)
    {
        assert robotList != null;

        _robotList = robotList;
        for(Robot_2 robot : robotList)
        {
            if(robot.getId() == _localRobot.getId())
            {
                _localRobot = robot;
            }
        }
    }

    private synchronized void handleDealtCards(DealtCards dealt)
    {
        // Hands arrive one message per living robot; each is stored on the robot with that id.
        for(Robot_2 robot : _robotList)
        {
            if(robot.getId() == dealt.getRobot().getId())
                robot.setDealtCards(dealt.getCards());
        }

        // Every dealt hand restarts the ready task, but only the local robot's hand opens a new
        // round in the view.
        _readyTask.reset();
        notifyObservers("Timer");

        if(_localRobot.getId() == dealt.getRobot().getId())
            notifyObservers("NewRound");
    }

    @Override
    protected synchronized void handleIsFinished(FilledRegisters finished) 
    {
        super.handleIsFinished(finished);

        // The local robot's registers already triggered an attempt in markDone, so only remote
        // ones do here.
        if(finished.getRobot().getId() != _localRobot.getId())
        {
            executeRound();
        }
    }

    @Override
    public void announcePowerDown()
    {
        // Announcing is skipped while already powered down.
        if(!_localRobot.isPoweredDown())
        {
            new AnnouncePowerDown(_localRobot).execute();
        }
    }

    @Override
    protected synchronized void handleLeaveGame(LeaveGame leave)
    {
        // Before the start, a leaving host means the connection is lost, while any other player is
        // simply dropped from the lobby list.
        if(!_isStarted)
        {
            if(leave.getRobot().getId() == ID_SERVER)
                notifyObservers(new ConnServerLostMessage());
            else
            {
                for(int i = 0; i < _robotList.size(); i++)
                {
                    if(_robotList.get(i).getId() == leave.getRobot().getId())
                    {
                        _robotList.remove(i);
                    }
                }
                notifyObservers("InitGameReady");
            }
        }
        else
        {
            // After the start the base removes the robot and notifies the view; then the departure
            // is checked for its effect on the game.
            super.handleLeaveGame(leave);
            checkLeftGameWinner(leave.getRobot());
        }
    }

    /**
     * A departing robot with the host's id ends the session for this client; any other departure
     * only checks whether the game now has a winner.
     */
    private synchronized void checkLeftGameWinner(Robot_2 robot)
    {
        if(robot.getId() == ID_SERVER)
            notifyObservers(new ConnServerLostMessage());
        else
        {
            checkLeftGameWinner();
        }
    }
}
