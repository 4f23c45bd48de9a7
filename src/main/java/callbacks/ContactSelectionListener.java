/*
 * ContactAdapter calls it on a row tap with that contact's name and number as text.
 */
package callbacks;

/**
 * Told which contact a tap in a contact list picked.
 */
public interface ContactSelectionListener {
    void onContactSelected(String name, String number);
}
