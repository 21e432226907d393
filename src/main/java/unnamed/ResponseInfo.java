/*
 * Captures an HTTP status code and reason phrase from a connection when constructed and prints
 * them as code then message, for example 200 OK.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

public class ResponseInfo {
    private final int code;
    private final String message;

    public ResponseInfo(HttpURLConnection connection) throws IOException {
        // getResponseCode sends the request if it has not been sent yet, and it throws IOException
        // if the connection fails.
        code = connection.getResponseCode();
        message = connection.getResponseMessage();
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
