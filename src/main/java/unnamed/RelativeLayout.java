/*
 * Layout manager that places each child by bounds given as fractions of the parent's current size,
 * so children scale with the parent. Children are registered through add with a Rectangle2D.Float
 * constraint, kept in insertion order, and positioned again on every layoutContainer pass. The
 * size queries report the parent's own size, no minimum and no upper limit.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.geom.Rectangle2D;
import java.util.LinkedHashMap;
import java.util.Map;

public class RelativeLayout implements LayoutManager2 {

    // bounds of each child as fractions of the parent's size
    private final LinkedHashMap<Component, Rectangle2D.Float> constraints = new LinkedHashMap<>();

    @Override
    public void addLayoutComponent(Component comp, Object constraints) {
        // Children added with any other constraint, or with none, are not recorded and are never
        // positioned by this layout.
        if (constraints instanceof Rectangle2D.Float bounds) {
            this.constraints.put(comp, bounds);
        }
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        // Returns the parent's present size, so this layout never asks the parent to grow or
        // shrink.
        return parent.getSize();
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return new Dimension();
    }

    @Override
    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
        return 0f;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
        return 0f;
    }

    @Override
    public void invalidateLayout(Container target) {
    }

    @Override
    public void layoutContainer(Container parent) {
        // Floats, so the fractions multiply without integer truncation.
        float width = parent.getWidth(), height = parent.getHeight();

        for (Map.Entry<Component, Rectangle2D.Float> entry : constraints.entrySet()) {
            Rectangle2D.Float bounds = entry.getValue();
            // Each value is rounded separately. With a width of 801 and bounds x 0.5 and width
            // 0.5, the child gets x 401 and width 401, so it can run one pixel past the parent's
            // edge.
            entry.getKey().setBounds(Math.round(bounds.x * width), Math.round(bounds.y * height),
                    Math.round(bounds.width * width), Math.round(bounds.height * height));
        }
    }
}
