/*
 * Holds the views of a web page screen and inflates it from fragment_webview. Besides the toolbar
 * binding and the no-internet and error parts, it has a progress bar, a VideoEnabledWebView, and
 * two RelativeLayouts, nonVideoLayout and videoLayout. The two layouts are kept as separate
 * references so callers can reach either one directly. Every field is final and stored once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.VideoEnabledWebView;

public abstract class WebviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout statusBackgroundMocker;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final LinearLayout someErrorLayout;

  @NonNull
  public final SomeErrorBinding someError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final VideoEnabledWebView webView;

  @NonNull
  public final RelativeLayout videoLayout;

  public WebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout statusBackgroundMocker
      , ToolbarBinding toolbar
      , LinearLayout noInternetLayout
      , NoInternetBinding noInternet
      , LinearLayout someErrorLayout
      , SomeErrorBinding someError
      , ProgressBar progressBar
      , RelativeLayout nonVideoLayout
      , VideoEnabledWebView webView
      , RelativeLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBackgroundMocker = statusBackgroundMocker;
    this.toolbar = toolbar;
    this.noInternetLayout = noInternetLayout;
    this.noInternet = noInternet;
    this.someErrorLayout = someErrorLayout;
    this.someError = someError;
    this.progressBar = progressBar;
    this.nonVideoLayout = nonVideoLayout;
    this.webView = webView;
    this.videoLayout = videoLayout;
  }

  /**
   * With no parent, LayoutInflater drops the root view's layout_ attributes and attaches nothing,
   * so the caller must add the returned root. The result is cast at the call, so the layout must
   * bind to this class.
   */
  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_webview, null, false);
  }
}
