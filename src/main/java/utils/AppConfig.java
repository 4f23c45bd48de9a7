/*
 * Mutable static settings read across the app. Because they are plain statics, a change from any
 * screen is seen by all of them and lasts until the process ends.
 */
package utils;

/**
 * App-wide settings. The links start at these defaults; a cached catalog's "ac_link" and
 * "privacy_link" replace them.
 */
public class AppConfig {
    public static String acLink = "https://apps.example/";
    public static String privacyLink = "https://apps.example/privacy";
    public static String shareMessage = "Dial with your photos: try My Photo Phone Dialer";
    public static String creatorName = "Ambitious App";
    /**
     * -1 while FirstActivity is shown, 1 once back has been pressed there.
     */
    public static int launchState = 0;
}
