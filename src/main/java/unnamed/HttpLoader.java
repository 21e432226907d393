/*
 * Opens an HTTP connection to the URL built from a template, optionally writes a UTF-8 body, then
 * logs the method, URL and response at the chosen level and returns the wrapped connection.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

public class HttpLoader {
    private static final Logger logger = Logger.getLogger(HttpLoader.class.getName());

    public static HttpConnectionWrapper execute(LogLevel logLevel, FormatTemplate url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        HttpConnectionWrapper wrapper = new HttpConnectionWrapper(connection);

        // The try-with-resources closes the stream, so the body is complete before the log line
        // asks for the response.
        if (body != null) {
            try (OutputStream out = wrapper.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }

        // The message, including the getResponse call, is built even when logging at that level is
        // off.
        logger.log(logLevel.getLevel(), connection.getRequestMethod() + " " + url + ": " + wrapper.getResponse());
        return wrapper;
    }
}
