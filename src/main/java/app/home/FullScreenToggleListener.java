/*
 * Toggles full-screen mode for the help web fragment on each loading callback: the toolbar hides
 * or shows, and two window flags are set or cleared together before the changed attributes go back
 * to the activity window.
 */
package app.home;

import android.view.View;
import android.view.WindowManager;

import app.ui.callbacks.LoadingListener;

public final class FullScreenToggleListener implements LoadingListener {

    public final HelpWebFragment fragment;

    public FullScreenToggleListener(HelpWebFragment helpWebFragment) {
        fragment = helpWebFragment;
    }

    @Override
    public void onLoadingChanged(boolean fullScreen) {
        WindowManager.LayoutParams attributes = fragment.requireActivity().getWindow().getAttributes();
        int flags;
        // 0x400 is FLAG_FULLSCREEN, 0x80 is FLAG_KEEP_SCREEN_ON
        if (fullScreen) {
            fragment.binding.toolbar.getRoot().setVisibility(View.GONE);
            // Both bits end up set whatever the old flags were; starting from flags 0 this gives
            // 0x480, and the else branch clears both bits back to 0.
            flags = (attributes.flags |= 0x400) | 0x80;
        } else {
            fragment.binding.toolbar.getRoot().setVisibility(View.VISIBLE);
            flags = (attributes.flags &= ~0x400) & ~0x80;
        }
        attributes.flags = flags;
        fragment.requireActivity().getWindow().setAttributes(attributes);
    }
}
