/*
 * Fetches a text resource over HTTP and reports the outcome through a two-method callback, reading
 * the whole body into memory before handing it over.
 */
package app.peltania.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET of catalog files. It runs on the calling thread, so callers use their own thread.
 */
public class ApiClient {

    public interface ResponseListener {
        void onSuccess(int code, String body);

        void onFailure(int code, String message);
    }

    /**
     * Requests ApiConfig.baseUrl + path + query. A 2xx answer goes to onSuccess with its body;
     * any other code, or a failed connection (code -1), goes to onFailure.
     */
    public static void request(String query, String path, boolean useCaches, ResponseListener listener) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.baseUrl + path + query).openConnection();
            connection.setUseCaches(useCaches);
            int code = connection.getResponseCode();
            // Integer division keeps only the class of the code: 200 and 204 give 2 and succeed,
            // while 304 gives 3 and 404 gives 4, and both fail.
            if (code / 100 != 2) {
                listener.onFailure(code, connection.getResponseMessage());
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads in 4 KB chunks until read returns -1, then decodes all the bytes at once as
            // UTF-8, so a multi-byte character split across chunks stays whole.
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            listener.onSuccess(code, body.toString("UTF-8"));
        } catch (IOException e) {
            listener.onFailure(-1, e.getMessage());
        }
    }
}
