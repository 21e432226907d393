/*
 * Fetches the client index once and keeps it, and launches a chosen client on a background thread.
 * For a launch, the thread downloads the version's library list, extracts the libraries and
 * publishes the natives folder as a system property. It then closes the window and invokes the
 * client's static main reflectively with no arguments.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.swing.JProgressBar;

public class Launcher {
    // the download server's index of clients
    private static final String indexUrl = System.getProperty("launcher.index", "http://127.0.0.1:8080/index.json");

    private static ClientInfo[] clients;

    /**
     * Synchronized so concurrent callers share one fetch; if the fetch throws, clients stays null
     * and the next call tries again.
     */
    public static synchronized ClientInfo[] getClients() {
        if (clients == null) {
            try {
                HttpConnectionWrapper connection = HttpLoader.execute(LogLevel.DEFAULT, new FormatTemplate(indexUrl), null);
                clients = GsonUtils.fromStream(connection.getInputStream(), ClientInfo[].class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return clients;
    }

    public static void runInBackground(ClientInfo client, String version, JProgressBar progressBar) {
        new Thread(() -> {
            try {
                FormatTemplate url = new FormatTemplate(client.getLibraries()).withArgs(version);
                HttpConnectionWrapper connection = HttpLoader.execute(LogLevel.DEFAULT, url, null);
                LibraryInfo[] libraries = GsonUtils.fromStream(connection.getInputStream(), LibraryInfo[].class);

                TempResourceExtractor.extractAll(libraries, progressBar);
                // Set before main runs so the started client can read where its natives were
                // unpacked.
                System.setProperty("org.lwjgl.librarypath", TempResourceExtractor.tempDir.getAbsolutePath());

                MainWindow.close();
                // Looked up through the system class loader, so the client jar has to be on that
                // loader's class path by this point.
                Class.forName(client.getMainClass(), true, ClassLoader.getSystemClassLoader())
                        .getMethod("main", String[].class)
                        .invoke(null, (Object) new String[0]);
            } catch (Exception e) {
                // Any exception, including one thrown from the client's main, lands here and hands
                // the window's controls back.
                e.printStackTrace();
                progressBar.setString("Launch failed");
                MainWindow.setContentEnabled(true);
            }
        }, "Launcher").start();
    }
}
