package app.request.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import b.q.b.i_2;
import b.q.b.k_2;
import b.q.b.x;

import com.angussystems.connect100peachtree.R;

import app.base.BaseNetworkFragment;
import app.env.switcher.ViewModelFactory;
import app.request.viewmodel.RequestListSharedViewModel;
import app.ui.binding.NoInternetBinding;
import app.ui.binding.RequestDetailBaseBinding;
import app.ui.binding.SomeErrorBinding;

/**
 * Shows one work order's details. binding is set only in G0, so setRetryVisibility and the
 * visibility hooks need the view created first.
 */
public final class RequestDetailsFragment extends BaseNetworkFragment {
    public RequestDetailBaseBinding binding;
    public final b.d viewModelLazy;
    public final String workOrderRefNum;

    public RequestDetailsFragment(String workOrderRefNum) {
        super();
        i_2.e(workOrderRefNum, "workOrderRefNum");
        this.workOrderRefNum = workOrderRefNum;
        // The factory is read from getViewModelFactory when the lazy view model is first accessed,
        // and it must not be null then.
        final class AppViewModelProvider extends k_2 implements b.q.a.a {

            @Override
            public Object invoke() {
                ViewModelFactory viewModelFactory = RequestDetailsFragment.this.getViewModelFactory();
                i_2.c(viewModelFactory);
                return viewModelFactory;
            }

            public AppViewModelProvider() {
                super(0);
            }
        }
        AppViewModelProvider appViewModelProvider = new AppViewModelProvider();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The view model is kept in this fragment's own store, through FragmentProvider(this).
        this.viewModelLazy = f.j.b.e_2.n(this, x.a(RequestListSharedViewModel.class), new ViewModelStoreProvider(fragmentProvider), appViewModelProvider);
    }

    public final RequestListSharedViewModel getViewModel() {
        return (RequestListSharedViewModel)this.viewModelLazy.getValue();
    }

    public final void setRetryVisibility(boolean z) {
        this.binding.progressBar.setVisibility(this.getViewModel().toVisibility(z));
    }

    @Override
    public void setContentVisibility(int visibility) {
    }

    @Override
    public void setLoadingVisibility(int n2) {
        this.binding.mainLayout.setVisibility(n2);
    }

    @Override
    public void hideContent() {
        // Only wires the retry button. No views are hidden here.
        this.binding.someError.btnRetry.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public View G0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i_2.e(layoutInflater, "inflater");
        // Inflates through e0() with no parent, not with the passed inflater.
        this.binding = (RequestDetailBaseBinding) ViewDataBinding.g(this.e0(), R.layout.fragment_wo_request_details, null, false, null);
        this.binding.toolbar.tvTitle.setText(this.m0().getString(R.string.title_request_details));
        this.binding.toolbar.btnBack.setVisibility(0);
        // INVISIBLE (4) keeps the action button's space. Disabling it also blocks clicks.
        this.binding.toolbar.btnAction.setVisibility(4);
        this.binding.toolbar.btnAction.setEnabled(false);
        this.binding.toolbar.btnBack.setOnClickListener(new CloseClickListener(this));
        LinearLayout linearLayout = this.binding.noInternetLayout;
        i_2.d(linearLayout, "binding.noInternetLayout");
        LinearLayout linearLayout2 = this.binding.someErrorLayout;
        i_2.d(linearLayout2, "binding.someErrorLayout");
        NoInternetBinding noInternetBinding = this.binding.noInternet;
        i_2.d(noInternetBinding, "binding.noInternet");
        SomeErrorBinding someErrorBinding = this.binding.someError;
        i_2.d(someErrorBinding, "binding.someError");
        BaseNetworkFragment.bindErrorViews(this, linearLayout, linearLayout2, noInternetBinding, someErrorBinding, null, null, null, null, 240, null);
        ViewDataBinding viewDataBinding = this.binding;
        return viewDataBinding == null ? null : viewDataBinding.g;
    }

    @Override
    public void initData() {
        BaseNetworkFragment.updateLoading(this, true, false, null, false, 0, 30, null);
        // mainLayout is shown (0) here, and initViews and setLoadingVisibility also change it.
        this.binding.mainLayout.setVisibility(0);
        String str = this.workOrderRefNum;
        this.setRetryVisibility(true);
        // Loading starts from the requester. The details request follows in RequesterObserver.
        this.getViewModel().getRequester().e(this, new RequesterObserver(this, str));
    }

    @Override
    public void initViews() {
        BaseNetworkFragment.updateLoading(this, false, false, null, false, 0, 31, null);
        this.binding.mainLayout.setVisibility(8);
    }
}
