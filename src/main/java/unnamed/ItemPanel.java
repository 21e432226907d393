/*
 * Builds a full client card: the ItemDetailPanel above a control strip with a version chooser, a
 * progress bar and a launch button. The version chooser and the progress bar share one grid cell,
 * and only one of them is visible at a time. Pressing launch swaps the chooser for the bar,
 * changes the button text and disables the main window's content. It then hands the client, the
 * chosen version and the bar to Launcher.runInBackground.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JComboBox;
import javax.swing.JProgressBar;

public class ItemPanel extends PropagatingComponent {
    /**
     * Stays null if ThemeConfig throws AppRuntimeError during class initialization.
     */
    private static final Color backgroundColor;

    static {
        Color val = null;
        try {
            val = ThemeConfig.getBackgroundColor();
        } catch (AppRuntimeError e) { }

        backgroundColor = val;
    }

    public ItemPanel(ClientInfo metadata) {
        setLayout(new RelativeLayout());
        // The detail panel takes the top 0.85 of the height and the controls take the remaining
        // 0.15.
        add(new ItemDetailPanel(metadata), new Rectangle2D.Float(0.0f, 0.0f, 1.0f, 0.85f));
        add(createControlPanel(metadata), new Rectangle2D.Float(0.0f, 0.85f, 1.0f, 0.15f));
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(backgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paint(g);
    }

    private static PropagatingComponent createControlPanel(ClientInfo metadata) {
        PropagatingComponent panel = new PropagatingComponent();
        panel.setLayout(new ProportionalGridLayout(3, 1, 5, 5));

        final JComboBox<String> versionBox = createVersionBox(metadata.getClientVersions());
        final JProgressBar progressBar = createProgressBar();
        // The progress bar and the version box are placed in the same cell. The bar starts hidden,
        // so the box shows until launch.
        Rectangle topCell = new Rectangle(0, 0, 1, 1);
        panel.add(progressBar, topCell);
        panel.add(versionBox, topCell);

        int probe = StringFormatter.count();
        final AntialiasedButton launchButton = new AntialiasedButton(StringFormatter.decode(5, probe * 3 % probe == 0 ? "" : StringCodec.decode("", 81)));
        // With an empty version list nothing is selected, so getSelectedItem returns null and that
        // null is passed to the launcher.
        launchButton.addActionListener(event -> {
            versionBox.setVisible(false);
            progressBar.setVisible(true);
            int textProbe = StringFormatter.count();
            launchButton.setText(StringFormatter.decode(3, textProbe * 5 % textProbe != 0 ? StringFormatter.decode(15, "") : ""));
            MainWindow.setContentEnabled(false);
            Launcher.runInBackground(metadata, (String) versionBox.getSelectedItem(), progressBar);
        });
        // The launch button's rectangle starts at row 1 and spans two rows below the shared top
        // cell.
        panel.add(launchButton, new Rectangle(0, 1, 1, 2));
        return panel;
    }

    private static JProgressBar createProgressBar() {
        JProgressBar bar = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
        bar.setUI(new CustomProgressBarUI());
        // Painting the string shows the bar's text, by default its percentage of the 0 to 100
        // range.
        bar.setStringPainted(true);
        bar.setVisible(false);
        return bar;
    }

    private static JComboBox<String> createVersionBox(String[] versions) {
        try {
            StyledComboBox<String> box = new StyledComboBox<>(versions);
            // With fewer than two versions there is nothing to choose, so the box is disabled.
            if (versions.length < 2) {
                box.setEnabled(false);
                // With no versions, setSelectedIndex(0) would be out of range and JComboBox would
                // throw IllegalArgumentException, so the box returns with nothing selected.
                if (versions.length == 0) return box;
            }
            box.setSelectedIndex(0);
            return box;
        } catch (AppRuntimeError e) {
            return null;
        }
    }
}
