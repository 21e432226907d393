/*
 * Editable combo box filled from an array, styled with the theme colours, and given a custom cell
 * renderer and editor.
 */
package unnamed;

import javax.swing.JComboBox;

public class StyledComboBox<E> extends JComboBox<E> {

    public StyledComboBox(E[] items) {
        super(items);
        setBackground(ThemeConfig.getPanelColor());
        setForeground(ThemeConfig.getAccentColor());
        setRenderer(new ColoredListCellRenderer<>());
        setEditor(new StyledComboBoxEditor());
        setEditable(true);
    }
}
