/*
 * Scroll pane whose two scroll bars use ThemedScrollBarUI and whose viewport takes the theme
 * background. It forwards its enabled state to the scrolled view.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class ThemedScrollPane extends JScrollPane {

    /**
     * Read from ThemeConfig once, when the class is initialized, and shared by every pane.
     */
    private static final Color backgroundColor;

    static {
        backgroundColor = ThemeConfig.getBackgroundColor();
    }

    public ThemedScrollPane(JComponent view) {
        super(view);

        getHorizontalScrollBar().setUI(new ThemedScrollBarUI(SwingConstants.HORIZONTAL));
        getVerticalScrollBar().setUI(new ThemedScrollBarUI(SwingConstants.VERTICAL));

        getViewport().setBackground(backgroundColor);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Relies on the viewport still holding a view; if the view is null this line throws
        // NullPointerException.
        getViewport().getView().setEnabled(enabled);
    }

}
