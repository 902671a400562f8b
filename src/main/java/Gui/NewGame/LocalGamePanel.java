package Gui.NewGame;

import Exceptions.InvalidDataException;

import Gui.MessageBox.ErrorBox;
import Gui.Utils.ColorComboBox;

import ObdaBex.ObdaBex_2;

import Robot.RobotColor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This panel must be used to create a new local game.
 *
 */
public class LocalGamePanel extends JPanel {

    private GridBagConstraints _constraints = new GridBagConstraints();
    private GridBagLayout _layout = new GridBagLayout();
    private ArrayList<JLabel> _labels = new ArrayList<JLabel>();
    private ArrayList<JTextField> _names = new ArrayList<JTextField>();
    private ArrayList<ColorComboBox> _colors = new ArrayList<ColorComboBox>();
    private ArrayList<JComboBox<String>> _aiLevels = new ArrayList<JComboBox<String>>();
    /**
     * Offered to every AI row. The chosen string is passed on to the game as is.
     */
    private String[] _levels = {"Easy","Medium"};
    /**
     * Maps the name shown in the combobox to the path of its board file.
     */
    private Map<String, String> _boards = new HashMap<String, String>();
    private JLabel _boardLabel = new JLabel("Board: ");
    private JComboBox<String> _cbBoard = new JComboBox<String>();
    /**
     * Indexed by player row, so ObdaBex_2.MAX_ROBOTS may not exceed its length of 8. Row 0 is
     * empty, so the human player must type a name.
     */
    private String[] _aiNames = {"", "R2-D2", "C-3PO", "Weebo", "Stalker Bot", "Hammer Bot", "Terminator","Unknown"};
    private JLabel _playersLabel = new JLabel(" Players: ");
    private JComboBox<String> _numberOfPlayers = new JComboBox<String>();
    private JButton _submit = new JButton("Start game");
    private Dimension _dim = new Dimension(120, 25);
    private ErrorBox _box = new ErrorBox();
    //Filled by validateData on submit
    private ArrayList<RobotColor> _selectedColors = new ArrayList<RobotColor>();
    private ArrayList<String> _selectedNames = new ArrayList<String>();
    private ArrayList<String> _selectedLevels = new ArrayList<String>();
    //Parent wiindow
    private NewGameWindow _parent = null;

    /**
     * Constructor
     *
     * @param parent JFrame that will be connected to the new window (needed for
     * positioning)
     */
    public LocalGamePanel(NewGameWindow parent) {
        assert(parent != null);
        _parent = parent;
        setLayout(_layout);
        //Set to default position, the menu flows to the right
        _constraints.fill = GridBagConstraints.BOTH;
        _constraints.gridx = 0;
        _constraints.gridy = 0;
        
        //TODO: Add boards here
        _boards.put("Board 1", "Resources/LoadFiles/Board/Board1.xml");
        _boards.put("Board 2", "Resources/LoadFiles/Board/Board2.xml");

        //Call a method to initialize all the components
        initComponents();
    }

    /**
     * Get the path of the currently selected board.
     *
     * @return A file name
     */
    public String getBoard() {
        // Returns null if the selected item is not a known board. validateData() rejects that
        // case.
        return _boards.get(_cbBoard.getSelectedItem());
    }

    /**
     * Returns a list of the selected colors. This list is only guaranteed to be
     * filled if you call validateData() before.
     *
     * @return ArrayList of RobotColors
     */
    public ArrayList<RobotColor> getColors() {
        return _selectedColors;
    }

    /**
     * Returns a list of the selected names. This list is only guaranteed to be
     * filled if you call validateData() before.
     *
     * @return ArrayList of Strings
     */
    public ArrayList<String> getNames() {
        return _selectedNames;
    }
    
    /**
     * Holds one entry per AI, so its index is the player index minus 1. Only filled after
     * validateData().
     */
    public ArrayList<String> getLevels() {
        return _selectedLevels;
    }

    /**
     * Validate the entered data
     */
    private void validateData() throws InvalidDataException {
        // Cleared first, so repeated submits don't add up. A failed check leaves the lists partly
        // filled.
        _selectedColors.clear();
        _selectedNames.clear();
        _selectedLevels.clear();
        
        int numberOfPlayers = numberOfPlayers();
        //Validate the number of players
        if (numberOfPlayers < ObdaBex_2.MIN_ROBOTS || numberOfPlayers > ObdaBex_2.MAX_ROBOTS) {
            throw new InvalidDataException("Invalid number of players!");
        }
        //Validate the board
        if (!_boards.containsKey(_cbBoard.getSelectedItem())) {
            throw new InvalidDataException("Unknown board!");
        }
               
        //Validate the players
        for (int i = 0; i < numberOfPlayers; i++) {
            //Validate the colors
            RobotColor color = (_colors.get(i).getRobotColor());
            // Colors and names are compared against the earlier rows only. The first duplicate
            // found raises the error.
            if (_selectedColors.contains(color)) {
                throw new InvalidDataException("All players must have a unique color!");
            }
            _selectedColors.add(color);

            //Validate the names
            String name = _names.get(i).getText();
            if (name.isEmpty()) {
                throw new InvalidDataException("A robot's name can't be empty!");
            } else if (name.length() > ObdaBex_2.NAME_LENGTH) {
                throw new InvalidDataException("A robot's name can be maximum 15 characters long!");
            } else if (_selectedNames.contains(name)) {
                throw new InvalidDataException("All players must have a unique name!");
            }
            _selectedNames.add(name);
            
            //Collect the AI levels
            if(i != 0) {
                _selectedLevels.add((String) _aiLevels.get(i).getSelectedItem());
            }
        }
    }

