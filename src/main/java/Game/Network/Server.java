/*
 * Hosts a game: initialize listens for numClients minus one remote players, since the host's own
 * robot fills one seat, and a receive thread hands each client message to a handler. Join requests
 * go through the wait room, which accepts them or rejects them by id, colour or name. Once the
 * room is full the game is set up, the board and placements are sent, and the first round is
 * dealt. During play the host applies and relays each client's registers, power-down changes,
 * timer values and departures, and starts the next round only after every robot has reported
 * executing the current one.
 */
package Game.Network;

import Command.Board.PlaceOnStartPoints;
import Command.Game.TerminateRound;
import Command.PowerDown.AnnouncePowerDown;
import Command.Robot.AddRobot;

import Deck.ProgrammingDeck.ProgrammingCard;
import Deck.ProgrammingDeck.ProgrammingDeck;

import Exceptions.IllegalColorException;
import Exceptions.IllegalIdException;
import Exceptions.IllegalNameException;

import Game.Game_2;
import Game.Network.Timer.DamageTask;

import Network.ConnectionException;
import Network.Server.TCPServer;

import NetworkObject.Initialization.AcceptName;
import NetworkObject.Initialization.AcceptRobot;
import NetworkObject.Initialization.InitRobots;
import NetworkObject.Initialization.RequestRobot;
import NetworkObject.Initialization.SendBoard;
import NetworkObject.Leave.LeaveGame;
import NetworkObject.Powerdown.AnnouncePD;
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

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.LimitExceededException;

public class Server extends NetworkGame
{
    /**
     * Holds robots admitted before the start; the game begins when it is full.
     */
    private WaitRoom _waitRoom = null;
    /**
     * Per robot, whether it has reported finishing the current round; filled in initializeRobots
     * and cleared after each new round.
     */
    private HashMap<Robot_2, Boolean> _roundExecuted = null;

    protected Server()
    {
    }

    /**
     * Reuses the shared game instance only while it is a Server; any other kind of game held there
     * is replaced by a fresh Server.
     */
    public static Game_2 instance()
    {
        if(_instance == null || !(_instance instanceof Server))
        {
            _instance = new Server();
        }

        return _instance;
    }

    public void initialize(int port, int numClients) throws ConnectionException
    {
        assert(numClients > 0);
        assert(port > 1024);

        super.initialize();

        _waitRoom = new WaitRoom(numClients);
        _isStarted = false;
        // Sized for numClients-1 remote connections because the host's robot takes one of the
        // seats in the wait room.
        _tcpConnection = new TCPServer(port, numClients-1);
        _tcpConnection.open();

        new Thread(this).start();
    }

    @Override
    public void newRound() throws LimitExceededException, Exception
    {
        // A fresh deck is built before each deal.
        initializeDeck();
        super.newRound();
        for(Robot_2 robot : _robotList)
        {
            if(!robot.hasNoLives())
            {
                // Each living robot's hand goes out as its own message; clients store it on the
                // robot with the matching id.
                _tcpConnection.send(new DealtCards(robot, robot.getDealtCards()));
            }
        }

        // When the host's own robot has no lives left, the view is sent "Disable".
        if(_localRobot.hasNoLives())
            notifyObservers("Disable");

        // Restarts the ready task for the new round.
        _readyTask.reset();
        notifyObservers("Timer");
    }

    @Override
    public void markDone(Robot_2 robot, ProgrammingCard[] registers) 
    {
        assert(robot != null);
        assert(registers != null);

        super.markDone(robot, registers);

        // Clients receive the host's registers just as the host receives theirs.
        _tcpConnection.send(new FilledRegisters(robot, registers));

        executeRound();
    }

    @Override
    protected void executeRound()
    {
        try
        {
            super.executeRound();
            // Reached only if the round executed; then the host counts itself as done by the same
            // path a client's RoundExecuted takes.
            _terminateRound.execute();
            handleRoundExecuted(new RoundExecuted(_localRobot));
        }
        catch(Exception ex)
        {
            //Round cannot be executed yet
        }
    }

