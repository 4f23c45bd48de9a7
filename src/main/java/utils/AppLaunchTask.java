/*
 * Sends one request from a background thread: open the first URL, wait for the response code, then
 * disconnect.
 */
package utils;

import android.content.Context;
import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests the launch URL once in the background; the answer and any failure are ignored.
 */
public class AppLaunchTask extends AsyncTask<String, Void, Void> {
    public final Context context;

    public AppLaunchTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... urls) {
        try {
            // Only urls[0] is used; execute with no URL throws inside the try and the exception is
            // dropped like any other failure.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Reading the response code is what sends the request and waits for the answer; the
            // body is never read.
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
        }
        return null;
    }
}
