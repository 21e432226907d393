/*
 * Checks the custom layout managers by laying out plain components at fixed parent sizes and
 * comparing child bounds. It also checks that AppFiles resolves paths under user.dir.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.File;

import javax.swing.JComponent;

import org.junit.jupiter.api.Test;

class LayoutTest {

    private static JComponent panel() {
        // An anonymous subclass, because JComponent is abstract and any empty component serves as
        // parent or child.
        return new JComponent() { };
    }

    @Test
    void relativeLayoutGivesBoundsAsFractionsOfTheParent() {
        JComponent parent = panel();
        parent.setLayout(new RelativeLayout());
        JComponent child = panel();
        parent.add(child, new Rectangle2D.Float(0.15f, 0.25f, 0.85f, 0.5f));

        parent.setSize(200, 100);
        parent.doLayout();
        // Fractions of 200×100 give x = 0.15·200 = 30, y = 0.25·100 = 25, width 0.85·200 = 170 and
        // height 0.5·100 = 50.
        assertEquals(new Rectangle(30, 25, 170, 50), child.getBounds());
    }

    @Test
    void proportionalGridLayoutSpansCellsAndGaps() {
        // the control panel of a client's page: three rows, the button spanning the last two
        JComponent parent = panel();
        parent.setLayout(new ProportionalGridLayout(3, 1, 5, 5));
        JComponent top = panel();
        JComponent bottom = panel();
        parent.add(top, new Rectangle(0, 0, 1, 1));
        parent.add(bottom, new Rectangle(0, 1, 1, 2));

        parent.setSize(100, 95);
        parent.doLayout();
        // With 5-pixel gaps at the edges and between rows, 95 − 4·5 = 75 leaves 25 per row, and
        // the width is 100 − 2·5 = 90.
        assertEquals(new Rectangle(5, 5, 90, 25), top.getBounds());
        // The bottom part starts at 5 + 25 + 5 = 35 and spans two rows plus the gap between them:
        // 25 + 5 + 25 = 55.
        assertEquals(new Rectangle(5, 35, 90, 55), bottom.getBounds());
        assertEquals(parent.getPreferredSize(), parent.getMinimumSize());
    }

    @Test
    void verticalStackLayoutStacksRowsWithGaps() {
        JComponent parent = panel();
        parent.setLayout(new VerticalStackLayout(20, 5));
        JComponent first = panel();
        JComponent second = panel();
        parent.add(first);
        parent.add(second);

        parent.setSize(80, 100);
        parent.doLayout();
        // The second row starts at 20 + 5 = 25, and each row takes the parent's full width of 80.
        assertEquals(new Rectangle(0, 25, 80, 20), second.getBounds());
        // The expected 50 equals 2 × (20 + 5), with a gap counted after each of the two rows.
        assertEquals(new Dimension(80, 50), parent.getPreferredSize());
        assertEquals(new Dimension(80, 50), parent.getMinimumSize());
    }

    @Test
    void appFilesResolveUnderUserDir() {
        assertEquals(new File(System.getProperty("user.dir"), "libraries/a.jar"), AppFiles.resolveFile("libraries/a.jar"));
    }
}
