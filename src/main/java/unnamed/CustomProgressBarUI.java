/*
 * Progress bar delegate that restyles the bar from the theme when it is installed and picks the
 * two text colours so the label stays readable over both the filled and the empty parts.
 */
package unnamed;

import java.awt.Color;

import javax.swing.plaf.basic.BasicProgressBarUI;

public class CustomProgressBarUI extends BasicProgressBarUI {

    @Override
    protected void installDefaults() {
        // Runs after the base defaults so these values replace the look-and-feel ones instead of
        // being overwritten by them.
        super.installDefaults();
        progressBar.setBackground(ThemeConfig.getPanelColor());
        progressBar.setForeground(ThemeConfig.getAccentColor());
        progressBar.setFont(AppResources.getBoldFont());
        progressBar.setBorderPainted(false);
    }

    // text over the empty part
    @Override
    protected Color getSelectionBackground() {
        return ThemeConfig.getAccentColor();
    }

    // text over the filled part
    @Override
    protected Color getSelectionForeground() {
        return ThemeConfig.getPanelColor();
    }
}
