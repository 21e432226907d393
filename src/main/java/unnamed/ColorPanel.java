/*
 * Fills its whole area with the theme background before the inherited paint runs, so anything
 * drawn after sits on top of it.
 */
package unnamed;

import java.awt.Graphics;

public class ColorPanel extends PropagatingComponent {

    @Override
    public void paint(Graphics g) {
        g.setColor(ThemeConfig.getBackgroundColor());
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paint(g);
    }
}
