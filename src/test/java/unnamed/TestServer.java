/*
 * Its static block builds every served file in memory and serves it on a free loopback port,
 * counting each request by path. It then points the launcher's index property at the server. The
 * static helpers open the launcher window, poll a condition, search a component tree by type and
 * click buttons by text, and the test classes share them all.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import com.sun.net.httpserver.HttpServer;

import me.paolo.app.run.ClientMain;

// The download server of the tests, on loopback: the index of three clients (Alpha with two versions and
// a banner, Beta whose banner is missing, Gamma with no versions), Alpha's library lists and their jars.
class TestServer {
    /**
     * Counts every request by path, 404s included, so tests can compare counts before and after a
     * launch.
     */
    static final Map<String, Integer> requests = new ConcurrentHashMap<>();
    /**
     * A path-to-body map that tests may replace entries in; a missing path is answered with 404.
     */
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    static {
        try {
            // Port 0 lets the system pick a free port, and the URL below is built from the port it
            // got.
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                requests.merge(path, 1, Integer::sum);
                byte[] body = files.get(path);
                // A length of -1 sends no body, which is how the 404 goes out empty.
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) exchange.getResponseBody().write(body);
                exchange.close();
            });

            // %1$s is the name, %2$s the versions array, %3$s the banner file and %4$s the library
            // folder; %%s comes out as %s for the launcher to fill with a version.
            String client = "{\"name\": \"%1$s\", \"clientVersions\": %2$s, \"cracker\": \"%1$s cracker\", "
                    + "\"developer\": \"%1$s developer\", \"minecraftVersion\": \"1.8.9\", \"banner\": \"" + url
                    + "/%3$s.png\", \"mainClass\": \"TestClient\", \"libraries\": \"" + url + "/%4$s/%%s.json\"}";
            // Beta's banner points at /missing.png, which is never served, and Gamma reuses
            // Alpha's banner with an empty version list.
            put("/index.json", "[" + String.format(client, "Alpha", "[\"1.0\", \"1.1\"]", "alpha", "alpha") + ", "
                    + String.format(client, "Beta", "[\"2.0\"]", "missing", "beta") + ", "
                    + String.format(client, "Gamma", "[]", "alpha", "gamma") + "]");
            ByteArrayOutputStream banner = new ByteArrayOutputStream();
            // A blank 60×15 image encoded as PNG, the only banner file served.
            ImageIO.write(new BufferedImage(60, 15, BufferedImage.TYPE_INT_RGB), "png", banner);
            files.put("/alpha.png", banner.toByteArray());

            // %<s reuses the previous argument, so one name gives both the path test/NAME and the
            // URL /NAME.
            String artifact = "{\"path\": \"test/%s\", \"url\": \"" + url + "/%<s\", \"sha1\": \"%s\"}";
            files.put("/client.jar", zip(Map.of("TestClient.class", compileClient())));
            // Holds the library plus a .sha1 entry that unpacking is expected to skip.
            files.put("/natives.jar", zip(Map.of("libtest.so", new byte[1], "libtest.so.sha1", new byte[1])));
            // Each sha1 is taken from the exact bytes served, so the list matches the jars unless
            // a test changes one.
            String libraries = "[{\"name\": \"client\", \"downloads\": {\"artifact\": "
                    + String.format(artifact, "client.jar", sha1(files.get("/client.jar"))) + "}}, "
                    + "{\"name\": \"natives\", \"downloads\": {\"nativeArtifact\": "
                    + String.format(artifact, "natives.jar", sha1(files.get("/natives.jar"))) + "}}]";
            put("/alpha/1.0.json", libraries);
            put("/alpha/1.1.json", libraries);
            server.start();
            // Must come before the Launcher class is initialised, since it reads launcher.index
            // once into a static final field; this block runs on the first use of TestServer.
            System.setProperty("launcher.index", url + "/index.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void put(String path, String text) {
        files.put(path, text.getBytes(StandardCharsets.UTF_8));
    }

    // the client's main class lists the natives folder that it was pointed at
    private static byte[] compileClient() throws IOException {
        Path dir = Files.createTempDirectory("client");
        Path source = Files.writeString(dir.resolve("TestClient.java"), "public class TestClient { public static void "
                + "main(String[] args) { System.setProperty(\"test.client\", String.join(\",\", "
                + "new java.io.File(System.getProperty(\"org.lwjgl.librarypath\")).list())); } }");
        // With no output folder given, the compiler writes TestClient.class next to its source,
        // which is where it is read from.
        ToolProvider.getSystemJavaCompiler().run(null, null, null, source.toString());
        return Files.readAllBytes(dir.resolve("TestClient.class"));
    }

    // a zip whose sha1 begins with 0, which a hex string without its leading zeros would lose
    static byte[] zip(Map<String, byte[]> entries) throws IOException {
        // Only the zip comment changes between tries, so about one try in sixteen yields a sha1
        // that starts with 0.
        for (int i = 0; ; i++) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.setComment(String.valueOf(i));
                // Sorted entries and a fixed entry time make the bytes depend only on the entries
                // and i.
                for (Map.Entry<String, byte[]> entry : new TreeMap<>(entries).entrySet()) {
                    ZipEntry zipEntry = new ZipEntry(entry.getKey());
                    zipEntry.setTime(0);
                    zip.putNextEntry(zipEntry);
                    zip.write(entry.getValue());
                }
            }
            if (sha1(bytes.toByteArray()).startsWith("0")) return bytes.toByteArray();
        }
    }

    private static String sha1(byte[] bytes) {
        try {
            // HexFormat writes two lowercase digits per byte and keeps leading zeros, giving 40
            // characters for SHA-1.
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // starts the launcher as its main class does, and waits for its window
    static MainWindow openWindow() throws Exception {
        // Frames from earlier tests are disposed so shownWindow can only find the newly opened
        // window.
        for (Frame frame : Frame.getFrames()) frame.dispose();
        ClientMain.main(new String[0]);
        waitUntil(() -> shownWindow() != null);
        return shownWindow();
    }

    private static MainWindow shownWindow() {
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof MainWindow window && window.isShowing()) return window;
        }
        return null;
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 seconds, then checks once more before failing.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    static <T extends Component> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            // Recurses into every container, so matches at any depth are returned in depth-first
            // order.
            if (child instanceof Container container) found.addAll(find(container, type));
        }
        return found;
    }

    static void click(Container root, String text) throws Exception {
        for (AbstractButton button : find(root, AbstractButton.class)) {
            // Only showing buttons are clicked, because hidden client pages hold buttons with the
            // same text, such as Launch; each match is clicked and waited for on the event thread.
            if (text.equals(button.getText()) && button.isShowing()) SwingUtilities.invokeAndWait(button::doClick);
        }
    }
}
