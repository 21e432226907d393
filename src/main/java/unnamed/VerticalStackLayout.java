/*
 * Lays out a container's children as one column of full-width rows, each exactly rowHeight tall
 * and separated by gap pixels, ignoring the children's own sizes. Row height must be positive and
 * the gap non-negative, and the setters enforce this both at construction and afterwards.
 * Components need no registration, so the add and remove hooks do nothing.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.Objects;

public class VerticalStackLayout implements LayoutManager {
    private int rowHeight;
    private int gap;

    public VerticalStackLayout(int rowHeight, int gap) {
        setRowHeight(rowHeight);
        setGap(gap);
    }

    public VerticalStackLayout(int rowHeight) {
        this(rowHeight, 0);
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        try {
            Objects.requireNonNull(parent);
            // The height is (rowHeight + gap) times the child count, including a trailing gap.
            // Three rows of 20 with a gap of 5 report 75.
            return new Dimension(
                    parent.getWidth(),
                    (rowHeight + gap) * parent.getComponentCount()
            );
        } catch (LoadException e) {
            return null;
        }
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    @Override
    public void layoutContainer(Container parent) {
        Objects.requireNonNull(parent);
        // Layout is skipped until the parent has a positive height.
        if (parent.getHeight() <= 0) return;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component comp = parent.getComponent(i);
            if (comp != null) {
                // Row i starts at i times (rowHeight + gap). With 20 and 5, row 2 begins at y=50,
                // and null children leave their slot empty.
                comp.setBounds(0, i * (rowHeight + gap), parent.getWidth(), rowHeight);
            }
        }
    }

    // Setters with validation
    public void setRowHeight(int height) {
        if (height <= 0) {
            throw new IllegalArgumentException();
        }
        this.rowHeight = height;
    }

    public void setGap(int gap) {
        if (gap < 0) {
            throw new IllegalArgumentException();
        }
        this.gap = gap;
    }
}
