package Gui.NewGame;

import Exceptions.InvalidDataException;

import Robot.RobotColor;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The Class NewGameWindow.
 */
public class NewGameWindow extends JDialog {
    
    /** The _parent. */
    private JFrame _parent = null;
    
    /** The _local layout. */
    private LocalGamePanel _localLayout = new LocalGamePanel(this);
    
    /** The _network layout. */
    private NetworkGamePanel _networkLayout = new NetworkGamePanel(this);
    
    /** The _tabs. */
    private JTabbedPane _tabs = new JTabbedPane();
    
    /** The _local dim. */
    private Dimension _localDim = new Dimension(318, 295);
    
    /** The _network dim. */
    private Dimension _networkDim = new Dimension(175, 180);
    
    /** The _success. */
    private boolean _success = false;
    
    /**
     * Instantiates a new new game window.
     * 
     * @param parent
     *            the parent
     * @param index
     *            the index
     */
    public NewGameWindow(JFrame parent, int index) {
        // Modal dialog. setVisible(true) at the end of initComponents blocks, so this constructor
        // returns only after the dialog is hidden.
        super(parent, "Create a new game", true);
        setResizable(false);
        
        _parent = parent;
        
        // Must be the last step, because it shows the dialog and blocks.
        initComponents(index);
    }
    
    /**
     * Sets the success.
     */
    public void setSuccess() {
        // Set by a panel only after its data has validated. Closing the window leaves it false.
        _success = true;
    }
    
    /**
     * Success.
     * 
     * @return true, if successful
     */
    public boolean success() {
        // Callers check this after the constructor returns, to tell a confirmed start from a
        // closed dialog.
        return _success;
    }
    
    /**
     * Gets the current tab.
     * 
     * @return the current tab
     */
    public int getCurrentTab() {
        // 0 is the Local tab and 1 is the Network tab, following the addTab order.
        return _tabs.getSelectedIndex();
    }
    
    /**
     * Gets the board.
     * 
     * @param network
     *            the network
     * @return the board
     */
    public String getBoard(boolean network) {
        // true reads the board from the Network tab, false from the Local tab.
        if (network) {
            return _networkLayout.getBoard();
        }
        return _localLayout.getBoard();
    }
    
    /**
     * Gets the colors.
     * 
     * @return the colors
     */
    public ArrayList<RobotColor> getColors() {
        return _localLayout.getColors();
    }
    
    /**
     * Gets the names.
     * 
     * @return the names
     */
    public ArrayList<String> getNames() {
        return _localLayout.getNames();
    }
    
    /**
     * Gets the levels.
     * 
     * @return the levels
     */
    public ArrayList<String> getLevels() {
        return _localLayout.getLevels();
    }
    
    /**
     * Number of players.
     * 
     * @return the int
     */
    public int numberOfPlayers() {
        // The player count only comes from the Network tab.
        return _networkLayout.numberOfPlayers();
    }
    
    /**
     * Gets the player name.
     * 
     * @return the player name
     */
    public String getPlayerName() {
        return _networkLayout.getPlayerName();
    }
    
    /**
     * Gets the port.
     * 
     * @return the port
     * @throws InvalidDataException
     *             the invalid data exception
     */
    public int getPort() throws InvalidDataException {
        return _networkLayout.getPort();
    }
    
    /**
     * Inits the components.
     * 
     * @param index
     *            the index
     */
    private void initComponents(int index) {
        _tabs.addTab("Local", _localLayout);
        _tabs.addTab("Network", _networkLayout);
        
        _tabs.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // This local index hides the constructor's index parameter.
                int index = ((JTabbedPane) e.getSource()).getSelectedIndex();
                
                // Index 1 is the Network tab because it was added second.
                if (index == 1) {
                    _tabs.setPreferredSize(_networkDim);
                } else {
                    _tabs.setPreferredSize(_localDim);
                }
                // Resizes the dialog to the new preferred size of the tabs.
                pack();
            }
        });
        // The listener is added before this call so the starting tab gets its size. For index 0
        // the selection does not change and no event fires, so pack uses the tabs' natural size.
        _tabs.setSelectedIndex(index);
        
        add(_tabs);
        
        // Closing hides the dialog without calling setSuccess, so success() stays false.
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        pack();
        setLocationRelativeTo(_parent);
        // Blocks here until a panel or the close button hides the dialog.
        setVisible(true);
    }
}
