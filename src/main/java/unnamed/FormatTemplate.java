/*
 * Wraps a format string with optional arguments. withArgs stores them on the instance and returns
 * it, and toString formats them. render sets and formats in one step, and its arguments persist
 * for later toString calls.
 */
package unnamed;

public class FormatTemplate {
    private Object[] args;
    private final String format;

    public FormatTemplate(String format) {
        this.format = format;
    }

    public FormatTemplate withArgs(Object... args) {
        this.args = args;
        return this;
    }

    @Override
    public String toString() {
        try {
            // With no arguments the format is returned unchanged, so any percent signs stay
            // literal.
            if (args == null || args.length == 0) return format;
            return String.format(format, args);
        } catch (FormatException e) {
            return null;
        }
    }

    public String render(Object... args) {
        return withArgs(args).toString();
    }
}
