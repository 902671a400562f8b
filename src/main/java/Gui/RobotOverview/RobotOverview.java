/*
 * Shows one label per robot of a game, plus a red timer label, in a left-aligned row, and keeps
 * them current by observing the game and each robot. setGame swaps the observed game, rebuilds the
 * robot labels and fills them through refresh. After that, update refreshes every label on any
 * notice except "Timer", which only copies the game's time into the timer label. The robot and
 * label lists are filled in the same loop, so label i describes robot i.
 */
package Gui.RobotOverview;

import Game.Game_2;

import Robot.Robot_2;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The top row of the main window: the name, colour, lives, damage and
 * checkpoints of every robot, and the ready timer.
 */
public class RobotOverview extends JPanel implements Observer {
    private Game_2 _game = null;

    private ArrayList<Robot_2> _robots = new ArrayList<Robot_2>();
    private ArrayList<JLabel>  _labels = new ArrayList<JLabel>();
    private JLabel             _timer  = new JLabel();

    public RobotOverview() {
        super(new FlowLayout(FlowLayout.LEFT, 15, 5));

        _timer.setFont(new Font("Arial", Font.BOLD, 20));
        _timer.setForeground(Color.RED);
        add(_timer);
    }

    /**
     * Shows the robots of the game, or none for null.
     */
    public void setGame(Game_2 game) {
        // Detaching from the previous game first stops it from calling update once another game is
        // shown.
        if (_game != null)
            _game.deleteObserver(this);
        _game = game;

        for (JLabel label : _labels)
            remove(label);
        _labels.clear();
        _robots.clear();

        if (game != null) {
            game.addObserver(this);
            _robots.addAll(game.getRobotList());
        }

        for (Robot_2 robot : _robots) {
            robot.addObserver(this);

            JLabel label = new JLabel();
            // the colour of the robot stands left of its text
            label.setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createMatteBorder(0, 15, 0, 0, robot.getColor().getValue()),
                    BorderFactory.createEmptyBorder(0, 5, 0, 0)));
            _labels.add(label);
            // The timer was added first in the constructor, at index 0, so inserting each new
            // label at size - 1 puts it just before the timer, which stays last in the row: the
            // first label goes to 0, the second to 1, and so on.
            add(label, _labels.size() - 1);
        }

        _timer.setText("");
        refresh();
        revalidate();
        repaint();
    }

    @Override
    public void update(Observable o, Object arg) {
        // A "Timer" notice changes only the clock; every other notice, from the game or from any
        // robot, rewrites all robot texts.
        if ("Timer".equals(arg))
            _timer.setText(_game.getTime());
        else
            refresh();
    }

    private void refresh() {
        for (int i = 0; i < _robots.size(); i++) {
            Robot_2 robot = _robots.get(i);
            // HTML lets the bold name sit on its own line above the counters.
            _labels.get(i).setText("<html><b>" + robot.getName() + "</b><br>Lives: " + robot.getLives()
                    + "  Damage: " + robot.getDamagePoints() + "  Checkpoints: " + robot.getCheckpoint() + "</html>");
        }
    }
}
