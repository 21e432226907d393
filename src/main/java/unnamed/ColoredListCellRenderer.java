/*
 * Renders each list entry as an opaque, bold label that is 20 pixels tall and shows the value's
 * toString text in theme colors, which swap when the cell is selected or focused. The three colors
 * are read once from ThemeConfig when the class loads, and all renderer instances share them. The
 * one label is reconfigured and returned for every cell, so JList paints the same component cell
 * by cell.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;

public class ColoredListCellRenderer<T> extends JLabel implements ListCellRenderer<T> {
    private static Color selectedTextColor;
    private static Color backgroundColor;
    private static Color textColor;

    static {
        // If ThemeConfig throws AppRuntimeError, any color not yet assigned stays null and is
        // passed as null to setBackground or setForeground.
        try {
            selectedTextColor = ThemeConfig.getBackgroundColor();
            backgroundColor = ThemeConfig.getPanelColor();
            textColor = ThemeConfig.getAccentColor();
        } catch (AppRuntimeError ignored) {}
    }

    public ColoredListCellRenderer() {
        setOpaque(true);
        setBorder(new EmptyBorder(0, 10, 0, 10));
        setFont(AppResources.getBoldFont());
    }
    @Override
    public void paint(Graphics g) {
        // The cast assumes a Graphics2D context. The hints are set before super.paint so that the
        // label text is drawn smoothed.
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        super.paint(g);
    }

    @Override
    public Dimension getPreferredSize() {
        try {
            Dimension size = super.getPreferredSize();
            // The height is fixed at 20 whatever the font. The width still follows the text plus
            // the 10-pixel side borders.
            return new Dimension(size.width, 20);
        } catch (AppRuntimeError e) {
            return null;
        }
    }

    @Override
    public Component getListCellRendererComponent(JList<? extends T> list, T value, int index, boolean isSelected, boolean cellHasFocus) {
        // A cell counts as highlighted when it is selected or focused. It then uses the accent
        // color as fill and the background color as text, so the normal text color becomes the
        // fill.
        setBackground(!isSelected && !cellHasFocus ? backgroundColor : textColor);
        setForeground(!isSelected && !cellHasFocus ? textColor : selectedTextColor);

        // A null list value throws NullPointerException here.
        setText(value.toString());
        return this;
    }
}
