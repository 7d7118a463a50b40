/*
 * Hosts the work order request details screen for one ref key. The constructor builds a lazy
 * shared view model whose factory comes from getViewModelFactory and whose store is this
 * fragment's own. initData shows the main layout and the progress bar, then observes the
 * requester; RequesterObserver fetches the details and RequestDetailObserver fills the screen,
 * while the Retry button wired in hideContent repeats that observation. The ref key survives
 * re-creation through the saved state bundle.
 */
package app.request.details;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.angussystems.connect100peachtree.R;

import app.base.BaseNetworkFragment;
import app.env.switcher.ViewModelFactory;
import app.request.viewmodel.RequestListSharedViewModel;
import app.ui.binding.NoInternetBinding;
import app.ui.binding.RequestDetailBaseBinding;
import app.ui.binding.SomeErrorBinding;

/**
 * Shows one work order's details. binding is set only in onCreateView, so setRetryVisibility and the
 * visibility hooks need the view created first.
 */
public final class RequestDetailsFragment extends BaseNetworkFragment {
    public RequestDetailBaseBinding binding;
    /**
     * Created once here and resolved on the first getViewModel call; later calls return the same
     * instance.
     */
    public final kotlin.Lazy viewModelLazy;
    /**
     * Key of the work order to show; it is empty when built by the no-argument constructor until
     * onCreate restores it.
     */
    public String workOrderRefNum;

    public RequestDetailsFragment(String workOrderRefNum) {
        super();
        Intrinsics.checkNotNullParameter(workOrderRefNum, "workOrderRefNum");
        this.workOrderRefNum = workOrderRefNum;
        final class AppViewModelProvider extends Lambda implements kotlin.jvm.functions.Function0 {

            @Override
            public Object invoke() {
                // checkNotNull throws if the base fragment has no factory when the view model is
                // first requested.
                ViewModelFactory viewModelFactory = RequestDetailsFragment.this.getViewModelFactory();
                Intrinsics.checkNotNull(viewModelFactory);
                return viewModelFactory;
            }

            public AppViewModelProvider() {
                super(0);
            }
        }
        AppViewModelProvider appViewModelProvider = new AppViewModelProvider();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Nothing is created yet; the lazy only records the class, the store producer and the
        // factory producer.
        this.viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RequestListSharedViewModel.class), new ViewModelStoreProvider(fragmentProvider), appViewModelProvider);
    }

    // The system re-creates the fragment through this constructor; onCreate restores the ref key.
    public RequestDetailsFragment() {
        this("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a re-created fragment gets a bundle; a fresh one keeps the key it was constructed
        // with.
        if (savedInstanceState != null) {
            this.workOrderRefNum = savedInstanceState.getString("workOrderRefNum");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("workOrderRefNum", this.workOrderRefNum);
    }

    public final RequestListSharedViewModel getViewModel() {
        return (RequestListSharedViewModel)this.viewModelLazy.getValue();
    }

    /**
     * Progress bar visibility is whatever showOrHideView returns for the flag; true is passed when
     * a load starts and false when a result arrives.
     */
    public final void setRetryVisibility(boolean z) {
        this.binding.progressBar.setVisibility(this.getViewModel().showOrHideView(z));
    }

    /**
     * Left empty, so requests from the base class to change content visibility do nothing here.
     */
    @Override
    public void setContentVisibility(int visibility) {
    }

    @Override
    public void setLoadingVisibility(int n2) {
        this.binding.mainLayout.setVisibility(n2);
    }

    @Override
    public void hideContent() {
        // Retry on the error panel repeats the requester observation through RetryClickListener.
        this.binding.someError.btnRetry.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates through getLayoutInflater() with no parent, not with the passed inflater.
        this.binding = (RequestDetailBaseBinding) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_wo_request_details, null, false, null);
        this.binding.toolbarLayout.titleText.setText(this.getResources().getString(R.string.title_request_details));
        this.binding.toolbar.btnBack.setVisibility(View.VISIBLE);
        this.binding.toolbarLayout.actionButton.setVisibility(View.INVISIBLE);
        this.binding.toolbarLayout.actionButton.setEnabled(false);
        // Back closes the whole activity.
        this.binding.toolbar.btnBack.setOnClickListener(new CloseClickListener(this));
        LinearLayout linearLayout = this.binding.statusBackground;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.noInternetLayout");
        LinearLayout linearLayout2 = this.binding.workOrderHistory;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.someErrorLayout");
        NoInternetBinding noInternetBinding = this.binding.noInternet;
        Intrinsics.checkNotNullExpressionValue(noInternetBinding, "binding.noInternet");
        SomeErrorBinding someErrorBinding = this.binding.someError;
        Intrinsics.checkNotNullExpressionValue(someErrorBinding, "binding.someError");
        // Passes the status background and history layouts plus the no-internet and error
        // bindings; the remaining four slots are null.
        bindLayouts(linearLayout, linearLayout2, noInternetBinding, someErrorBinding, null, null, null, null);
        ViewDataBinding viewDataBinding = this.binding;
        return viewDataBinding == null ? null : viewDataBinding.getRoot();
    }

    @Override
    public void initData() {
        // The first flag is true here and false in initViews; the other arguments are the same in
        // both.
        updateErrorState(true, false, "", false, 0);
        this.binding.mainLayout.setVisibility(View.VISIBLE);
        String str = this.workOrderRefNum;
        this.setRetryVisibility(true);
        // The ref key is read before observing, so this observer keeps the value current at the
        // time of this call.
        this.getViewModel().getV4Requester().observe(this, new RequesterObserver(this, str));
    }

    @Override
    public void initViews() {
        updateErrorState(false, false, "", false, 0);
        // The details stay hidden until initData makes mainLayout visible.
        this.binding.mainLayout.setVisibility(View.GONE);
    }
}
