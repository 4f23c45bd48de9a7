/*
 * BackgroundAdapter calls it from a row's click with that row's adapter position.
 */
package callbacks;

/**
 * Told which background of the grid was tapped; position 0 is the gallery entry.
 */
public interface BackgroundSelectListener {
    void onBackgroundSelected(int position);
}
