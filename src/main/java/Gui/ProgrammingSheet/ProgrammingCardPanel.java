package Gui.ProgrammingSheet;

import Deck.ProgrammingDeck.ProgrammingCard;

import Exceptions.InvalidDataException;

import Gui.Utils.Image.DnD.PCImage;

import ObdaBex.ObdaBex_2;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The Class ProgrammingCardPanel.
 */
public class ProgrammingCardPanel extends SubProgrammingSheet {
    
    /** The _registers. */
    private ProgrammingCard[] _registers = new ProgrammingCard[ObdaBex_2.REGISTERS];
    
    /** The _images. */
    private PCImage[] _images = new PCImage[ObdaBex_2.REGISTERS];
    
    /** The _labels. */
    private JLabel[] _labels = new JLabel[ObdaBex_2.REGISTERS];
    
    /** The _dimension. */
    private final Dimension _dimension = new Dimension(100, 108);
    
    /**
     * Instantiates a new programming card panel.
     */
    public ProgrammingCardPanel() {
        super("Resources/Images/Card/Programming/");
        
        setDoubleBuffered(false);
        
        initLabels();
        
        // No robot is set yet, so calcNumOfCardsPD returns 0 and every register starts locked.
        draw();
    }
    
    /*
     * (non-Javadoc)
     * @see Gui.ProgrammingSheet.SubProgrammingSheet#redraw()
     */
    @Override
    public void redraw() {
        // Keeps the image from the first locked slot holding a card onward, so cards left in
        // locked registers stay shown.
        removeImages();
        
        draw();
        
        revalidate();
        repaint();
    }
    
    /**
     * Check registers.
     *
     * @throws InvalidDataException the invalid data exception
     */
    public void checkRegisters() throws InvalidDataException {
        // skip this if the robot is powered down or dead
        if (_robot.isPoweredDown() || _robot.isDead()) {
            // Requires a robot. Returning here leaves _registers with its previous contents.
            return;
        }
        
        for (int i = 0; i < ObdaBex_2.REGISTERS; i++) {
            ProgrammingCard card = _images[i].getProgrammingCard();
            
            // Registers before the empty one have already been copied into _registers when this
            // throws.
            if (card == null) {
                throw new InvalidDataException("Not all registers have been filled!");
            }
            
            _registers[i] = card;
        }
    }
    
    /**
     * Gets the registers.
     *
     * @return the registers
     */
    public ProgrammingCard[] getRegisters() {
        return _registers;
    }
    
    /**
     * Fill registers.
     */
    public void fillRegisters() {
        for (int i = 0; i < ObdaBex_2.REGISTERS; i++) {
            // Unlike checkRegisters, this copies empty slots as null and never throws for them.
            _registers[i] = _images[i].getProgrammingCard();
        }
    }
    
    /**
     * Change lock states.
     */
    public void changeLockStates() {
        // Uses calcNumOfCards, not the power-down variant, so an announced power-down does not
        // lock anything here.
        int openRegisters = calcNumOfCards();
        
        for (int i = 0; i < openRegisters; i++) {
            unlockImage(i);
        }
        
        for (int i = openRegisters; i < ObdaBex_2.REGISTERS; i++) {
            lockImage(i);
        }
    }
    
    /**
     * Sets the registers.
     *
     * @param cards the new registers
     */
    public void setRegisters(ProgrammingCard[] cards) {
        assert (cards != null) : "cards can't be null!";
        assert (cards.length <= ObdaBex_2.REGISTERS) : "Cards has an invalid length";
        
        // An empty array leaves the shown images and _registers unchanged.
        if (cards.length <= 0) {
            return;
        }
        removeImages();
        
        // Only the first cards.length registers are replaced. Later entries of _registers keep
        // their values.
        for (int i = 0; i < cards.length; i++) {
            addImage(i, cards[i]);
            _registers[i] = cards[i];
        }
        
        revalidate();
        repaint();
    }
    
    /*
     * (non-Javadoc)
     * @see Gui.ProgrammingSheet.SubProgrammingSheet#draw()
     */
    @Override
    protected final void draw() {
        // Cards go in row 0 and the register number labels in row 1.
        int numOfCards = calcNumOfCardsPD();
        _constraints.gridy = 0;
        
        for (int i = 0; i < numOfCards; i++) {
            addImage(i, "Empty.png");
        }
        
        for (int i = numOfCards; i < ObdaBex_2.REGISTERS; i++) {
            // An image kept by removeImages is only locked here, so the card it holds stays in
            // place.
            if (_images[i] == null) {
                addImage(i, "Locked.png", true);
            } else {
                _images[i].setLocked(true);
            }
        }
        
        _constraints.gridx = 0;
        _constraints.gridy = 1;
        
        for (int i = 0; i < ObdaBex_2.REGISTERS; i++) {
            // Adding a component that is already a child moves it, so redraws do not duplicate the
            // labels.
            add(_labels[i], _constraints);
            _constraints.gridx++;
        }
    }
    
