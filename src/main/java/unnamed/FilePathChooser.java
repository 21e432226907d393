/*
 * Swing component that lets the user pick a file path, either by typing it into a text field or by
 * choosing it in a file dialog opened by a button beside the field. The label sits above the
 * field, and the button sits to the right of the field. Because the layout is null, setBounds
 * places all three children by hand. Both input paths go through updatePath, which writes the text
 * field only when the text changes.
 */
package unnamed;

import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

public class FilePathChooser extends JComponent {
    private final StyledLabel label;
    private final StyledTextField pathField;
    private final AntialiasedButton browseButton;
    private final JFileChooser fileChooser;

    public FilePathChooser(String title, int mode) {
        setLayout(null);
        label = new StyledLabel(title);
        pathField = new StyledTextField();
        // The button caption comes from Messages.decode with index 2. The second argument is
        // picked by an expression built on Messages.count().
        int seed = Messages.count();
        browseButton = new AntialiasedButton(Messages.decode(2,
                seed * 5 % seed == 0 ? "" : StringCodec.decode("", 88)));
        fileChooser = new JFileChooser();
        fileChooser.setDialogTitle(title);

        // A caret move passes the field's own text to updatePath, whose equality guard makes this
        // a no-op. Any ValidationException is swallowed, so typing never fails.
        pathField.addCaretListener(e -> {
            try {
                updatePath(pathField.getText());
            } catch (ValidationException ignored) {
            }
        });

        browseButton.addActionListener(e -> {
            try {
                int result;
                // mode 0 opens, mode 1 saves
                switch (mode) {
                    case JFileChooser.OPEN_DIALOG -> result = fileChooser.showOpenDialog(this);
                    case JFileChooser.SAVE_DIALOG -> result = fileChooser.showSaveDialog(this);
                    // Any other mode value leaves result at -1, which is not APPROVE_OPTION (0),
                    // so the click does nothing.
                    default -> result = -1;
                }

                // Cancelling or closing the dialog returns here and keeps the current path.
                if (result != JFileChooser.APPROVE_OPTION) return;

                File selectedFile = fileChooser.getSelectedFile();
                updatePath(selectedFile.getAbsolutePath());
            } catch (ValidationException ignored) {
            }
        });

        add(label);
        add(pathField);
        add(browseButton);
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        float labelWidthRatio = 1.25f;
        float fieldHeightRatio = 1.5f;
        // For example, a 250x60 component gives labelWidth 200, fieldHeight 40 and labelHeight 20.
        // The label takes the top 200x20, the field takes 200x40 below it, and the button fills
        // the remaining 50x40.
        int labelWidth = (int) (width / labelWidthRatio);
        int fieldHeight = (int) (height / fieldHeightRatio);
        int labelHeight = height - fieldHeight;

        label.setBounds(0, 0, labelWidth, labelHeight);
        pathField.setBounds(0, labelHeight, labelWidth, fieldHeight);
        browseButton.setBounds(labelWidth, labelHeight, width - labelWidth, fieldHeight);
    }

    @Override
    public void setVisible(boolean aFlag) {
        // Visibility is pushed to each child explicitly, so all three appear or hide together.
        super.setVisible(aFlag);
        label.setVisible(aFlag);
        pathField.setVisible(aFlag);
        browseButton.setVisible(aFlag);
    }

    public void updatePath(String newText) {
        // Setting the text only when it differs stops a loop, because setText moves the caret,
        // which calls back into this method with the same text.
        if (!pathField.getText().equals(newText)) pathField.setText(newText);
    }

    /**
     * Exposes the shared chooser so callers can configure it before the button is pressed. The
     * dialog title is already set to the label text.
     */
    public JFileChooser getFileChooser() {
        return fileChooser;
    }
}
