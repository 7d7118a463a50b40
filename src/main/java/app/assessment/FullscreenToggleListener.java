/*
 * Switches WebViewActivity between a full-screen mode and its normal layout whenever the loading
 * listener reports a change. true hides the toolbar and adds two window flags; false shows the
 * toolbar and removes the same two flags.
 */
package app.assessment;

import android.view.View;
import android.view.WindowManager;

import com.elsavo.experience.ui.home.WebViewActivity;

import app.ui.callbacks.LoadingListener;
import app.ui.binding.VideoBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenToggleListener implements LoadingListener {

    public final WebViewActivity activity;

    public FullscreenToggleListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingChanged(boolean z) {
        WebViewActivity activity = this.activity;
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        if (z) {
            VideoBaseBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.toolbarLayout.getRoot().setVisibility(View.GONE);
            // Bits 1024 and 128 are set together. The else branch clears exactly these bits, since
            // -1025 is ~1024 and -129 is ~128 in two's complement.
            attrs.flags = attrs.flags | 1024 | 128;
        } else {
            VideoBaseBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.toolbarLayout.getRoot().setVisibility(View.VISIBLE);
            attrs.flags = attrs.flags & -1025 & -129;
        }
        // Writing the attributes back is what applies the flag change to the window.
        activity.getWindow().setAttributes(attrs);
    }
}
