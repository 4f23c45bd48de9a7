package adinternal;

// Stand-in for the ad SDK's loader configuration; the placeholder ads need none.
public class AdConfig {
}
