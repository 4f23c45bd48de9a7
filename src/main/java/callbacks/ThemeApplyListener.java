/*
 * ThemeAdapter calls it right after committing the tapped position to preferences.
 */
package callbacks;

/**
 * Told once a tapped theme has been saved.
 */
public interface ThemeApplyListener {
    void onThemeApplied();
}
