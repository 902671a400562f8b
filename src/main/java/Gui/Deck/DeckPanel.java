/*
 * Shows the local robot's dealt programming cards as draggable images in a GridBagLayout. Cards
 * fill even columns of grid rows 1 and 3, with spacer panels in between, and empty slots show a
 * locked card. The panel observes both the game and the robot and rebuilds itself only on the
 * "NewRound" or "All" notifications.
 */
package Gui.Deck;

import Deck.ProgrammingDeck.ProgrammingCard;

import Game.Game_2;

import Gui.Utils.Image.DnD.PCImage;
import Gui.Utils.Spacer;

import ObdaBex.ObdaBex_2;

import Robot.Robot_2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

public class DeckPanel extends JPanel implements Observer {
    private Robot_2 _robot = null;

    private String                     _path         = "Resources/Images/Card/Programming/";
    private ArrayList<PCImage>         _images       = new ArrayList<PCImage>();
    private GridBagConstraints         _constraints  = new GridBagConstraints();
    private GridBagLayout              _layout       = new GridBagLayout();
    /**
     * Horizontal spacers make rows 20 pixels high across 8 columns, and vertical spacers make
     * 10-pixel gaps between card columns.
     */
    private Dimension                  _spacerDimH   = new Dimension(1, 20);
    private Dimension                  _spacerDimV   = new Dimension(10, 1);

    public DeckPanel() {
        super();

        setLayout(_layout);
        _constraints.fill = GridBagConstraints.BOTH;
        draw();
    }

    /**
     * A null game only clears the robot, so the deck is redrawn with locked placeholders in every
     * slot.
     */
    public void setRobot(Game_2 game) {
        if( game != null ) {
            game.addObserver(this);
            _robot = game.getLocalRobot();
            if(_robot != null)
                _robot.addObserver(this);
        }
        else
            _robot = null;

        redraw();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any other argument, including a non-string or null, leaves the deck as it is.
        if(arg == null || ! (arg instanceof String) ||
                !(arg.equals("NewRound") || arg.equals("All"))) return;

        redraw();
    }

    private void redraw() {
        removeAll();
        _images.clear();

        draw();
        revalidate(); repaint();
    }

    private void draw() {
        // With no robot, the card list and its iterator stay null, and every slot gets the locked
        // image.
        ArrayList<ProgrammingCard> cards = (_robot == null)? null : _robot.getDealtCards();

        _constraints.gridy      = 0;
        _constraints.gridwidth  = 1;

        addHSpacer(0);

        Iterator<ProgrammingCard> it = (cards == null)? null : cards.iterator();

        // Pass i = 0 fills grid row 1 and pass i = 1 fills grid row 3, taking cards from one
        // iterator in turn.
        for(int i = 0; i < 2; i++) {
            _constraints.gridy = i * 2 + 1;

            // Slots sit at even columns 0, 2, 4 and so on, up to ObdaBex_2.DEALT_CARDS. Only the
            // first row adds the odd-column spacers, which also set the column widths for the
            // second row.
            for(int j = 0; j <= ObdaBex_2.DEALT_CARDS; j += 2) {
                if(it != null && it.hasNext()) {
                    addImage(j, it.next());

                    if(i != 1 && j < 7)
                        addVSpacer(j + 1);
                }
                else if (!(i == 1 && j == 8)) {
                    // Slot (i = 1, j = 8) is skipped because the column 8 image of the first row
                    // spans three rows and already covers it.
                    addImage(j, null, _path + "Locked.png", true);

                    if(i != 1 && j < 7)
                        addVSpacer(j + 1);
                }
            }
            addHSpacer(i * 2);
        }

        addHSpacer(4);
    }

    private void addHSpacer(int row) {
        _constraints.gridwidth = 8;
        _constraints.gridx     = 0;
        _constraints.gridy     = row;
        add(new Spacer(_spacerDimH), _constraints);
        // The shared constraints are reset to one column so later images are not stretched across
        // the row.
        _constraints.gridwidth = 1;
    }

    private void addVSpacer(int col) {
        _constraints.gridx = col;
        add(new Spacer(_spacerDimV), _constraints);
    }

    private void addImage(int index, ProgrammingCard card) {
        assert card != null;

        addImage(index, card, false);
    }

    private void addImage(int index, ProgrammingCard card, boolean locked) {
        assert card != null : "Programming card can't be null!";

        addImage(index, card, card.getImagePath(), locked);
    }

    private void addImage(int index, ProgrammingCard card, String filename, boolean locked) {
        if(filename.isEmpty())
            return;

        PCImage image = new PCImage(filename, card, locked);

        // gridheight is set on every image because the shared constraints keep the last value.
        if( index == 8 )
            _constraints.gridheight = 3;
        else
            _constraints.gridheight = 1;

        _images.add(image);
        _constraints.gridx = index;
        add(image, _constraints);
    }
}
