/*
 * Empty text returns the table string at index, which must be below count(); any other text goes
 * to StringUtil.decode, keyed by that index.
 */
package unnamed;

public class StringFormatter {
    private static final String[] strings = {null, "Home", null, "Launching...", "Could not load the banner", "Launch"};

    public static int count() {
        return strings.length;
    }

    public static String decode(int index, String text) {
        return text.isEmpty() ? strings[index] : StringUtil.decode(text, index);
    }
}
