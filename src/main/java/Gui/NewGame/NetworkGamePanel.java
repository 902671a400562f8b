/*
 * Builds the network tab of the new-game dialog: a two-column grid that shows the local IP address
 * and asks for port, board, player count and player name, with a start button below. The
 * constructor fills the board map and then lays out the rows from top to bottom, and each init
 * method moves the shared constraints down one row. Pressing the button runs validateData. Only if
 * every check passes does it mark the owning NewGameWindow successful and hide it, after which
 * callers read the choices through the public getters.
 */
package Gui.NewGame;

import Exceptions.InvalidDataException;

import Gui.MessageBox.ErrorBox;

import ObdaBex.ObdaBex_2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * The Class NetworkGamePanel.
 */
public class NetworkGamePanel extends JPanel {
    
    /** The _constraints. */
    private GridBagConstraints _constraints = new GridBagConstraints();
    
    /** The _layout. */
    private GridBagLayout _layout = new GridBagLayout();
    
    /** The _ip label. */
    private JLabel _ipLabel = new JLabel("Ip: ");
    
    /** The _ip. */
    private JLabel _ip = new JLabel();
    
    /** The _port label. */
    private JLabel _portLabel = new JLabel("Port: ");
    
    /** The _port. */
    private JTextField _port = new JTextField("6666");
    
    /** The _name label. */
    private JLabel _nameLabel = new JLabel("Name: ");
    
    /** The _name. */
    private JTextField _name = new JTextField();
    
    /** The _boards. */
    private Map<String, String> _boards = new HashMap<String, String>();
    
    /** The _board label. */
    private JLabel _boardLabel = new JLabel("Board: ");
    
    /** The _cb board. */
    private JComboBox<String> _cbBoard = new JComboBox<String>();
    
    /** The _players label. */
    private JLabel _playersLabel = new JLabel("Players: ");
    
    /** The _number of players. */
    private JComboBox<String> _numberOfPlayers = new JComboBox<String>();
    
    /** The _submit. */
    private JButton _submit = new JButton("Start game");
    
    /** The _dim. */
    private Dimension _dim = new Dimension(120, 25);
    
    /** The _box. */
    private ErrorBox _box = new ErrorBox();
    
    /** The _parent. */
    private NewGameWindow _parent = null;
    
    /**
     * Instantiates a new network game panel.
     * 
     * @param parent
     *            the parent
     */
    public NetworkGamePanel(NewGameWindow parent) {
        // The parent is needed later by the start button handler, which calls setSuccess and
        // setVisible on it.
        assert (parent != null);
        
        _parent = parent;
        
        // Every row below is placed with the shared _constraints. It starts at cell (0,0), and
        // fill BOTH makes labels and fields stretch to their grid cells.
        setLayout(_layout);
        _constraints.fill = GridBagConstraints.BOTH;
        _constraints.gridx = 0;
        _constraints.gridy = 0;
        
        // Keys are the names offered in the board box and values are the files they select. The
        // box is filled from these keys, so one entry here is enough to offer another board, and
        // HashMap iteration order decides the order in the box.
        _boards.put("Board 1", "Resources/LoadFiles/Board/Board1.xml");
        _boards.put("Board 2", "Resources/LoadFiles/Board/Board2.xml");
        
        initComponents();
    }
    
    /**
     * Gets the board.
     * 
     * @return the board
     */
    public String getBoard() {
        // Looks the displayed name up in _boards and returns null when nothing is selected or the
        // item is not a key.
        return _boards.get(_cbBoard.getSelectedItem());
    }
    
    /**
     * Gets the player name.
     * 
     * @return the player name
     */
    public String getPlayerName() {
        // Returned as typed and not trimmed. validateData rejects empty text and text longer than
        // NAME_LENGTH, but a name made only of spaces passes.
        return _name.getText();
    }
    
    /**
     * Gets the port.
     * 
     * @return the port
     * @throws InvalidDataException
     *             the invalid data exception
     */
    public int getPort() throws InvalidDataException {
        try {
            // The parse accepts a sign, so "-5" returns -5 here and is rejected only by the range
            // check in validateData. Text such as "abc" or "" lands in the catch.
            return Integer.parseInt(_port.getText());
        } catch (NumberFormatException ex) {
            throw new InvalidDataException("The port number has to be a positive number!");
        }
    }
    
    /**
     * Number of players.
     * 
     * @return the int
     */
    public int numberOfPlayers() {
        // The items are the decimal strings added by initNumberOfPlayers, so the parse turns the
        // selection back into a count.
        return Integer.parseInt((String) _numberOfPlayers.getSelectedItem());
    }
    
