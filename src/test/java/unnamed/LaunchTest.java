/*
 * Runs launches end to end against the test server's index and jars, then checks the outcome
 * through system properties and request counts. Those properties come from the compiled client,
 * and the counts are what the server recorded. The tests also cover a launch that fails and a
 * library list with a wrong sha1. One test unpacks a zip directly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.TestServer.click;
import static unnamed.TestServer.find;
import static unnamed.TestServer.openWindow;
import static unnamed.TestServer.requests;
import static unnamed.TestServer.waitUntil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class LaunchTest {

    // picks a version of a client and presses Launch, as a user does
    private static MainWindow launch(String client, int version) throws Exception {
        // Cleared first so a value left by an earlier launch cannot satisfy the wait for this one.
        System.clearProperty("test.client");
        MainWindow window = openWindow();
        click(window, client);
        // Each client page has its own version box, so only the showing one is changed; an index
        // of -1 leaves it with no selection.
        for (StyledComboBox<?> box : find(window, StyledComboBox.class)) {
            if (box.isShowing()) SwingUtilities.invokeAndWait(() -> box.setSelectedIndex(version));
        }
        click(window, "Launch");
        return window;
    }

    @Test
    void launchRunsTheClientWithItsNatives() throws Exception {
        MainWindow window = launch("Alpha", 1);

        waitUntil(() -> System.getProperty("test.client") != null);
        // The client sets test.client to the comma-joined listing of the natives folder, so a lone
        // libtest.so means its .sha1 entry was left out.
        assertEquals("libtest.so", System.getProperty("test.client"));
        // Index 1 picks Alpha's second version, 1.1, whose list must be fetched exactly once.
        assertEquals(1, requests.get("/alpha/1.1.json"));
        assertFalse(window.isShowing());
    }

    @Test
    void onlyAJarWhoseSha1DiffersIsDownloaded() throws Exception {
        launch("Alpha", 0);
        waitUntil(() -> System.getProperty("test.client") != null);
        // Jars may already be cached by earlier tests, so the counts are read here rather than
        // assumed to be zero.
        int clientJars = requests.getOrDefault("/client.jar", 0);
        int nativeJars = requests.getOrDefault("/natives.jar", 0);

        // Replaces the cached natives jar, stored under libraries/ at its test/natives.jar path,
        // with one byte so that its sha1 no longer matches the list.
        Files.write(AppFiles.resolveFile("libraries/test/natives.jar").toPath(), new byte[1]);
        launch("Alpha", 0);
        waitUntil(() -> System.getProperty("test.client") != null);
        assertEquals(clientJars, requests.getOrDefault("/client.jar", 0));
        assertEquals(nativeJars + 1, requests.getOrDefault("/natives.jar", 0));
    }

    @Test
    void aFailedLaunchSaysSoAndGivesTheWindowBack() throws Exception {
        // Gamma has no versions and the server holds no list under its libraries path, so the
        // launch fails.
        MainWindow window = launch("Gamma", -1);

        JProgressBar progressBar = find(window, JProgressBar.class).stream().filter(JProgressBar::isShowing).findFirst().get();
        // the launcher's thread enables the page's parts one by one
        waitUntil(() -> "Launch failed".equals(progressBar.getString())
                && find(window, AntialiasedButton.class).stream().allMatch(AntialiasedButton::isEnabled));
        assertTrue(window.isShowing());
    }

    @Test
    void aDownloadedJarWhoseSha1DiffersFromTheListIsNotRun() throws Exception {
        byte[] libraries = TestServer.files.get("/alpha/1.1.json");
        // The first 40-hex match is client.jar's sha1, since the client entry comes first in the
        // list; zeros make the downloaded jar disagree with it.
        TestServer.files.put("/alpha/1.1.json", new String(libraries, StandardCharsets.UTF_8)
                .replaceFirst("[0-9a-f]{40}", "0".repeat(40)).getBytes(StandardCharsets.UTF_8));
        try {
            MainWindow window = launch("Alpha", 1);
            JProgressBar progressBar = find(window, JProgressBar.class).stream().filter(JProgressBar::isShowing).findFirst().get();
            waitUntil(() -> "Launch failed".equals(progressBar.getString()));
            assertNull(System.getProperty("test.client"));
        } finally {
            // The files map is shared by every test, so the real list is put back even when an
            // assertion fails.
            TestServer.files.put("/alpha/1.1.json", libraries);
        }
    }

    @Test
    void unzipKeepsEntriesInTheFolderAndLeavesOutSha1Files() throws Exception {
        // One nested entry, one .sha1 entry and one whose name climbs out of the target with ../.
        File zip = File.createTempFile("natives", ".jar");
        Files.write(zip.toPath(), TestServer.zip(Map.of("lib/a.so", new byte[1], "a.so.sha1", new byte[1],
                "../escaped.so", new byte[1])));
        File out = Files.createTempDirectory("natives").toFile();

        FileUtils.unzip(zip, new File(out, "inside"));
        assertTrue(new File(out, "inside/lib/a.so").isFile());
        assertFalse(new File(out, "inside/a.so.sha1").exists());
        // escaped.so would land in out, the parent of inside, if the ../ entry were followed.
        assertFalse(new File(out, "escaped.so").exists());
    }
}
