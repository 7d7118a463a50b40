/*
 * Abstract holder for a video screen: a VideoEnabledWebView, a close button, a progress bar,
 * several container layouts and two included bindings for a toolbar and a no-internet layout. The
 * constructor hands binding setup to ViewDataBinding and keeps each of these as a public final
 * field. progressBar is a second name for the progressCircular object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.elsavo.sdk.common.VideoEnabledWebView;

public abstract class VideoBaseBinding extends ViewDataBinding {

    public final AppCompatImageButton closeButton;

    /**
     * This is an included binding rather than a plain view; VideoPlayerBinding registers it with
     * setContainedBinding() and passes executeBindings(), hasPendingBindings() and invalidateAll()
     * on to it.
     */
    public final NoInternetBinding noInternetLayout;

    public final LinearLayout linearContainer;

    public final RelativeLayout nonVideoLayout;

    public final ProgressBar progressCircular;
    // progressCircular under the name some callers use
    public final ProgressBar progressBar;

    /**
     * This is also an included binding, handled the same way as noInternetLayout by the subclass.
     */
    public final ToolbarBinding toolbarLayout;

    public final RelativeLayout videoLayout;

    public final RelativeLayout videoLoading;

    public final VideoEnabledWebView webView;

    public VideoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatImageButton closeButton, NoInternetBinding noInternetLayout,
                               LinearLayout linearContainer, RelativeLayout nonVideoLayout,
                               ProgressBar progressCircular, ToolbarBinding toolbarLayout,
                               RelativeLayout videoLayout, RelativeLayout videoLoading,
                               View loadingView, VideoEnabledWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.noInternetLayout = noInternetLayout;
        this.linearContainer = linearContainer;
        this.nonVideoLayout = nonVideoLayout;
        this.progressCircular = progressCircular;
        // Assigned from progressCircular after that field is set, so both names hold one
        // ProgressBar.
        this.progressBar = this.progressCircular;
        this.toolbarLayout = toolbarLayout;
        this.videoLayout = videoLayout;
        this.videoLoading = videoLoading;
        this.webView = webView;
    }

}
