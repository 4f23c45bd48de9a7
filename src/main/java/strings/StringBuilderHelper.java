package strings;

public class StringBuilderHelper {
    /**
     * A new StringBuilder that already holds the given text.
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
