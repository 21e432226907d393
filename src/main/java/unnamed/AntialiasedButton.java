/*
 * A JButton styled from the shared theme colours and bold font, which turns on shape and text
 * antialiasing each time it paints.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.border.LineBorder;

public class AntialiasedButton extends JButton {

    public AntialiasedButton(String text) {
        super(text);
        setBackground(ThemeConfig.getPanelColor());
        setForeground(ThemeConfig.getAccentColor());
        setFont(AppResources.getBoldFont());
        setBorder(new LineBorder(ThemeConfig.getBackgroundColor()));
        setFocusPainted(false);
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        // The hints go on the Graphics passed in before super.paint, so the background, border and
        // label that the look and feel draws all use them.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        super.paint(g);
    }
}
