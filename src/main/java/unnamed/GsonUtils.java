/*
 * Static helpers around one shared default Gson instance that turn a JSON stream or tree into an
 * object and an object into a tree. The two tree helpers return null instead of letting
 * GsonRuntimeError propagate.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GsonUtils {

    private static final Gson gson = new GsonBuilder()
            .create();

    public static <T> T fromStream(InputStream inputStream, Class<T> clazz) throws IOException {
        // The reader uses the platform default charset. Closing it in try-with-resources also
        // closes the caller's stream, so that stream cannot be read again afterwards.
        try (InputStreamReader inputStreamReader = new InputStreamReader(inputStream)) {
            return gson.fromJson(inputStreamReader, clazz);
        }
    }

    public static <T> T fromJsonElement(JsonElement element, Class<T> clazz) {
        try {
            return gson.fromJson(element, clazz);
        } catch (GsonRuntimeError ignored) {
            return null;
        }
    }

    public static JsonElement toJsonElement(Object object) {
        try {
            return gson.toJsonTree(object);
        } catch (GsonRuntimeError ignored) {
            return null;
        }
    }

}
