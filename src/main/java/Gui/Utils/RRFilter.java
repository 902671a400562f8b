package Gui.Utils;

import ObdaBex.ObdaBex_2;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter of the load and save dialogs: folders and saved games.
 */
public class RRFilter extends FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isDirectory() || file.getName().endsWith(ObdaBex_2.FILE_EXTENSION_DOT);
    }

    @Override
    public String getDescription() {
        return "Robo Race games (*" + ObdaBex_2.FILE_EXTENSION_DOT + ")";
    }
}