    /**
     * Inits the components.
     */
    private void initComponents() {
        // The call order sets the rows: IP on row 0, port on row 1, board on row 2, players on row
        // 3 and name on row 4.
        initServerFields();
        initBoards();
        initNumberOfPlayers();
        initPlayerField();
        
        // Preselects the first item, which is MIN_ROBOTS.
        _numberOfPlayers.setSelectedIndex(0);
        
        // The start button goes on row 5 and spans both columns.
        _constraints.gridy++;
        _constraints.gridwidth = 2;
        _constraints.gridx = 0;
        
        _submit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // validateData throws at the first bad field, so nothing on the parent changes
                    // unless every check passes.
                    validateData();
                    
                    // setSuccess comes before hiding. The dialog is modal, so hiding it returns
                    // control to the code that opened it, and that code reads success().
                    _parent.setSuccess();
                    
                    _parent.setVisible(false);
                } catch (InvalidDataException ex) {
                    // The message from the failed check is followed by a hint, and the dialog
                    // stays open for corrections.
                    _box.exec("Can't start the game", ex.getMessage()
                            + "\nPlease correct the mistakes and try again.");
                }
            }
        });
        
        add(_submit, _constraints);
    }
    
    /**
     * Validates the data.
     * 
     * @throws InvalidDataException
     *             the invalid data exception
     */
    private void validateData() throws InvalidDataException {
        int numberOfPlayers = numberOfPlayers();
        // The box only offers MIN_ROBOTS to MAX_ROBOTS, and this keeps the same range for the
        // parsed value.
        if (numberOfPlayers < ObdaBex_2.MIN_ROBOTS || numberOfPlayers > ObdaBex_2.MAX_ROBOTS) {
            throw new InvalidDataException("Invalid number of players!");
        }
        
        // A null selection also fails here, because no key in the map is null.
        if (!_boards.containsKey(_cbBoard.getSelectedItem())) {
            throw new InvalidDataException("Unknown board!");
        }
        
        // getPort already throws for non-numeric text. Here the range 1 to 65535 is enforced, so 0
        // and 70000 both fail.
        int port = getPort();
        if (port <= 0) {
            throw new InvalidDataException("The port number can't be zero or less!");
        } else if (port > 65535) {
            throw new InvalidDataException("The port number can't be higher then 65535!");
        }
        
        String name = getPlayerName();
        // Empty is checked first, then length beyond NAME_LENGTH.
        if (name.isEmpty()) {
            throw new InvalidDataException("A player's name can't be empty!");
        } else if (name.length() > ObdaBex_2.NAME_LENGTH) {
            // The limit is ObdaBex_2.NAME_LENGTH, but the message writes the number out, so both
            // must change together.
            throw new InvalidDataException("A robot's name can be maximum 15 characters long!");
        }
    }
    
    /**
     * Inits the server fields.
     */
    private void initServerFields() {
        _ipLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        add(_ipLabel, _constraints);
        
        _constraints.gridx++;
        _ip.setPreferredSize(_dim);
        // If the local address cannot be resolved, the label stays empty and the start button is
        // disabled, so no game can start from this tab.
        try {
            _ip.setText(InetAddress.getLocalHost().getHostAddress());
        } catch (Exception ex) {
            _submit.setEnabled(false);
        }
        add(_ip, _constraints);
        
        // Back to the label column, one row down, for the port row.
        _constraints.gridx = 0;
        _constraints.gridy++;
        _portLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        add(_portLabel, _constraints);
        
        _constraints.gridx++;
        // The same 120x25 preferred size is shared by the IP, port and name fields.
        _port.setPreferredSize(_dim);
        add(_port, _constraints);
    }
    
    /**
     * Inits the boards.
     */
    private void initBoards() {
        _constraints.gridx = 0;
        _constraints.gridy++;
        _boardLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        add(_boardLabel, _constraints);
        
        _constraints.gridx++;
        // Adds one item per map key, in HashMap iteration order.
        for (Map.Entry<String, String> entry : _boards.entrySet()) {
            _cbBoard.addItem(entry.getKey());
        }
        add(_cbBoard, _constraints);
    }
    
    /**
     * Inits the number of players.
     */
    private void initNumberOfPlayers() {
        _constraints.gridx = 0;
        _constraints.gridy++;
        _playersLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        add(_playersLabel, _constraints);
        
        _constraints.gridx++;
        // Adds one string item per allowed count, inclusive at both ends; numberOfPlayers parses
        // them back.
        for (int i = ObdaBex_2.MIN_ROBOTS; i <= ObdaBex_2.MAX_ROBOTS; i++) {
            _numberOfPlayers.addItem("" + i);
        }
        add(_numberOfPlayers, _constraints);
    }
    
    /**
     * Inits the player field.
     */
    private void initPlayerField() {
        _constraints.gridx = 0;
        _constraints.gridy++;
        _nameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        add(_nameLabel, _constraints);
        
        _constraints.gridx++;
        _name.setPreferredSize(_dim);
        add(_name, _constraints);
    }
}
