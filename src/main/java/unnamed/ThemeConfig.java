/*
 * Dark palette shared by the styled components, with the background darkest, panels slightly
 * lighter, and a light accent for text and thumbs.
 */
package unnamed;

import java.awt.Color;

public class ThemeConfig {
    private static final Color backgroundColor = new Color(30, 31, 34);
    private static final Color panelColor = new Color(43, 45, 48);
    /**
     * Near-white grey, used for text and foregrounds drawn on the two dark colours above.
     */
    private static final Color accentColor = new Color(223, 225, 229);

    public static Color getBackgroundColor() {
        return backgroundColor;
    }

    public static Color getPanelColor() {
        return panelColor;
    }

    public static Color getAccentColor() {
        return accentColor;
    }
}
