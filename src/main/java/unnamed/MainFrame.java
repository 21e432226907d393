/*
 * Main application window, sized to a fraction of the screen, centered and given the app icon.
 * Closing it runs ClientMain.shutdown instead of letting Swing hide or exit, and hiding it
 * disposes it.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import me.paolo.app.run.ClientMain;

public class MainFrame extends JFrame {

    /**
     * Each screen dimension is divided by 1.75 and truncated, so a 1920x1080 screen gives
     * 1097x617; the same value is also used as the minimum size.
     */
    private static final Dimension windowSize = new Dimension((int) (ScreenMetrics.screenSize.width / 1.75f),
            (int) (ScreenMetrics.screenSize.height / 1.75f));

    public MainFrame(String title) {
        super(title);

        setSize(windowSize);
        setMinimumSize(windowSize);

        setLocationRelativeTo(null);

        setIconImage(AppResources.getIcon());

        // The close button does nothing by itself; the listener below performs the shutdown.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent event) {
                super.windowClosing(event);

                ClientMain.shutdown();
            }
        });
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        // Hiding the frame also disposes it, which releases its native window resources.
        if (!visible) {
            dispose();
        }
    }

}
