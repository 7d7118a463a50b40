package app.global;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.elsavo.sdk.common.VideoEnabledWebView;

import app.ui.callbacks.LoadingListener;

/**
 * Chrome client that plays a page's video full screen: the page's own layout is hidden and the
 * video view is shown in the video layout until the page or the user leaves full screen. The
 * callback hears true when full screen starts and false when it ends.
 */
public final class VideoChromeClient extends WebChromeClient {
    public final View nonVideoLayout;
    public final ViewGroup videoLayout;
    public final VideoEnabledWebView webView;
    public LoadingListener callback;
    public boolean isVideoFullscreen;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;

    public VideoChromeClient(View nonVideoLayout, ViewGroup videoLayout, VideoEnabledWebView webView) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.webView = webView;
    }

    public final void setOnToggledFullscreen(LoadingListener callback) {
        this.callback = callback;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        customView = view;
        customViewCallback = callback;
        isVideoFullscreen = true;
        nonVideoLayout.setVisibility(View.INVISIBLE);
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        if (this.callback != null) {
            this.callback.onLoadingChanged(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (!isVideoFullscreen) {
            return;
        }
        isVideoFullscreen = false;
        videoLayout.setVisibility(View.INVISIBLE);
        videoLayout.removeView(customView);
        nonVideoLayout.setVisibility(View.VISIBLE);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        customView = null;
        customViewCallback = null;
        if (callback != null) {
            callback.onLoadingChanged(false);
        }
    }
}
