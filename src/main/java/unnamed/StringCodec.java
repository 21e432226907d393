package unnamed;

public class StringCodec {
    private static final String[] strings = {null, null, "sha1"};

    public static int endsWith() {
        return strings.length;
    }

    public static String endsWith(String text, int key) {
        return text.isEmpty() ? strings[key] : StringUtil.regionMatches(text, key);
    }
}
