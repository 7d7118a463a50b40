/*
 * Callback for choosing a pair, delivered as its first and second strings.
 */
package app.ui.callbacks;

public interface PairSelectionListener {
    void onPairSelected(String first, String second);
}
