/*
 * Starts the launcher by marking it running and opening the main window on the Swing event thread,
 * and ends the whole process through shutdown.
 */
package me.paolo.app.run;

import javax.swing.SwingUtilities;

import unnamed.MainWindow;

public class ClientMain {
    /**
     * Volatile, so a read on another thread sees the value that shutdown writes.
     */
    private static volatile boolean running;

    public static void main(String[] args) {
        running = true;
        SwingUtilities.invokeLater(MainWindow::open);
    }

    public static boolean isRunning() {
        return running;
    }

    public static void shutdown() {
        running = false;
        System.exit(0);
    }
}
