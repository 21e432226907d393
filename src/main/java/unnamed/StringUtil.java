/*
 * Masks each character with an XOR value taken from the key and the character's position, so
 * decoding twice with the same key returns the input; empty text reads the table instead.
 */
package unnamed;

public class StringUtil {
    private static final String[] strings = {null, null, "libraries/", "by ", "Minecraft ", "Banner loader", "%s %s"};

    public static int count() {
        return strings.length;
    }

    public static String decode(String text, int key) {
        if (text.isEmpty()) return strings[key];

        // character i is XORed with (45 * key + 5 * i) mod 96
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // For key 2, positions 0, 1 and 2 use 90, 95 and 100 mod 96 = 4; every mask stays
            // below 96.
            chars[i] ^= (45 * key + 5 * i) % 96;
        }
        return new String(chars);
    }
}
