/*
 * Scroll bar delegate that paints a light thumb on a background-coloured track and sets the bar's
 * preferred thickness to 8 pixels across its axis.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class ThemedScrollBarUI extends BasicScrollBarUI {
    private static final int thickness = 8;

    private final int orientation;

    public ThemedScrollBarUI(int orientation) {
        this.orientation = orientation;
    }

    @Override
    protected void configureScrollBarColors() {
        super.configureScrollBarColors();
        // These are set after the base call loads the look-and-feel colours, so these values win.
        thumbColor = ThemeConfig.getAccentColor();
        trackColor = ThemeConfig.getBackgroundColor();
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        Dimension size = super.getPreferredSize(c);
        // A vertical bar keeps its length and gets a fixed width. Any other orientation value is
        // treated as horizontal, which keeps the width and fixes the height.
        return orientation == SwingConstants.VERTICAL
                ? new Dimension(thickness, size.height) : new Dimension(size.width, thickness);
    }
}
