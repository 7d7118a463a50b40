/*
 * Abstract base for the authorize-request screen binding; its constructor receives the page
 * layout, spinner, pull-to-refresh, list, message text and empty-message views, and forwards the
 * binding component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AuthorizeRequestBinding extends ViewDataBinding {

  public AuthorizeRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout authorizeRequestPage, ProgressBar progressCircular, SwipeRefreshLayout pullRefreshPendingUser, RecyclerView rvAuthorizeRequestList, TextView tvNotificationMessage, RelativeLayout vNoItemMessage) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  
}
