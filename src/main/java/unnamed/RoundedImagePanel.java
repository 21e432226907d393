/*
 * Component that draws one image stretched to its full size, with the corners clipped round.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

public class RoundedImagePanel extends JComponent {
    private final BufferedImage image;

    public RoundedImagePanel(BufferedImage image) {
        this.image = image;
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);

        // Corner arcs are 20 pixels wide and high, and clip intersects with any clip already set,
        // so painting stays inside both.
        g2.clip(new RoundRectangle2D.Float(0, 0, getWidth(), getHeight(), 20, 20));
        // Scales the image to the component's size, ignoring its aspect ratio. Bilinear
        // interpolation smooths the resize, and a null observer works because a BufferedImage is
        // already loaded.
        g2.drawImage(image, 0, 0, getWidth(), getHeight(), null);
    }
}
