/*
 * Holds the shared endpoints as static fields. They are not final, so they can be changed at run
 * time, and later requests use the new values.
 */
package app.peltania.api;

/**
 * Where the catalog requests go: baseUrl + "splash_11/" or "exit_11/" + pathSuffix.
 */
public class ApiConfig {
    public static String baseUrl = "http://catalog.example/";
    public static String pathSuffix = "dialer.json";
    // Icon URLs are these prefixes + the JSON's "icon": the strip and More screen, then the exit screen.
    public static String imageUrl = "http://maker.example/images/";
    public static String exitImageUrl = "http://catalog.example/images/";
}
