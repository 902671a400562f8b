/*
 * Main game window: it builds a menu bar whose game-aware action listeners are kept in _listeners,
 * and lays out four panels in a grid. setGame hands the current game to each of those listeners
 * and to the panels, enables menu items that only fit a local or a network game, and subscribes
 * the window to a non-null game. The game then reports back through update, which turns info,
 * error and question messages into dialogs, closes and clears the game on an end message, and
 * re-applies it on "InitGameReady". Closing the window is left to the exit listener.
 */
package Gui;

import Game.Game_2;
import Game.LocalGame;
import Game.Network.NetworkGame;

import Gui.Board.BoardPanel;
import Gui.Deck.DeckPanel;
import Gui.MenuListener.ExitListener;
import Gui.MenuListener.File.LoadListener;
import Gui.MenuListener.File.SaveListener;
import Gui.MenuListener.Game.HostListener;
import Gui.MenuListener.Game.JoinListener;
import Gui.MenuListener.Game.NewGameListener;
import Gui.MenuListener.LeaveListener;
import Gui.MenuListener.Listener;
import Gui.MenuListener.RedoListener;
import Gui.MenuListener.UndoListener;
import Gui.MessageBox.ErrorBox;
import Gui.MessageBox.InfoBox;
import Gui.MessageBox.QuestionBox;
import Gui.ProgrammingSheet.ProgrammingSheet;
import Gui.RobotOverview.RobotOverview;
import Gui.Utils.Message.EndGameMessage;
import Gui.Utils.Message.ErrorMessage;
import Gui.Utils.Message.InfoMessage;
import Gui.Utils.Message.QuestionMessage;

import Robot.Robot_2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

public class MainWindow extends JFrame implements Observer {

  private Game_2 _game = null;        // currently playing game

  // Panels
  private RobotOverview   _robotOverview   = null;    // top row
  private DeckPanel       _deck            = null;    // below robot overview
  private BoardPanel      _board           = null;    // right of the deck
  private ProgrammingSheet _programmingSheet = null;  // below

  // Menu items
  private ArrayList<Listener> _listeners = new ArrayList<Listener>();      // List of all relevant listeners.
  private JMenuBar    _menu                 = null;
  private JMenuItem   _exit                 = null;   // not JMenu because 'Exit' has to trigger an action instead of
                                                      // only opening a menu.
  private ExitListener _exitListener        = null;

  private JMenu       _fileMenu             = null;
  private JMenu       _localMenu            = null;
  private JMenuItem   _newGame              = null;
  private JMenuItem   _loadGame             = null;
  private JMenuItem   _saveGame             = null;
  private JPopupMenu.Separator _separator1  = null;
  private JMenuItem   _redo                 = null;
  private JMenuItem   _undo                 = null;
  private JPopupMenu.Separator _separator2  = null;
  private JMenu       _networkMenu          = null;
  private JMenuItem   _hostGame             = null;
  private JMenuItem   _joinGame             = null;
  private JMenuItem   _leaveGame            = null;
  private JPopupMenu.Separator _separator3  = null;

  // Dialog boxes
  private InfoBox     _info                 = new InfoBox();
  private QuestionBox _question             = new QuestionBox();
  private ErrorBox    _error                = new ErrorBox();

  public MainWindow() {

    initComponents();
  }

  /**
   * Accepts null to clear the game: listeners and panels then get null, and since instanceof is
   * false for null, Leave, Save, Undo and Redo are disabled.
   */
  public void setGame(Game_2 game) {

    _game = game;

    Iterator<Listener> it = _listeners.iterator();
    while (it.hasNext())
      it.next().setGame(game);

    _leaveGame.setEnabled (game instanceof NetworkGame);

    boolean localGame = game instanceof LocalGame;
    _saveGame.setEnabled (localGame);
    _undo.setEnabled (localGame);
    _redo.setEnabled (localGame);

    // Pass this game to the panels
    _robotOverview.setGame(game);
    _programmingSheet.setGame(game);
    _board.setBoard(game);
    _deck.setRobot(game);

    // A null game has nothing to observe, so registration is skipped.
    if (game != null) {

      // 'this' is an observer for the game class
      game.addObserver(this);

      Robot_2 robot = game.getLocalRobot();

      if (robot != null)
        robot.addObserver(game);
    }
    // pack resizes the frame to the panels' preferred sizes after they took the new game.
    pack();
  }

