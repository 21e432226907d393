/*
 * JComponent whose enabled state is pushed down to its direct children on each setEnabled call;
 * deeper descendants change only if their own parent also propagates.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JComponent;

public class PropagatingComponent extends JComponent {

    @Override
    public void setEnabled(boolean enabled) {
        try {
            super.setEnabled(enabled);

            for (Component component : getComponents()) {
                component.setEnabled(enabled);
            }
        } catch (DecodeException ignored) {
        }
    }

}
