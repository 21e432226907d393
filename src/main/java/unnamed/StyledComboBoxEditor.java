/*
 * A combo box editor that shows the current item in a bold, non-editable label placed on a themed
 * JPanel, instead of the default text field. setItem stores the item and updates the label, and
 * getItem returns that stored object rather than any text.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicComboBoxEditor;

public class StyledComboBoxEditor extends BasicComboBoxEditor {
    /**
     * Stays null if ThemeConfig throws SignalExceptionB during class initialization.
     */
    private static final Color panelColor;

    static {
        Color c = null;
        try {
            c = ThemeConfig.getPanelColor();
        } catch (SignalExceptionB e) { }
        panelColor = c;
    }

    private final StyledLabel itemLabel = new StyledLabel();
    private final JPanel editorPanel = new JPanel();
    private Object currentItem = null;

    public StyledComboBoxEditor() {
        super();

        editorPanel.setLayout(new RelativeLayout());
        editorPanel.setBackground(panelColor);

        // Non-opaque, so the panel's background color shows behind the text.
        itemLabel.setOpaque(false);
        itemLabel.setFont(AppResources.getBoldFont());
        editorPanel.add(itemLabel, new Rectangle2D.Float(0.025f, 0.0f, 0.95f, 1.0f));
    }

    @Override
    public Component getEditorComponent() {
        // Returning the panel instead of the inherited text field is what makes the combo box show
        // the styled label.
        return editorPanel;
    }

    @Override
    public Object getItem() {
        return currentItem;
    }

    @Override
    public void setItem(Object item) {
        // A null item clears the label; any other item is shown through its toString.
        itemLabel.setText(item == null ? "" : item.toString());
        this.currentItem = item;
    }
}
