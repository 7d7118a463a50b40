/*
 * Callback reporting that loading started (true) or finished (false).
 */
package app.ui.callbacks;

public interface LoadingListener {
    void onLoadingChanged(boolean isLoading);
}
