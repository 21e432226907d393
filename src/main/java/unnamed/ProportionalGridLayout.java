/*
 * Lays components out on a fixed grid of equal cells, scaled to the container's current size. Each
 * component is registered with a Rectangle in cell units: x and y give the starting column and
 * row, and width and height give the number of columns and rows it spans. layoutContainer splits
 * the container into rows by columns cells, with a gap before, between and after them, then sets
 * each registered component to the bounds of its span. The preferred size is read from the
 * children's current bounds, so it follows the last layout.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class ProportionalGridLayout implements LayoutManager2 {

    /**
     * Maps each component to its cell-unit rectangle and is iterated in registration order. The
     * Rectangle objects are stored as given, so changing one alters the next layout.
     */
    private final LinkedHashMap<Component, Rectangle> constraints = new LinkedHashMap<>();

    /**
     * Grid size and pixel gaps; the setters keep rows and columns above zero and the gaps
     * non-negative.
     */
    private int rows;
    private int columns;
    private int horizontalGap;
    private int verticalGap;

    public ProportionalGridLayout(int rows, int columns, int horizontalGap, int verticalGap) {
        setRows(rows);
        setColumns(columns);

        setHorizontalGap(horizontalGap);
        setVerticalGap(verticalGap);
    }

    @Override
    public void addLayoutComponent(Component comp, Object constraints) {
        // Both arguments must be non-null, so Container.add without a constraint fails here. A
        // constraint that is not a Rectangle is ignored, and that component is never positioned.
        Objects.requireNonNull(comp);
        Objects.requireNonNull(constraints);

        if (constraints instanceof Rectangle) {
            this.constraints.put(comp, (Rectangle) constraints);
        }
    }

    @Override
    public Dimension maximumLayoutSize(Container container) {
        return null;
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
    public void addLayoutComponent(String name, Component comp) {
        // Name-based registration is not supported; components must be added with a Rectangle
        // constraint.
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeLayoutComponent(Component comp) {
        constraints.remove(Objects.requireNonNull(comp));
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        // Bounding box of every child's current right and bottom edge, with no trailing gap added;
        // a child that has never been laid out has zero bounds and adds nothing.
        int width = 0;
        int height = 0;

        for (int i = 0; i < parent.getComponentCount(); i++) {
            final Component component = parent.getComponent(i);

            if (component.getX() + component.getWidth() > width) {
                width = component.getX() + component.getWidth();
            }
            if (component.getY() + component.getHeight() > height) {
                height = component.getY() + component.getHeight();
            }
        }

        return new Dimension(width, height);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    @Override
    public void layoutContainer(Container parent) {
        Objects.requireNonNull(parent);

        final float containerWidth = parent.getWidth(), containerHeight = parent.getHeight();

        // A container with no width or height yet is skipped, and its components keep their old
        // bounds.
        if (containerWidth <= 0 || containerHeight <= 0) {
            return;
        }

        // size of a single cell, with the gaps around the cells taken out
        float width = containerWidth, height = containerHeight;
        // Cell width is W/columns minus hGap*(1 + 1/columns), so the cells plus columns+1 gaps
        // fill W exactly: with W=400, 4 columns and gap 8 the cell is 100 - 10 = 90, and 4*90 +
        // 5*8 = 400.
        width /= columns;
        width -= horizontalGap * (1f + 1f / columns);

        // Same split in the vertical direction, using rows and the vertical gap.
        height /= rows;
        height -= verticalGap * (1f + 1f / rows);

        for (Map.Entry<Component, Rectangle> entry : constraints.entrySet()) {
            final Rectangle constraintsRectangle = entry.getValue();
            // A span of n cells covers n cell sizes plus the n-1 gaps inside it, so spanning 2 of
            // the 90-pixel cells above gives 180 + 8 = 188.
            final float constraintsWidth = width * constraintsRectangle.width + horizontalGap
                    * (constraintsRectangle.width - 1f);
            final float constraintsHeight = height * constraintsRectangle.height + verticalGap
                    * (constraintsRectangle.height - 1f);

            // A component whose computed width or height is exactly zero is not moved and keeps
            // its previous bounds.
            if (constraintsWidth == 0f || constraintsHeight == 0f) {
                continue;
            }

            // The origin is the leading gap plus one cell-and-gap step for each earlier column or
            // row. Column 1 gives 8 + 98 = 106, so a 188-wide span ends at 294, and column 3
            // starts 8 pixels later at 302.
            final float componentX = horizontalGap + (horizontalGap + width) * constraintsRectangle.x;
            final float componentY = verticalGap + (verticalGap + height) * constraintsRectangle.y;

            final Component component = entry.getKey();

            // Positions and sizes stay in floats and are rounded only here, so neighbouring cells
            // can differ by one pixel.
            component.setBounds(Math.round(componentX), Math.round(componentY),
                    Math.round(constraintsWidth),
                    Math.round(constraintsHeight));
        }
    }

    /**
     * Rejects zero or negative counts, which keeps the divisions in layoutContainer from dividing
     * by zero. A new value takes effect only at the next layout pass.
     */
    public void setRows(int rows) {
        if (rows <= 0) {
            throw new IllegalArgumentException();
        }

        this.rows = rows;
    }

    public void setColumns(int columns) {
        if (columns <= 0) {
            throw new IllegalArgumentException();
        }

        this.columns = columns;
    }

    public void setHorizontalGap(int horizontalGap) {
        // A zero gap is allowed; a negative one throws IllegalArgumentException.
        if (horizontalGap < 0) {
            throw new IllegalArgumentException();
        }

        this.horizontalGap = horizontalGap;
    }

    public void setVerticalGap(int verticalGap) {
        if (verticalGap < 0) {
            throw new IllegalArgumentException();
        }

        this.verticalGap = verticalGap;
    }

}
