/*
 * Abstract base for the request list screen, holding its layouts, pull-to-refresh, recycler view
 * and four included sub-bindings: toolbar, no-data, no-internet and error. Callers get a concrete
 * instance through inflate, which goes through DataBindingUtil with the request-list fragment
 * layout, and can hand it a RequestViewModel through setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.request.viewmodel2.RequestViewModel;

import com.angussystems.connect100peachtree.R;

public abstract class RequestListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout progressOverlay;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final SwipeRefreshLayout pullRefreshLayout;
    @NonNull
    public final RecyclerView requestRecyclerView;
    @NonNull
    public final LinearLayout statusBackgroundMocker;
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextPairBinding noDataBinding;

    @NonNull
    public final NoInternetBinding noInternetBinding;
    @NonNull
    public final SomeErrorBinding someErrorBinding;
    @NonNull
    public final ToolbarBinding toolbarBinding;

    /**
     * Implemented by the subclass; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable RequestViewModel viewModel);

    /**
     * Field names do not follow parameter names: contentLayout takes laNotifyLayout, headerLayout
     * takes noLocationLayout and progressLayout takes someErrorViewLayout, while the ProgressBar
     * argument gets no field.
     */
    public RequestListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextPairBinding layoutNoData, LinearLayout laNotifyLayout, NoInternetBinding layoutNoInternet, LinearLayout noLocationLayout, ProgressBar progressCircular, RecyclerView requestRecyclerView, SwipeRefreshLayout requestListPullRefresh, SomeErrorBinding someErrorLayout, LinearLayout someErrorViewLayout, LinearLayout statusBackgroundMocker, ToolbarBinding requestToolbar, RelativeLayout vProgressCircular) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataBinding = layoutNoData;
        this.contentLayout = laNotifyLayout;
        this.noInternetBinding = layoutNoInternet;
        this.headerLayout = noLocationLayout;
        this.requestRecyclerView = requestRecyclerView;
        this.pullRefreshLayout = requestListPullRefresh;
        this.someErrorBinding = someErrorLayout;
        this.progressLayout = someErrorViewLayout;
        this.statusBackgroundMocker = statusBackgroundMocker;
        this.toolbarBinding = requestToolbar;
        this.progressOverlay = vProgressCircular;
    }

    /**
     * root may be null; with attachToRoot true the inflated view is added to root. The binding
     * type is inferred from the declared return type.
     */
    @NonNull
    public static RequestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_request_list, root, attachToRoot);
    }
}