    @Override
    protected synchronized void handleIsFinished(FilledRegisters finished)
    {
        super.handleIsFinished(finished);
        // Only remote registers trigger an attempt here, since markDone already tried for the
        // host.
        if(finished.getRobot().getId() != _localRobot.getId())
        {
            executeRound();
        }
    }

    @Override
    public void run()
    {
        super.run();

        Object o;
        while(_keepRunning.get())
        {
            try
            {
                o = _tcpConnection.receive();

                assert o != null;

                if(o instanceof RequestRobot)
                {
                    handleRequestRobot((RequestRobot)o);
                }

                else if(o instanceof FilledRegisters)
                {
                    handleIsFinished((FilledRegisters)o);
                }

                else if(o instanceof ClearPD)
                {
                    handleClearPD((ClearPD)o);
                }

                else if(o instanceof AnnouncePD)
                {
                    handleAnnouncePD((AnnouncePD) o);
                }

                else if(o instanceof RoundExecuted)
                {
                    handleRoundExecuted((RoundExecuted) o); 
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
            	// Any failure in receive or a handler only sets the interrupt flag; the loop
            	// continues until close() clears _keepRunning.
            	Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Applies a client's announcement to the matching robot and rebroadcasts it so the other
     * clients see it.
     */
    private synchronized void handleAnnouncePD(AnnouncePD pd) 
    {
        for(Robot_2 robot : _robotList)
        {
            if(robot.getId() == pd.getRobot().getId())
            {
                new AnnouncePowerDown(robot).execute();
                _tcpConnection.send(new AnnouncePD(robot));
            }
        }
    }

    private synchronized void handleRequestRobot(RequestRobot request) throws Exception
    {
        try
        {
            _waitRoom.enter(request.getRobot());
        }
        catch(IllegalIdException ex)
        {
            // The client answers by retrying with its next id.
            _tcpConnection.send(new RejectRobotId(request.getRobot()));
            return;
        }
        catch(IllegalColorException ex)
        {
            // The colour is replaced with one unused by the robots returned from drain(), and the
            // reply carries it so the client can ask again with that colour.
            request.getRobot().setColor(randomUnusedColor(_waitRoom.drain()));
            _tcpConnection.send(new RejectRobotColor(request.getRobot()));
            return;
        }
        catch(IllegalNameException ex)
        {
            _tcpConnection.send(new RejectRobotName(request.getRobot()));
            return;
        }

        // Accepted: the robot joins the list, AcceptName confirms it to its sender, and all
        // clients get the updated list.
        new AddRobot(_robotList, request.getRobot()).execute();
        _tcpConnection.send(new AcceptName(request.getRobot()));
        _tcpConnection.send(new AcceptRobot(_robotList));

        notifyObservers("InitGameReady");
        // The last admitted player starts the game.
        if(_waitRoom.isFull())
        {
            initializeGame();
        }
    }

    public void addPlayer(String name) throws LimitExceededException,
            IllegalArgumentException, IllegalNameException, Exception
    {
        assert(name != null);
        assert(_localRobot == null);

        // The host's robot takes id 0, the value of ID_SERVER, which clients use to tell the host
        // leaving from any other player.
        _localRobot = new Human(0, name, RobotColor.BLACK);

        _waitRoom.enter(_localRobot);
        new AddRobot(_robotList, _localRobot).execute();

        notifyObservers("InitGameReady");
    }

    private synchronized void initializeGame() throws Exception
    {
        // Order matters: the board name goes out before placements are sent with InitRobots, and
        // _terminateRound and _isStarted are set before the first deal.
        initializeRobots();
        initializeBoard();
        initializeRobotsOnBoard();
        initializeDeck();

        _tcpConnection.send(new InitReadyTimer());

        notifyObservers("InitGameReady");

        _terminateRound = new TerminateRound(this);
        _isStarted = true;

        newRound();
    }

    private synchronized void initializeRobots() throws Exception
    {
        // Every admitted robot starts as not yet executed.
        _roundExecuted = new HashMap<>();
        for(Robot_2 robot : _waitRoom.drain())
        {
            _roundExecuted.put(robot, false);
        }

        // The ready timer is set up stopped; checkReadyTimer starts it later.
        _readyTask = new DamageTask(_readyTimer, this);
        _readyTimer.initTimer(_readyTask);
        _readyTimer.stop();
    }

    private synchronized void initializeBoard()
    {
        _tcpConnection.send(new SendBoard(_board.getFilename()));
    }

    private synchronized void initializeRobotsOnBoard() throws Exception 
    {
        new PlaceOnStartPoints(_board, _robotList).execute();

        _tcpConnection.send(new InitRobots(_robotList));
    }

    private synchronized void initializeDeck() throws Exception
    {
        _progCardDeck = new ProgrammingDeck();
    }

    /**
     * A report counts for its robot unless the reporting robot is in extended power-down, and dead
     * robots are marked on every report; e.g. with three robots, one dead and none extended, the
     * host's report plus one client's complete the round.
     */
    private synchronized void handleRoundExecuted(RoundExecuted round) 
    {
        for(Robot_2 robot : _robotList)
        {
            //Dead robots always count as executed
            if(robot.getId() == round.getRobot().getId() && !round.getRobot().isExtendedPD()
                    || robot.hasNoLives())
                _roundExecuted.put(robot, true);
        }

        // Any robot still unmarked means the next round waits.
        for(Robot_2 robot : _robotList)
        {
            if(_roundExecuted.get(robot).equals(false))
                return;
        }

        try 
        {
            newRound();
        }
        catch(LimitExceededException ex)
        {
            Logger.getLogger(Server.class.getName()).log(Level.SEVERE,
                    null, ex);
        }
        catch (Exception ex) 
        {
            Logger.getLogger(Server.class.getName()).log(Level.SEVERE,
                    null, ex);
        }

        // Flags are cleared only after the new round has been dealt.
        for(Robot_2 robot : _robotList)
        {
            _roundExecuted.put(robot, false);
        }
    }

    @Override
    protected synchronized void handleReceivedRobot(FilledRegisters finished, Robot_2 robot)
    {
        // After applying, the stored robot's registers are relayed rather than the message's, so
        // clients see what the host applied.
        super.handleReceivedRobot(finished, robot);
        _tcpConnection.send(new FilledRegisters(robot, robot.getRegisters()));
    }

    @Override
    protected synchronized void handleClearPD(ClearPD clear)
    {
        // Rebroadcasts a client's power-down clear to all clients.
        super.handleClearPD(clear);
        for(Robot_2 robot : _robotList)
        {
            if(robot.getId() == clear.getRobot().getId())
            {
                _tcpConnection.send(new ClearPD(robot));
            }
        }
    }

    @Override
    protected synchronized void handleReadyTime(ReadyTimer time)
    {
        super.handleReadyTime(time);
        // Timer values from clients are relayed here; the host's own go out from getTime.
        if(time.getRobot().getId() != _localRobot.getId())
        {
            _tcpConnection.send(new ReadyTimer(time.getRobot(), time.getTime()));
        }
    }

    @Override
    protected synchronized void handleLeaveGame(LeaveGame leave)
    {
        // Before the start the departing player leaves the wait room and lobby list; afterwards
        // the base removes it and the departure may end the game.
        if(!_isStarted)
        {
            for(int i = 0; i < _robotList.size(); i++)
            {
                if(_robotList.get(i).getId() == leave.getRobot().getId())
                {
                    _waitRoom.leave(_robotList.get(i));
                    _robotList.remove(i);
                    notifyObservers("InitGameReady");
                }
            }
        }
        else
        {
            super.handleLeaveGame(leave);
            checkLeftGameWinner();
        }

        // a game that ended here has closed its connection already
        if(_tcpConnection != null)
            _tcpConnection.send(new LeaveGame(leave.getRobot()));
    }
}
