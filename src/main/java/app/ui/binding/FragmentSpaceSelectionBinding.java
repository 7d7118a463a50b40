/*
 * Declares the space-selection screen's binding. It holds references to a status view, three
 * container layouts, a progress bar, a body text view and four included bindings (toolbar,
 * no-internet, error and the space list). The constructor only stores what a subclass passes in,
 * and inflate is the entry point that builds a concrete binding from the fragment_space_selection
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;

public abstract class FragmentSpaceSelectionBinding extends ViewDataBinding {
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
  public final LinearLayout loadingOverlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final SpaceSelectionBaseBinding spaceListLayout;

  public FragmentSpaceSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout statusBackgroundMocker
      , ToolbarBinding toolbar
      , LinearLayout noInternetLayout
      , NoInternetBinding noInternet
      , LinearLayout someErrorLayout
      , SomeErrorBinding someError
      , LinearLayout loadingOverlay
      , ProgressBar progressBar
      , TextView tvBody
      , SpaceSelectionBaseBinding spaceListLayout) {
    // The local-field count is forwarded unchanged; the subclass chooses it.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so these references stay fixed for the binding's lifetime, and their
    // order matches the parameter list that subclasses fill.
    this.statusBackgroundMocker = statusBackgroundMocker;
    this.toolbar = toolbar;
    this.noInternetLayout = noInternetLayout;
    this.noInternet = noInternet;
    this.someErrorLayout = someErrorLayout;
    this.someError = someError;
    this.loadingOverlay = loadingOverlay;
    this.progressBar = progressBar;
    this.tvBody = tvBody;
    this.spaceListLayout = spaceListLayout;
  }

  @NonNull
  public static FragmentSpaceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot set to false, the inflated root is not attached to any
    // view group, so the caller must add getRoot() itself. The result is whatever binding
    // DataBindingUtil maps to this layout id, returned as this type.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_space_selection, null, false);
  }
}
