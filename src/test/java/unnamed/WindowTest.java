/*
 * Opens the launcher window and checks the sidebar's client list and each client's page contents.
 * It checks that banners are added on the event thread and that Home shows the blank page. One
 * test starts this class's own main in a second JVM to check that closing the window ends the
 * process.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.TestServer.click;
import static unnamed.TestServer.find;
import static unnamed.TestServer.openWindow;
import static unnamed.TestServer.waitUntil;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ContainerEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class WindowTest {

    @Test
    void startListsTheClientsOfTheIndexInTheSidebar() throws Exception {
        MainWindow window = openWindow();

        // The first scroll pane found in the window is taken as the sidebar.
        ThemedScrollPane sidebar = find(window, ThemedScrollPane.class).get(0);
        assertEquals(List.of("Alpha", "Beta", "Gamma"),
                find(sidebar, AntialiasedButton.class).stream().map(AbstractButton::getText).toList());
    }

    @Test
    void browseShowsAClientsPageAndHomeTheBlankPage() throws Exception {
        // Records, for each banner panel added anywhere, whether the add happened on the event
        // thread.
        List<Boolean> bannerAddedOnEventThread = new CopyOnWriteArrayList<>();
        AWTEventListener bannerListener = event -> {
            if (((ContainerEvent) event).getChild() instanceof RoundedImagePanel) {
                bannerAddedOnEventThread.add(SwingUtilities.isEventDispatchThread());
            }
        };
        // Registered before the window opens so that banners added during start-up are seen too.
        Toolkit.getDefaultToolkit().addAWTEventListener(bannerListener, AWTEvent.CONTAINER_EVENT_MASK);
        MainWindow window = openWindow();

        click(window, "Beta");
        // Expected labels are the name with its versions in brackets, the cracker and developer
        // each after "by ", and the game version label.
        assertEquals(List.of("Beta [2.0]", "by Beta cracker", "by Beta developer", "Minecraft 1.8.9"),
                find(find(shownPage(window), ItemDetailPanel.class).get(0), StyledLabel.class).stream()
                        .map(JLabel::getText).toList());
        // Beta's banner URL returns 404, so its page gets no image panel.
        assertTrue(find(shownPage(window), RoundedImagePanel.class).isEmpty());

        click(window, "Gamma");
        StyledComboBox<?> versionBox = find(shownPage(window), StyledComboBox.class).get(0);
        // Gamma's empty version list leaves the box empty and disabled.
        assertEquals(0, versionBox.getItemCount());
        assertFalse(versionBox.isEnabled());

        click(window, "Alpha");
        ItemPanel alpha = shownPage(window);
        // Alpha's banner arrives after the click, so the test waits for it.
        waitUntil(() -> !find(alpha, RoundedImagePanel.class).isEmpty());
        Toolkit.getDefaultToolkit().removeAWTEventListener(bannerListener);
        // Fails if any banner was added off the event thread.
        assertFalse(bannerAddedOnEventThread.contains(false));

        click(window, "Home");
        // Home hides every client page and shows the ColorPanel.
        assertTrue(find(window, ItemPanel.class).stream().noneMatch(Component::isVisible));
        assertTrue(find(window, ColorPanel.class).get(0).isVisible());
    }

    private static ItemPanel shownPage(MainWindow window) {
        List<ItemPanel> shown = find(window, ItemPanel.class).stream().filter(Component::isVisible).toList();
        // Exactly one client page may be visible at a time.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    @Test
    void closingTheWindowEndsTheProgram() throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        // A separate JVM with the same class path runs this class's main, so the program's exit
        // does not end the test JVM; it must exit with code 0 within 60 seconds.
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                WindowTest.class.getName()).inheritIO().start();
        try {
            assertTrue(process.waitFor(60, TimeUnit.SECONDS));
            assertEquals(0, process.exitValue());
        } finally {
            // Kills the process if it is still running, such as after a timeout.
            process.destroyForcibly();
        }
    }

    // the program of closingTheWindowEndsTheProgram: only the launcher's shutdown can end it
    public static void main(String[] args) throws Exception {
        MainWindow window = openWindow();
        // Posts the same event a user's close button sends; the sleep that follows keeps the
        // process alive unless the close ends it.
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        Thread.sleep(Long.MAX_VALUE);
    }
}
