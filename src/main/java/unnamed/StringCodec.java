/*
 * Same lookup as its siblings, but it takes text before key; empty text reads the table, other
 * text is decoded.
 */
package unnamed;

public class StringCodec {
    private static final String[] strings = {null, null, "sha1"};

    public static int count() {
        return strings.length;
    }

    public static String decode(String text, int key) {
        return text.isEmpty() ? strings[key] : StringUtil.decode(text, key);
    }
}
