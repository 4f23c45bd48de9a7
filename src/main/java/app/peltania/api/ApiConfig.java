package app.peltania.api;

/**
 * Where the catalog requests go: baseUrl + "splash_11/" or "exit_11/" + pathSuffix.
 */
public class ApiConfig {
    public static String baseUrl = "http://catalog.example/";
    public static String pathSuffix = "dialer.json";
}
