/*
 * Shows one ItemPanel at a time in the right 85% of the area. On the left is a scrollable sidebar
 * with one button per client, and a home button sits below it. All item panels and a blank panel
 * share the same bounds. showPanel keeps exactly one of them visible by hiding the previous one
 * before showing the next. Lookups go through a map keyed by client name.
 */
package unnamed;

import java.awt.Container;
import java.awt.geom.Rectangle2D;
import java.util.LinkedHashMap;

import javax.swing.ScrollPaneConstants;

public class NavigationPanel extends PropagatingComponent {
    /**
     * Insertion order follows Launcher.getClients(), so the first value is the first client's
     * panel. A repeated name replaces the earlier map entry, and both of that name's sidebar
     * buttons then open the later panel.
     */
    private final LinkedHashMap<String, PropagatingComponent> entriesByName = new LinkedHashMap<>();
    private final ColorPanel blankPanel = new ColorPanel();
    private PropagatingComponent activePanel;

    public NavigationPanel() {
        setLayout(new RelativeLayout());

        for (ClientInfo client : Launcher.getClients()) {
            ItemPanel view = new ItemPanel(client);
            add(view, new Rectangle2D.Float(0.15f, 0.0f, 0.85f, 1.0f));
            entriesByName.put(client.getName(), view);
            view.setVisible(false);
        }

        add(blankPanel, new Rectangle2D.Float(0.15f, 0.0f, 0.85f, 1.0f));
        blankPanel.setVisible(false);
        // Opens the first client's panel. An empty client list makes next() throw
        // NoSuchElementException.
        showPanel(entriesByName.values().iterator().next());

        add(createSidebar(), new Rectangle2D.Float(0.0f, 0.0f, 0.15f, 0.93f));
        add(createHomeButton(), new Rectangle2D.Float(0.0f, 0.93f, 0.15f, 0.07f));
    }

    /**
     * A null argument hides the current panel and leaves none visible.
     */
    private final void showPanel(PropagatingComponent panel) {
        if (activePanel != null) activePanel.setVisible(false);
        activePanel = panel;
        if (panel != null) panel.setVisible(true);
    }

    private final AntialiasedButton createHomeButton() {
        int probe = StringFormatter.count();
        // The first argument evaluates to (25 + 24) / 25 = 49 / 25, which is 1 in integer
        // division.
        AntialiasedButton button = new AntialiasedButton(
                StringFormatter.decode((5 * 5 + (2 * 10 + 4)) / ((2 * 10) + 5),
                        probe * 4 % probe == 0 ? "" : StringFormatter.decode(44, "")));
        button.addActionListener(event -> {
            try {
                showPanel(blankPanel);
            } catch (ConnectionException e) { }
        });
        return button;
    }

    private final Container createSidebar() {
        PropagatingComponent sidebar = new PropagatingComponent();
        sidebar.setLayout(new VerticalStackLayout(45));

        for (ClientInfo client : Launcher.getClients()) {
            AntialiasedButton entryButton = new AntialiasedButton(client.getName());
            entryButton.addActionListener(event -> {
                // The panel is looked up by name on every click instead of being captured when the
                // button is made.
                showPanel(entriesByName.get(client.getName()));
            });
            sidebar.add(entryButton);
        }

        ThemedScrollPane scrollPane = new ThemedScrollPane(sidebar) {
            @Override
            public void setBounds(int x, int y, int width, int height) {
                // keep the sidebar two pixels smaller than the scroll pane
                sidebar.setBounds(x, y, width - 2, height - 2);
                super.setBounds(x, y, width, height);
            }
        };
        // Entries wider than the pane are clipped, and vertical scrolling appears only when the
        // buttons overflow the height.
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        return scrollPane;
    }
}
