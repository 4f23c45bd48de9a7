package common;

import android.util.Log;

// Stand-in for the ad SDK's logger: a null check and warning/error logs.
public class Logger {
    public static void checkNotNull(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void logWarning(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void logError(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
