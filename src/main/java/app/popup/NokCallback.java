/*
 * Callback that receives the chosen alert dialog when a selection is confirmed through
 * SelectNokListener.
 */
package app.popup;

public interface NokCallback {
    void onSelect(NokAlertDialog nokAlertDialog);
}
