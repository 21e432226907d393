package unnamed;

public class Messages {
    private static final String[] strings = {null, null, "Browse"};

    public static int seed() {
        return strings.length;
    }

    public static String toString(int index, String text) {
        return text.isEmpty() ? strings[index] : StringUtil.regionMatches(text, index);
    }
}