    /**
     * Initialize the JComponents used in this panel.
     */
    private void initComponents() {
        //Init the combobox
        initBoards();
        //Init the rolldown to select the number of players
        initNumberOfPlayers();
        initPlayerFields();
        // Runs after initPlayerFields because the players listener reads the row lists. Selecting
        // "2" makes the enabled rows match two players.
        _numberOfPlayers.setSelectedIndex(0);
        
        //Set constraints to place the submit button on the last line
        _constraints.gridy++;
        // The submit button spans all four columns.
        _constraints.gridwidth = 4;
        _constraints.gridx = 0;

        //Add an actionlistener to the submit
        _submit.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                //Validate the entered data.
                try {
                    validateData();
                    //Validation is succesfully, so close the window correctly.
                    _parent.setSuccess();
                    _parent.setVisible(false);
                } catch (InvalidDataException ex) {
                    //Show an error messagebox
                    _box.exec("Can't start the game", ex.getMessage() + "\nPlease correct the mistakes and try again.");
                }
            }
        });
        add(_submit, _constraints);
    }

    /**
     * Initialize the combobox.
     */
    private void initBoards() {
        _boardLabel.setHorizontalAlignment(JLabel.RIGHT);
        add(_boardLabel, _constraints);
        _constraints.gridx++;
        //Add an item for every known board
        for (Map.Entry<String, String> entry : _boards.entrySet()) {
            _cbBoard.addItem(entry.getKey());
        }
        add(_cbBoard, _constraints);
        _constraints.gridx++;
    }

    private void initNumberOfPlayers() {
        _playersLabel.setHorizontalAlignment(JLabel.RIGHT);
        add(_playersLabel, _constraints);
        
        _constraints.gridx++;
        //Set max players to the maximum constant
        for (int i = ObdaBex_2.MIN_ROBOTS; i <= ObdaBex_2.MAX_ROBOTS; i++) {
            _numberOfPlayers.addItem("" + i);
        }
        add(_numberOfPlayers, _constraints);
        
        // Added after the items, so filling the list does not call lockPlayerFields before the
        // rows exist.
        _numberOfPlayers.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                lockPlayerFields(numberOfPlayers());
            }
        });
    }

    private void initPlayerFields() {
        // A row is built for every possible player. Rows beyond the chosen count are disabled, not
        // removed.
        for (int i = 0; i < ObdaBex_2.MAX_ROBOTS; i++) {
            _constraints.gridx = 0;
            _constraints.gridy++;

            //The first column is AI 1,2,3... or you on the first line
            JLabel label = new JLabel("AI " + i + ": ");
            label.setHorizontalAlignment(JLabel.RIGHT);
            _labels.add(label);
            add(_labels.get(i), _constraints);
            _constraints.gridx++;
            
            //Second column is a textfield to enter the player name
            JTextField field = new JTextField(_aiNames[i]);
            field.setPreferredSize(_dim);
            _names.add(field);
            add(field, _constraints);
            _constraints.gridx++;
            
            //Third column is a combobox to select the color of the robot
            _colors.add(new ColorComboBox(i));
            add(_colors.get(i), _constraints);
            _constraints.gridx++;
            
            //Fourth column is a combobox to select the AIlevel
            if(i == 0) {
                // Row 0 shows a fixed, disabled "Player" entry so that all four columns line up.
                JComboBox<String> cb = new JComboBox<String>();
                cb.addItem("Player");
                cb.setEnabled(false);
                _aiLevels.add(cb);
            }
            else 
                _aiLevels.add(new JComboBox<String>(_levels));
            add(_aiLevels.get(i), _constraints);
        }
        // Row 0 is the human player, so it is relabelled after the loop.
        _labels.get(0).setText("You: ");
    }

    /**
     * index is the number of players. With 3 players, rows 0 to 2 stay enabled and rows 3 and up
     * are disabled. Rows 0 and 1 are never touched.
     */
    private void lockPlayerFields(int index) {
        //Enable the fields of the first 'index' players,
        //disable the rest. The first two players are always enabled.
        for (int i = ObdaBex_2.MIN_ROBOTS; i < ObdaBex_2.MAX_ROBOTS; i++) {
            _names.get(i).setEnabled(i < index);
            _colors.get(i).setEnabled(i < index);
            _aiLevels.get(i).setEnabled(i < index);
        }
    }

    /**
     * The items are always numeric strings, so parseInt cannot fail here.
     */
    private int numberOfPlayers() {
        return Integer.parseInt((String) _numberOfPlayers.getSelectedItem());
    }
}
