/*
 * Drives the path chooser's browse button once for each mode, 0 and 1. The test checks that the
 * dialog type matches the mode and that an approved file's path ends up in the text field.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static unnamed.TestServer.find;
import static unnamed.TestServer.waitUntil;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class FilePathChooserTest {

    @Test
    void browseOpensTheDialogOfTheModeAndPutsTheChosenPathInTheField() throws Exception {
        int[] dialogTypes = {JFileChooser.OPEN_DIALOG, JFileChooser.SAVE_DIALOG};
        // Mode 0 is expected to open an OPEN_DIALOG and mode 1 a SAVE_DIALOG.
        for (int mode = 0; mode < dialogTypes.length; mode++) {
            FilePathChooser chooser = new FilePathChooser("Path", mode);
            JFileChooser dialog = chooser.getFileChooser();
            File chosen = new File("chosen" + mode).getAbsoluteFile();

            // The click is queued rather than waited for, so the test thread can go on to wait for
            // the dialog and approve it.
            SwingUtilities.invokeLater(find(chooser, AntialiasedButton.class).get(0)::doClick);
            waitUntil(dialog::isShowing);
            assertEquals(dialogTypes[mode], dialog.getDialogType());
            SwingUtilities.invokeAndWait(() -> {
                dialog.setSelectedFile(chosen);
                dialog.approveSelection();
            });

            StyledTextField field = find(chooser, StyledTextField.class).get(0);
            // The field is expected to hold the absolute path of the chosen file, and it is polled
            // because it is filled after the dialog closes.
            waitUntil(() -> field.getText().equals(chosen.getPath()));
        }
    }
}
