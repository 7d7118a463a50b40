/*
 * Holds the views of a tenant authorization screen and inflates it. inflate returns the binding
 * DataBindingUtil builds for fragment_tenant_authorization, typed as this class. The screen has a
 * toolbar binding, no-internet and error layouts with nested bindings, and a progress layout whose
 * loadingView is a TextPairBinding. It also has a content layout holding a message text, a swipe
 * refresh layout, the tenant RecyclerView and an empty layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.angussystems.connect100peachtree.R;

public abstract class TenantAuthBinding extends ViewDataBinding {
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
  public final LinearLayout progressLayout;

  @NonNull
  public final TextPairBinding loadingView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView tenantRecycler;

  @NonNull
  public final LinearLayout emptyLayout;

  public TenantAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout statusBackgroundMocker
      , ToolbarBinding toolbar
      , LinearLayout noInternetLayout
      , NoInternetBinding noInternet
      , LinearLayout someErrorLayout
      , SomeErrorBinding someError
      , LinearLayout progressLayout
      , TextPairBinding loadingView
      , LinearLayout contentLayout
      , TextView messageView
      , SwipeRefreshLayout swipeRefresh
      , RecyclerView tenantRecycler
      , LinearLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBackgroundMocker = statusBackgroundMocker;
    this.toolbar = toolbar;
    this.noInternetLayout = noInternetLayout;
    this.noInternet = noInternet;
    this.someErrorLayout = someErrorLayout;
    this.someError = someError;
    this.progressLayout = progressLayout;
    this.loadingView = loadingView;
    this.contentLayout = contentLayout;
    this.messageView = messageView;
    this.swipeRefresh = swipeRefresh;
    this.tenantRecycler = tenantRecycler;
    this.emptyLayout = emptyLayout;
  }

  /**
   * With a null root, LayoutInflater ignores attachToRoot and drops the root view's layout_
   * attributes. With a root and attachToRoot true, the view is added to root at once, so a
   * fragment whose container adds the view itself must pass false. The result is cast at the call,
   * so the layout must bind to this class, or a ClassCastException follows.
   */
  @NonNull
  public static TenantAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_tenant_authorization, root, attachToRoot);
  }
}
