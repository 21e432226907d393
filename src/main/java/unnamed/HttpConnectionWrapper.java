/*
 * Wraps one HttpURLConnection and exposes its response summary and its request and response
 * streams, switching on the input or output flag before a stream is requested.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class HttpConnectionWrapper {

    private final HttpURLConnection connection;

    public HttpConnectionWrapper(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Builds ResponseInfo from the wrapped connection; a StateRuntimeError raised while doing so
     * yields null instead of an exception.
     */
    public ResponseInfo getResponse() throws IOException {
        try {
            return new ResponseInfo(connection);
        } catch (StateRuntimeError ignored) {
            return null;
        }
    }

    public InputStream getInputStream() throws IOException {
        if (!connection.getDoInput()) {
            connection.setDoInput(true);
        }

        return connection.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        // Output is off by default on a URLConnection, so it is switched on here. setDoOutput
        // throws IllegalStateException once the connection is open, so call this before reading
        // the response.
        if (!connection.getDoOutput()) {
            connection.setDoOutput(true);
        }

        return connection.getOutputStream();
    }

    public HttpURLConnection getConnection() {
        return connection;
    }

}
