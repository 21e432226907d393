package unnamed;

public class StringPool {
    private static final String[] strings = {null, null, "natives", null, "Downloading %s (%d%%)"};

    public static int seed() {
        return strings.length;
    }

    public static String toString(int index, String text) {
        return text.isEmpty() ? strings[index] : StringUtil.regionMatches(text, index);
    }
}