    /*
     * (non-Javadoc)
     * @see Gui.ProgrammingSheet.SubProgrammingSheet#addImage(int, java.lang.String)
     */
    @Override
    protected void addImage(int i, String filename) {
        addImage(i, filename, false);
    }
    
    /**
     * Adds the image.
     *
     * @param i the i
     * @param filename the filename
     * @param locked the locked
     */
    private void addImage(int i, String filename, boolean locked) {
        // Images for empty and locked slots carry no card.
        addImage(i, null, _path + filename, locked);
    }
    
    /**
     * Adds the image.
     *
     * @param i the i
     * @param card the card
     */
    private void addImage(int i, ProgrammingCard card) {
        assert (card != null) : "Programming card can't be null!";
        addImage(i, card, card.getImagePath(), false);
    }
    
    /**
     * Adds the image.
     *
     * @param i the i
     * @param card the card
     * @param filename the filename
     * @param locked the locked
     */
    private void addImage(int i, ProgrammingCard card, String filename,
            boolean locked) {
        // An out-of-range index or empty file name is ignored silently.
        if (filename.isEmpty() || i < 0 || i >= ObdaBex_2.REGISTERS) {
            return;
        }
        
        PCImage image = new PCImage(_dimension, filename, card, locked);
        
        // The grid column equals the register index; an image still in it is replaced.
        _constraints.gridx = i;
        
        if (_images[i] != null) {
            remove(_images[i]);
        }
        add(image, _constraints);
        _images[i] = image;
        
    }
    
    /**
     * Inits the labels.
     */
    private void initLabels() {
        Font font = new Font("Arial", Font.BOLD, 25);
        
        for (int i = 1; i <= ObdaBex_2.REGISTERS; i++) {
            JLabel label = new JLabel("" + i);
            label.setFont(font);
            label.setHorizontalAlignment(SwingConstants.CENTER);
            label.setVerticalAlignment(SwingConstants.TOP);
            
            // Labels show 1-based register numbers above 0-based array slots.
            _labels[i - 1] = label;
        }
    }
    
    /**
     * Removes the images.
     */
    private void removeImages() {
        // Stops at the first locked slot holding a card. That slot and all later ones are kept,
        // because locked registers sit at the high end.
        boolean done = false;
        for (int i = 0; i < ObdaBex_2.REGISTERS && !done; i++) {
            PCImage image = _images[i];
            
            if (image == null) {
                continue;
            }
            
            // this is a programming card
            if (image.isLocked() && image.getProgrammingCard() != null) {
                done = true;
            } else {
                // delete
                remove(image);
                _images[i] = null;
            }
        }
    }
    
    /**
     * Calc num of cards pd.
     *
     * @return the int
     */
    private int calcNumOfCardsPD() {
        // No robot, or an announced power-down, leaves every register locked.
        if (_robot == null || _robot.hasAnnouncedPD()) {
            return 0;
        }
        
        return calcNumOfCards();
    }
    
    /**
     * Calc num of cards.
     *
     * @return the int
     */
    private int calcNumOfCards() {
        // Open registers are the dealt cards minus damage, kept within 0 to 5. If DEALT_CARDS were
        // 9: damage 2 gives 7, capped to 5, and damage 6 gives 3.
        int numOfCards = (_robot == null) ? 0 : ObdaBex_2.DEALT_CARDS - _robot.getDamagePoints();
        
        if (numOfCards > ObdaBex_2.REGISTERS) {
            return ObdaBex_2.REGISTERS;
        } else if (numOfCards < 0) {
            return 0;
        }
        
        return numOfCards;
    }
    
    /**
     * Unlock image.
     *
     * @param index the index
     */
    private void unlockImage(int index) {
        setImageLock(index, false);
    }
    
    /**
     * Lock image.
     *
     * @param index the index
     */
    private void lockImage(int index) {
        setImageLock(index, true);
    }
    
    /**
     * Sets the image lock.
     *
     * @param index the index
     * @param state the state
     */
    private void setImageLock(int index, boolean state) {
        // Checked only when assertions are enabled. Empty slots are skipped.
        assert (index >= 0 && index < ObdaBex_2.REGISTERS) : "Invalid index!";
        
        if (_images[index] != null) {
            _images[index].setLocked(state);
        }
    }
}
