package unnamed;

import java.io.File;
import java.lang.reflect.Method;

public class ClassLoaderUtil {

    // the application class loader takes more jars through the method that java.lang.instrument uses;
    // its package is opened by Add-Opens: java.base/jdk.internal.loader
    public static void addUrlToSystemClassLoader(File file) {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        try {
            Method append = loader.getClass().getDeclaredMethod("appendToClassPathForInstrumentation", String.class);
            append.setAccessible(true);
            append.invoke(loader, file.getAbsolutePath());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
