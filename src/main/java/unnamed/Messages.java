/*
 * Returns the table entry at index when text is empty; otherwise StringUtil decodes text with
 * index as its key.
 */
package unnamed;

public class Messages {
    private static final String[] strings = {null, null, "Browse"};

    public static int count() {
        return strings.length;
    }

    public static String decode(int index, String text) {
        return text.isEmpty() ? strings[index] : StringUtil.decode(text, index);
    }
}
