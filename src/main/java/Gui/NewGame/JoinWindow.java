package Gui.NewGame;

import Exceptions.InvalidDataException;

import Gui.MainWindow;
import Gui.MessageBox.ErrorBox;

import ObdaBex.ObdaBex_2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Dialog to join a game
 */
public class JoinWindow extends JDialog {

    /**
     * Only set by a submit that passed validation. Closing the dialog leaves it false.
     */
    private boolean _success = false;
    //Parent window
    private MainWindow _parent = null;
    private GridBagConstraints _constraints = new GridBagConstraints();
    private GridBagLayout _layout = new GridBagLayout();
    private JLabel _hostLabel = new JLabel("Ip: ");
    private JTextField _host = new JTextField();
    private JLabel _portLabel = new JLabel("Port: ");
    /**
     * Defaults to 6666, which lies inside the accepted range of 1025 to 65535.
     */
    private JTextField _port = new JTextField("6666");
    private JLabel _nameLabel = new JLabel(" Name: ");
    private JTextField _name = new JTextField();
    private JButton _submit = new JButton("Start game");
    private ErrorBox _box = new ErrorBox();
    private Dimension _dim = new Dimension(120, 25);

    /**
     * Constructor
     *
     * @param parent JFrame that will be connected to the new window (needed for
     * positioning)
     */
    public JoinWindow(MainWindow parent) {
        // Modal: the constructor shows the dialog and does not return until it is hidden.
        // success() is final by the time the caller reads it.
        super(parent, "Join a game", true);
        assert (parent != null);
        
        setResizable(false);

        _parent = parent;
        setLayout(_layout);
        //Set to default position, the menu flows to the right
        _constraints.fill = GridBagConstraints.BOTH;
        _constraints.gridx = 0;
        _constraints.gridy = 0;

        //call a method to initialize all the components
        initComponents();
    }
    
    /**
     * Sets the success param to false and shows the window again
     */
    public void reprompt() {
        _success = false;
        setVisible(true);
    }

    /**
     * Will return whether users clicked the submit button.
     *
     * @return true if yes, otherwise false
     */
    public boolean success() {
        return _success;
    }

    public String getPlayerName() {
        return _name.getText();
    }

    /**
     * Non-numeric text is turned into an InvalidDataException, so callers only handle one kind of
     * error.
     */
    public int getPort() throws InvalidDataException {
        try {
            return Integer.parseInt(_port.getText());
        } catch (NumberFormatException ex) {
            throw new InvalidDataException("The port number has to be a positive number!");
        }
    }

    public String getHost() {
        return _host.getText();
    }
    
    /**
     * Mark the entered data as successfully submitted
     */
    private void setSuccess() {
        _success = true;
    }

    private void initComponents() {
        // The order sets the rows: host on row 0, port on row 1, name on row 2, then the submit
        // button on row 3. Each init moves down one row.
        initHost();
        initPort();
        initName();

        //Add an actionListener to the submit
        _constraints.gridx = 0;
        // The button spans both the label column and the field column.
        _constraints.gridwidth = 2;
        _submit.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // The dialog stays open until the data is valid. Each error is shown and the
                    // user can correct it.
                    validateData();

                    setSuccess();
                    setVisible(false);
                } catch (InvalidDataException ex) {
                    _box.exec("Can't start the game", ex.getMessage() + "\nPlease correct the mistakes and try again.");
                }
            }
        });
        add(_submit, _constraints);

        // Closing only hides the dialog, so success() stays false and the listener returns.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        pack();
        //Set the "location" of the frame on the screen
        setLocationRelativeTo(_parent);
        // This is where the modal dialog blocks.
        setVisible(true);
    }

    /**
     * Init the host field
     */
    private void initHost() {
        _host.setText("localhost");
        _constraints.gridx = 0;
        _hostLabel.setHorizontalAlignment(JLabel.RIGHT);
        add(_hostLabel, _constraints);

        _constraints.gridx++;
        _host.setPreferredSize(_dim);
        add(_host, _constraints);
        _constraints.gridy++;
    }

    /**
     * Init the port field
     */
    private void initPort() {
        _constraints.gridx = 0;
        _portLabel.setHorizontalAlignment(JLabel.RIGHT);
        add(_portLabel, _constraints);

        _constraints.gridx++;
        _port.setPreferredSize(_dim);
        add(_port, _constraints);
        _constraints.gridy++;
    }

    /**
     * Init the name field
     */
    private void initName() {
        _constraints.gridx = 0;
        _nameLabel.setHorizontalAlignment(JLabel.RIGHT);
        add(_nameLabel, _constraints);

        _constraints.gridx++;
        _name.setPreferredSize(_dim);
        add(_name, _constraints);
        _constraints.gridy++;
    }
    
    private void validateData() throws InvalidDataException {
        // Lowercased, so "LocalHost" is accepted like "localhost".
        String host = getHost().toLowerCase();
        if(!(validateIp(host) || host.equals("localhost"))) {
            throw new InvalidDataException("You must enter a valid IPv4 adres or localhost!");
        }
        
        //Validate the port
        int port = getPort();
        // Accepted ports are 1025 to 65535. 1024 itself is rejected.
        if(port <= 1024) {
            throw new InvalidDataException("The port number can't be less then 1024!");
        } else if(port > 65535) {
            throw new InvalidDataException("The port number can't be higher then 65535!");
        }
        
        String name = getPlayerName();
        // Length is limited by ObdaBex_2.NAME_LENGTH.
        if(name.isEmpty()) {
            throw new InvalidDataException("A player's name can't be empty!");
        } else if(name.length() > ObdaBex_2.NAME_LENGTH) {
            throw new InvalidDataException("A robot's name can be maximum 15 characters long!");
        }
    }
    
    private boolean validateIp(String ip) {
        // The dot is escaped because split takes a regex.
        String[] parts = ip.split("\\.");
        
        //A ipv4 adress always consists of 4 parts
        if(parts.length != 4)
            return false;
        
        //Check whether all the parts have a value between 0 and 255.
        for(String s : parts) {
            int i;
            try {
                // A part that is not a number, such as "a" or an empty part, fails the address.
                i = Integer.parseInt(s);
            } catch (NumberFormatException ex) {
                return false;
            }
            if(i < 0 || i > 255) {
                return false;
            }
        }
        return true;
    }
}