  /**
   * EndGameMessage must be tested before InfoMessage, since the cast below requires it to be an
   * InfoMessage and the later branch would otherwise show it as plain info without ending the
   * game.
   */
  @Override
  public void update(Observable o, Object arg) {

    if (arg instanceof EndGameMessage) {
      showInfo ((InfoMessage) arg);
      // The end message is shown first; then the game is closed, and setGame(null) passes null to
      // listeners and panels and disables the game-only menu items.
      _game.close();
      setGame(null);
    }
    else if (arg instanceof InfoMessage)
      showInfo((InfoMessage) arg);
    else if (arg instanceof ErrorMessage)
      showError ((ErrorMessage) arg);
    else if (arg instanceof QuestionMessage) {
      QuestionMessage question = (QuestionMessage) arg;
      // The value the question box returns for the user's choice goes to the message's callback
      // before update returns.
      question.callback(askQuestion(question));
    }
    else if (arg instanceof String && arg.equals("InitGameReady"))
      setGame(_game);
  }

  private void showInfo (InfoMessage info) {

    _info.exec(info.getTitle(), info.getMessage());
  }

  private void showError (ErrorMessage error) {

    _error.exec(error.getTitle(), error.getMessage());
  }

  private int askQuestion(QuestionMessage question) {

    // The button set from the message decides which buttons the question box offers.
    return _question.exec(question.getTitle(),
                          question.getMessage(),
                          question.getButtonSet());
  }

  private void initComponents() {

    setTitle ("Robo Race");
    // Window.setMinimumSize makes later sizing, pack included, keep the frame at least 1255 by 855
    // pixels.
    setMinimumSize (new Dimension(1255, 855));

    // initMenu must run before addWindowListener below, because it creates _exitListener.
    initMenu();
    initPanels();

    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE); // closing of the form is handled by the ExitListener

    addWindowListener(_exitListener);               // exit (and close)

