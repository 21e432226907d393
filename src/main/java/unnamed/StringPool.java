/*
 * For empty text, index must be below count() or the array lookup throws; other text is decoded by
 * StringUtil with index as key.
 */
package unnamed;

public class StringPool {
    private static final String[] strings = {null, null, "natives", null, "Downloading %s (%d%%)"};

    public static int count() {
        return strings.length;
    }

    public static String decode(int index, String text) {
        return text.isEmpty() ? strings[index] : StringUtil.decode(text, index);
    }
}
