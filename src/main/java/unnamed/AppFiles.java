/*
 * Resolves relative paths against one base directory, which is read once at class initialization
 * from a system property whose name StringUtil and StringCodec compute at runtime.
 */
package unnamed;

import java.io.File;

public class AppFiles {

    private static final File baseDirectory;

    static {
        // the system property name is decoded at runtime
        int seed = StringUtil.count();
        baseDirectory = new File(System.getProperty(StringUtil.decode(seed * 5 % seed != 0
                ? StringCodec.decode("`gispr~gko0<", 91) : "/,a{ wqo", ((17 << 2) + (3 + 3)) / (17 + 17))));
    }

    /**
     * Returns the named file under the base directory, or null if IoRuntimeError is thrown.
     */
    public static File resolveFile(String path) {
        try {
            return new File(baseDirectory, path);
        } catch (IoRuntimeError ignored) {
            return null;
        }
    }

}