    pack();
  }

  private void initMenu() {

    // FILE

    _fileMenu = new JMenu("File");

    // The same ExitListener serves the Exit item and window closing, and it joins _listeners so
    // setGame reaches it.
    _exitListener = new ExitListener(this);
    _exit     = createMenuItem("Exit", _exitListener);

    _listeners.add(_exitListener);

    JMenuItem item = new JMenuItem("About");
    // About needs no game, so its anonymous listener stays out of _listeners and only shows a
    // fixed text in the info box.
    item.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {

        _info.exec("About",
                  "(C) Copyright 2012 robo-race.example.\n\n" +
                  "This program has been developed for the course Software Engineering at Northbrook\n" +
                  "University and has been downloaded from http://www.robo-race.example \n\n" +
                  "This program may be used free of charge and may not be sold nor redistributed\n" +
                  "without prior written permission of Jordan Vale or Northbrook University.\n\n" +
                  "THIS SOFTWARE IS PROVIDED BY THE COPYRIGHT HOLDERS AND CONTRIBUTORS \"AS\n" +
                  "IS\" AND ANY EXPRESS OR IMPLIED WARRANTIES, INCLUDING, BUT NOT LIMITED TO,\n" +
                  "THE IMPLIED WARRANTIES OF MERCHANTABILITY AND FITNESS FOR A PARTICULAR\n" +
                  "PURPOSE ARE DISCLAIMED.  IN NO EVENT SHALL THE COPYRIGHT OWNER OR\n" +
                  "CONTRIBUTORS BE LIABLE FOR ANY DIRECT, INDIRECT, INCIDENTAL, SPECIAL,\n" +
                  "EXEMPLARY, OR CONSEQUENTIAL DAMAGES (INCLUDING, BUT NOT LIMITED TO,\n" +
                  "PROCUREMENT OF SUBSTITUTE GOODS OR SERVICES; LOSS OF USE, DATA, OR\n" +
                  "PROFITS; OR BUSINESS INTERRUPTION) HOWEVER CAUSED AND ON ANY THEORY OF\n" +
                  "LIABILITY, WHETHER IN CONTRACT, STRICT LIABILITY, OR TORT (INCLUDING\n" +
                  "NEGLIGENCE OR OTHERWISE) ARISING IN ANY WAY OUT OF THE USE OF THIS\n" +
                  "SOFTWARE, EVEN IF ADVISED OF THE POSSIBILITY OF SUCH DAMAGE.");
      }
    });

    _fileMenu.add (item);
    _fileMenu.add (new JPopupMenu.Separator());
    _fileMenu.add (_exit);

    // LOCAL GAME

    _localMenu    = new JMenu("Local Game");

    // Each listener created from here on is also kept in _listeners, so setGame can hand it the
    // current game.
    Listener listener = new NewGameListener(this);

    _listeners.add(listener);
    _newGame      = createMenuItem("New Game", listener, getKeyStroke(KeyEvent.VK_N));
    _separator1   = new JPopupMenu.Separator();

    listener = new LoadListener(this);

    _listeners.add(listener);
    _loadGame     = createMenuItem("Load", listener, getKeyStroke(KeyEvent.VK_O));

    listener = new SaveListener(this);

    _listeners.add(listener);
    // Save, Undo and Redo start disabled; setGame enables them only for a local game.
    _saveGame     = createMenuItem("Save", listener, getKeyStroke(KeyEvent.VK_S),false);
    _separator2   = new JPopupMenu.Separator();

    listener = new UndoListener(this);

    _listeners.add(listener);
    _undo         = createMenuItem("Undo", listener, getKeyStroke(KeyEvent.VK_Z),false);

    listener = new RedoListener(this);

    _listeners.add(listener);
    _redo         = createMenuItem("Redo", listener, getKeyStroke(KeyEvent.VK_Y),false);

    _localMenu.add (_newGame);
    _localMenu.add (_separator1);
    _localMenu.add (_loadGame);
    _localMenu.add (_saveGame);
    _localMenu.add (_separator2);
    _localMenu.add (_undo);
    _localMenu.add (_redo);

    // NETWORK GAME

    _networkMenu  = new JMenu("Network Game");

    listener = new HostListener(this);

    _listeners.add(listener);
    _hostGame     = createMenuItem("Host Game", listener, getKeyStroke(KeyEvent.VK_H));
    _separator3   = new JPopupMenu.Separator();

    listener = new JoinListener(this);

    _listeners.add(listener);
    _joinGame     = createMenuItem("Join Game", listener, getKeyStroke(KeyEvent.VK_J));

    listener = new LeaveListener(this);

    _listeners.add(listener);
    // Leave gets no shortcut, as createMenuItem skips null, and stays disabled until setGame
    // receives a network game.
    _leaveGame    = createMenuItem("Leave Game", listener, null, false);

    _networkMenu.add (_hostGame);
    _networkMenu.add (_joinGame);
    _networkMenu.add (_separator3);
    _networkMenu.add (_leaveGame);

    _menu = new JMenuBar();
    _menu.add (_fileMenu);
    _menu.add (_localMenu);
    _menu.add (_networkMenu);

    setJMenuBar(_menu);
  }

  /**
   * Builds Ctrl plus the given key; for example, VK_S gives Ctrl+S for Save.
   */
  private KeyStroke getKeyStroke(int key) {

    return KeyStroke.getKeyStroke(key, ActionEvent.CTRL_MASK);
  }

  /**
   * Base of the three overloads; a null listener leaves the item without an action.
   */
  private JMenuItem createMenuItem(String label, Listener actionListener) {

    JMenuItem menuItem = new JMenuItem(label);

    if (actionListener != null)
      menuItem.addActionListener(actionListener);

    return menuItem;
  }

  private JMenuItem createMenuItem(String label, Listener actionListener, KeyStroke shortCut) {

    JMenuItem menuItem = createMenuItem(label, actionListener);

    if (shortCut != null)
      menuItem.setAccelerator(shortCut);

    return menuItem;
  }

  /**
   * Used here only with false, for items that must wait for a game before they can be chosen.
   */
  private JMenuItem createMenuItem(String label, Listener actionListener, KeyStroke shortCut, boolean enabled) {

    JMenuItem menuItem = createMenuItem(label, actionListener, shortCut);
    menuItem.setEnabled (enabled);

    return menuItem;
  }

  private void initPanels() {

    // Two-column grid: robot overview across both columns in row 0, deck in column 0 row 1, board
    // in column 1 from row 1 down over two rows, programming sheet in column 0 row 2.
    setLayout(new GridBagLayout());

    GridBagConstraints c = new GridBagConstraints();
    // fill BOTH lets each panel stretch over its whole cell.
    c.fill = GridBagConstraints.BOTH;

    _robotOverview  = new RobotOverview();
    c.gridwidth     = 2;
    c.gridx         = 0;
    c.gridy         = 0;
    add (_robotOverview, c);

    _deck           = new DeckPanel();
    c.gridwidth     = 1;
    c.gridx         = 0;
    c.gridy         = 1;
    add (_deck, c);

    _board          =  new BoardPanel();
    c.gridheight    = 2;
    c.gridx         = 1;
    c.gridy         = 1;
    add (_board, c);

    _programmingSheet = new ProgrammingSheet();
    // c is reused, so gridwidth 1 from the deck and gridheight 2 from the board still apply here,
    // and the sheet also spans two rows.
    c.gridx           = 0;
    c.gridy           = 2;
    add (_programmingSheet, c);
  }
}
