/*
 * Text field styled with the theme colours and bold font, padded 5 pixels on the left and right,
 * and painted with antialiasing.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class StyledTextField extends JTextField {

    public StyledTextField() {
        setBackground(ThemeConfig.getPanelColor());
        setForeground(ThemeConfig.getAccentColor());
        // The caret also gets the accent colour, so it stays visible on the dark panel background.
        setCaretColor(ThemeConfig.getAccentColor());
        setFont(AppResources.getBoldFont());
        setBorder(new EmptyBorder(0, 5, 0, 5));
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        // These hints are set before super.paint, so the text and caret are drawn smoothed.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        super.paint(g);
    }
}
