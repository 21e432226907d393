package unnamed;

public class StringFormatter {
    private static final String[] strings = {null, "Home", null, "Launching...", "Could not load the banner", "Launch"};

    public static int probe() {
        return strings.length;
    }

    public static String format(int index, String text) {
        return text.isEmpty() ? strings[index] : StringUtil.regionMatches(text, index);
    }
}
