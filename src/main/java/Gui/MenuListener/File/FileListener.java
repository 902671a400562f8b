package Gui.MenuListener.File;

import Gui.MainWindow;
import Gui.MenuListener.Listener;
import Gui.MessageBox.ErrorBox;
import Gui.MessageBox.QuestionBox;
import Gui.Utils.RRFilter;

import javax.swing.JFileChooser;

/**
 * Abstract class that contains some common features of SaveListeners en
 * LoadListeners.
 *
 */
public abstract class FileListener extends Listener {

    /**
     * One chooser per listener, so it reopens in the folder used last time.
     */
    protected JFileChooser _fileChooser = new JFileChooser();

    /**
     * Constructor
     *
     * @param parent Instance of the MainWindow
     */
    public FileListener(MainWindow parent) {
        super(parent);
        _question = new QuestionBox();
        _error = new ErrorBox();

        // Only plain files can be picked, and only those RRFilter accepts, because the "All files"
        // filter is removed.
        _fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        _fileChooser.setFileFilter(new RRFilter());
        _fileChooser.setAcceptAllFileFilterUsed(false);
    }
}
