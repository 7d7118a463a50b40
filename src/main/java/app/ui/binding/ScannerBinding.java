/*
 * Abstract holder for the scanning screen. It exposes a camera PreviewView, an overlay, header,
 * progress and status areas, several text views, and three included bindings for the check-in
 * status, no-internet and error panels. The constructor stores the views as public final fields
 * and gives three of them a second alias field. inflate builds the fragment_scan layout through
 * DataBindingUtil and returns the binding registered for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;

public abstract class ScannerBinding extends ViewDataBinding {
  public static final int INITIAL_FLAGS = 0;

  // views
  @NonNull
  public final StatusCheckInLayout statusCheckInLayout;

  @NonNull
  public final NoInternetBinding noInternetLayout;
  // noInternetLayout under the name some callers use
  public final NoInternetBinding noInternet;

  @NonNull
  public final LinearLayout scannerHeader;

  @NonNull
  public final LinearLayout screenLayout;

  @NonNull
  public final ConstraintLayout progressView;

  @NonNull
  public final PreviewView scannerView;

  @NonNull
  public final ConstraintLayout scannerOverlay;

  @NonNull
  public final SomeErrorBinding someErrorLayout;
  // someErrorLayout under the name some callers use
  public final SomeErrorBinding someError;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout statusLayout;
  // statusLayout under the name some callers use
  public final LinearLayout statusBackgroundMocker;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView scanningForText;

  @NonNull
  public final TextView scannerMessageText;

  @NonNull
  public final TextView startScanButton;

  /**
   * Seventeen views in a fixed order. Many share a type, so a reordered call compiles but binds
   * the wrong view. progressBar and progressMessageText are taken but not kept as fields.
   */
  public ScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusCheckInLayout statusCheckInLayout, NoInternetBinding noInternetLayout,
      LinearLayout scannerHeader, LinearLayout screenLayout, ProgressBar progressBar,
      TextView progressMessageText, ConstraintLayout progressView, PreviewView scannerView,
      ConstraintLayout scannerOverlay, SomeErrorBinding someErrorLayout,
      LinearLayout progressLayout, LinearLayout statusLayout, ConstraintLayout rootLayout,
      TextView closeText, TextView scanningForText, TextView closeButtonText,
      TextView scannerMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusCheckInLayout = statusCheckInLayout;
    this.noInternetLayout = noInternetLayout;
    // Each alias is read from the field just assigned, so noInternet, someError and
    // statusBackgroundMocker always match their primary fields.
    this.noInternet = this.noInternetLayout;
    this.scannerHeader = scannerHeader;
    this.screenLayout = screenLayout;
    this.progressView = progressView;
    this.scannerView = scannerView;
    this.scannerOverlay = scannerOverlay;
    this.someErrorLayout = someErrorLayout;
    this.someError = this.someErrorLayout;
    this.progressLayout = progressLayout;
    this.statusLayout = statusLayout;
    this.statusBackgroundMocker = this.statusLayout;
    this.rootLayout = rootLayout;
    this.closeText = closeText;
    this.scanningForText = scanningForText;
    this.scannerMessageText = scannerMessageText;
    this.startScanButton = closeButtonText;
  }

  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot go straight to the inflater. With attachToRoot true the view is added
    // to root; with false, root only supplies layout params. A null root makes attachToRoot
    // irrelevant.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_scan, root, attachToRoot);
  }
}
