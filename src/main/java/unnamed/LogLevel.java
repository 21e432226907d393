/*
 * Maps the app's log levels to java.util.logging levels, and DEFAULT logs at INFO.
 */
package unnamed;

import java.util.logging.Level;

public enum LogLevel {
    DEFAULT(Level.INFO);

    private final Level level;

    LogLevel(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }
}
