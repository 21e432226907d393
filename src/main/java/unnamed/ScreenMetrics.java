/*
 * Holds the default toolkit's screen size, read once when the class first loads.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Toolkit;

public class ScreenMetrics {
    public static final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
}
