/*
 * One launcher window, created by open and kept in a static field that close and setContentEnabled
 * then use.
 */
package unnamed;

public class MainWindow extends MainFrame {
    private static MainWindow window;

    private MainWindow() {
        super("Launcher");
        setContentPane(new NavigationPanel());
    }

    public static void open() {
        window = new MainWindow();
        window.setVisible(true);
    }

    /**
     * Hides the window instead of disposing it, and calling this or setContentEnabled before open
     * throws a NullPointerException.
     */
    public static void close() {
        window.setVisible(false);
    }

    public static void setContentEnabled(boolean enabled) {
        window.getContentPane().setEnabled(enabled);
    }
}
