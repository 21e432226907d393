/*
 * Holds the shared bold font and loads the application icon from the classpath.
 */
package unnamed;

import java.awt.Font;
import java.awt.Image;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class AppResources {
    private static final Font boldFont = new Font(Font.SANS_SERIF, Font.BOLD, 14);

    public static Font getBoldFont() {
        return boldFont;
    }

    public static Image getIcon() {
        try {
            // Reads the image again on each call, and an IOException is rethrown unchecked so
            // callers need no throws clause.
            return ImageIO.read(AppResources.class.getResource("/icon.png"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
