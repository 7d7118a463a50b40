/*
 * Shows the current requester's work order requests in a pull-to-refresh list and sends the user
 * on to create or view a request. Loading is a chain: reloadRequests observes the cached requester
 * LiveData, RequesterObserver starts a work order search, and RequestListObserver fills the
 * adapter or sets the error or no-data state. The binding and requestListAdapter are created in
 * onCreateView, so every method that reads them throws until that has run. Both activity result
 * launchers are registered in the constructor, and their callbacks can lead into each other.
 */
package app.request.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WorkOrderListAdapter;
import app.base.BaseNetworkFragment;
import app.env.switcher.EnvironmentUrls;
import app.env.switcher.ViewModelFactory;
import app.global.BaseListAdapter;
import app.global.AppGlobals;
import app.request.contract.ViewRequestResultCallback;
import app.request.viewmodel2.RequestViewModel;
import app.ui.binding.NoInternetBinding;
import app.ui.binding.RequestListBinding;
import app.ui.binding.SomeErrorBinding;
import app.ui.binding.TextPairBinding;
import app.ui.callbacks.CodeListener;
import app.ui.callbacks.LoadingListener;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.request.details.WoRequestDetailActivity;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.extensions.Extensions;

public final class RequestListFragment extends BaseNetworkFragment implements CodeListener {
    /**
     * Set in onCreateView; each read checks it and throws UninitializedPropertyAccessException
     * when it is still null.
     */
    public RequestListBinding binding;
    /**
     * Its results go to ActivityResultHandler, which may launch this launcher again or hand off to
     * viewRequestLauncher.
     */
    public final ActivityResultLauncher<Intent> createRequestLauncher;
    /**
     * Assigned only when the attached context implements LoadingListener; otherwise it stays null.
     */
    public LoadingListener hostCallback;
    /**
     * True shows a close button that finishes the activity, and false shows the back button with
     * close hidden. The flag is saved in onSaveInstanceState and read back in onCreateView, so it
     * survives re-creation through the no-argument constructor.
     */
    public boolean isSharedMode;
    /**
     * Created in onCreateView; initViews, initData and RequestListObserver all read its items.
     */
    public WorkOrderListAdapter requestListAdapter;
    public final String screenName;
    /**
     * Builds the RequestViewModel on first getValue, in this fragment's own ViewModelStore, with
     * the factory from getViewModelFactory.
     */
    public final Lazy viewModelDelegate;
    /**
     * Takes a work order reference and opens the detail screen; any result, cancelled or not,
     * finishes the host activity.
     */
    public final ActivityResultLauncher<String> viewRequestLauncher;
    private LiveData requesterLiveData;

    /**
     * The flag given here is only a starting value; onCreateView overwrites it from saved state
     * after re-creation.
     */
    public RequestListFragment(boolean isSharedMode) {
        this.screenName = "Request List";
        // Supplies the view model factory to the lazy view model delegate.
        final class FactoryProducer extends Lambda implements Function0 {
            /**
             * Runs once, when the view model is first created; checkNotNull throws if the base
             * fragment has no factory at that moment.
             */
            @Override
            public Object invoke() {
                ViewModelFactory factory = RequestListFragment.this.getViewModelFactory();
                Intrinsics.checkNotNull(factory);
                return factory;
            }

            FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // The owner producer returns this fragment, so the store comes from the fragment and the
        // view model is scoped to it, not to the activity.
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RequestViewModel.class), new ViewModelStoreProducer(ownerProducer), factoryProducer);
        this.isSharedMode = isSharedMode;
        // AndroidX only accepts registerForActivityResult before the fragment reaches CREATED, so
        // both launchers are registered in the constructor rather than in onCreateView.
        ActivityResultLauncher createLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));
        Intrinsics.checkNotNullExpressionValue(createLauncher,
                "registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->\n            when (result.resultCode) {\n                REDIRECT_TO_WO_DETAILS_PAGE_RESULT_CODE -> {\n                    if (result.data != null) {\n                        val workOrderRefNum = result.data!!.getStringExtra(WORKORDER_REF_KEY) ?: \"\"\n                        startViewRequestActivity(workOrderRefNum)\n                    }\n                }\n                CREATE_WO_REQUEST_RESULT_CODE -> {\n                    startCreateWoRequestActivity()\n                }\n                REDIRECT_TO_HOMPAGE_RESULT_CODE -> {\n                    requireActivity().setResult(REDIRECT_TO_HOMPAGE_RESULT_CODE)\n                    requireActivity().finish()\n                }\n            }\n        }");
        this.createRequestLauncher = createLauncher;
        // The detail activity instance here only supplies its class to createIntent, and the
        // returned reference string is never used by FinishOnResultCallback.
        ActivityResultLauncher viewLauncher = registerForActivityResult(new ViewRequestResultCallback(new WoRequestDetailActivity(), "WORKORDER_REF_KEY"), new FinishOnResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(viewLauncher,
                "registerForActivityResult(ViewRequestResultCallback(WoRequestDetailActivity(), WORKORDER_REF_KEY)) {\n            requireActivity().finish()\n        }");
        this.viewRequestLauncher = viewLauncher;
    }

    /**
     * The fragment manager re-creates fragments through a no-argument constructor; this starts in
     * non-shared mode until the saved flag is applied.
     */
    public RequestListFragment() {
        this(false);
    }

    @Override
    public void initViews() {
        BaseListAdapter listAdapter = this.requestListAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestListAdapter");
            throw null;
        }
        // The first updateErrorState argument is false only for an existing, empty item list. For
        // example, three items or a null list give true, while an empty list gives false.
        List items = listAdapter.items;
        if (!(items != null && items.size() == 0)) {
            updateErrorState(true, false, "", false, 0);
        } else {
            updateErrorState(false, false, "", false, 0);
        }
    }

    @Override
    public void initData() {
        // After the state call, a load starts only when the item list is present and empty, so a
        // list that already holds items is not fetched again here.
        updateErrorState(true, false, "", false, 0);
        BaseListAdapter listAdapter = this.requestListAdapter;
        // Reading the adapter before onCreateView has created it throws here.
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestListAdapter");
            throw null;
        }
        List items = listAdapter.items;
        if (items != null && items.size() == 0) {
            // reloadRequests(true) also makes the overlay visible, so the overlay is shown either
            // way.
            setLoadingVisible(true);
            reloadRequests(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A saved value wins over the constructor argument, and a missing key keeps the current
        // value.
        if (savedInstanceState != null) {
            this.isSharedMode = savedInstanceState.getBoolean("isSharedMode", this.isSharedMode);
        }
        setScreenName(this.screenName);
        RequestListBinding inflate = RequestListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        LinearLayout noInternetLayout = inflate.headerLayout;
        LinearLayout someErrorLayout = inflate.progressLayout;
        NoInternetBinding noInternet = inflate.noInternetBinding;
        SomeErrorBinding someError = inflate.someErrorBinding;
        TextPairBinding noDataBinding = inflate.noDataBinding;
        LinearLayout contentLayout = inflate.contentLayout;
        Intrinsics.checkNotNullExpressionValue(noInternetLayout, "noInternetLayout");
        Intrinsics.checkNotNullExpressionValue(someErrorLayout, "someErrorLayout");
        Intrinsics.checkNotNullExpressionValue(noInternet, "noInternet");
        Intrinsics.checkNotNullExpressionValue(someError, "someError");
        // Hands the header and progress layouts, the no-internet, error and no-data bindings and
        // the content layout to the base fragment, with null in two of its slots.
        bindLayouts(noInternetLayout, someErrorLayout, noInternet, someError, null, contentLayout, noDataBinding, null);
        RequestListBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Giving the view model to the binding lets the layout's data binding expressions read
        // from it.
        currentBinding.setViewModel(getViewModel());
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.toolbarBinding.titleText.setText(getResources().getString(R.string.title_my_request));
        // Shared mode shows only close, while normal mode shows back and hides close; only close
        // gets a click handler here.
        if (this.isSharedMode) {
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            currentBinding.toolbarBinding.closeButton.setVisibility(View.VISIBLE);
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            currentBinding.toolbarBinding.closeButton.setOnClickListener(new BackClickListener(this));
        } else {
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            currentBinding.toolbarBinding.backButton.setVisibility(View.VISIBLE);
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            currentBinding.toolbarBinding.closeButton.setVisibility(View.GONE);
        }
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.statusBackgroundMocker.setVisibility(View.VISIBLE);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout statusBackgroundMocker = currentBinding.statusBackgroundMocker;
        Intrinsics.checkNotNullExpressionValue(statusBackgroundMocker, "binding.statusBackgroundMocker");
        // The status bar spacer is made visible first and then passed to setStatusBarHeight.
        setStatusBarHeight(statusBackgroundMocker);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // This fragment is passed as the adapter's CodeListener, whose onCodeEntered opens the
        // detail screen for a reference.
        this.requestListAdapter = new WorkOrderListAdapter(context, this);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = currentBinding.requestRecyclerView;
        // The default LinearLayoutManager gives a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        WorkOrderListAdapter workOrderListAdapter = this.requestListAdapter;
        if (workOrderListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestListAdapter");
            throw null;
        }
        recyclerView.setAdapter(workOrderListAdapter);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.pullRefreshLayout.setColorSchemeResources(R.color.refresh_progress_color);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A pull triggers RequestListRefreshListener, which reloads without the overlay;
        // RequestListObserver later stops the spinner.
        currentBinding.pullRefreshLayout.setOnRefreshListener(new RequestListRefreshListener(this));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.toolbarBinding.createButton.setVisibility(View.VISIBLE);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.toolbarBinding.createButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_circle));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Create goes through createRequestLauncher, so its result code reaches
        // ActivityResultHandler.
        currentBinding.toolbarBinding.createButton.setOnClickListener(new CreateRequestClickListener(this));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return currentBinding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onCreateView.
        outState.putBoolean("isSharedMode", this.isSharedMode);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A pending refresh flag set elsewhere triggers one reload when the list becomes visible.
        if (!hidden && AppGlobals.debugMode) {
            // Clearing the flag before reloading makes each flag set cause exactly one reload.
            AppGlobals.debugMode = false;
            reloadRequests(true);
        }
        // The screen name is set on every visibility change, including when the fragment is
        // hidden.
        setScreenName(this.screenName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume replaces the fragment's observer with a new one, so the check that requests
        // are allowed runs again.
        getRequesterLiveData().removeObservers(this);
        // The fragment itself is the owner here, while reloadRequests uses the view lifecycle
        // owner. As a result, the two removeObservers calls each clear only their own observer on
        // the shared LiveData.
        Extensions.observeLiveData(getRequesterLiveData(), this, new ServiceRequestAvailabilityObserver(this));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof LoadingListener) {
            // Any other context leaves hostCallback null.
            this.hostCallback = (LoadingListener) context;
        }
    }

    /**
     * Applies the base fragment's content visibility to statusBackgroundMocker.
     */
    @Override
    public void setContentVisibility(int visibility) {
        RequestListBinding requestListBinding = this.binding;
        if (requestListBinding != null) {
            requestListBinding.statusBackgroundMocker.setVisibility(visibility);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Applies loading visibility to pullRefreshLayout, which holds the list.
     */
    @Override
    public void setLoadingVisibility(int visibility) {
        RequestListBinding requestListBinding = this.binding;
        if (requestListBinding != null) {
            requestListBinding.pullRefreshLayout.setVisibility(visibility);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * True shows the full overlay, and false is used by pull-to-refresh, whose own spinner is
     * already showing. A new observer on an already-filled LiveData receives the current value
     * once it is active, and that restarts the search.
     */
    public final void reloadRequests(boolean showLoading) {
        setLoadingVisible(showLoading);
        // Removing the previous observers first keeps one RequesterObserver per view, so repeated
        // reloads do not start several searches for one requester value. getViewLifecycleOwner
        // throws if the view has not been created.
        getRequesterLiveData().removeObservers(getViewLifecycleOwner());
        getRequesterLiveData().observe(getViewLifecycleOwner(), new RequesterObserver(this));
    }

    /**
     * getV4Requester makes a new LiveData on each call, so one is kept: earlier observers can only
     * be removed from the instance they were added to.
     */
    public final LiveData getRequesterLiveData() {
        // Filled on first use, which also creates the view model through the delegate.
        if (this.requesterLiveData == null) {
            this.requesterLiveData = getViewModel().getV4Requester();
        }
        return this.requesterLiveData;
    }

    /**
     * The delegate builds the view model on the first call and returns that same instance
     * afterwards.
     */
    public final RequestViewModel getViewModel() {
        return (RequestViewModel) this.viewModelDelegate.getValue();
    }

    public final void setLoadingVisible(boolean visible) {
        RequestListBinding requestListBinding = this.binding;
        if (requestListBinding != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden overlay takes no layout space.
            requestListBinding.progressOverlay.setVisibility(visible ? 0 : 8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onCodeEntered(String workOrderRefNum) {
        Intrinsics.checkNotNullParameter(workOrderRefNum, "workOrderRefNum");
        // The reference goes in under the same key the detail screen's contract uses.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("WORKORDER_REF_KEY", workOrderRefNum);
        EnvironmentUrls.Companion companion = EnvironmentUrls.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Unlike viewRequestLauncher, this hands an activity instance, an extras map and a flag
        // value to EnvironmentUrls.Companion.startActivity, so no result comes back to
        // FinishOnResultCallback.
        companion.startActivity(context, new WoRequestDetailActivity(), linkedHashMap, 335544320, null);
    }

    /**
     * Hides no views itself; it points the error layout's retry button at ReloadClickListener,
     * which reloads with the overlay shown.
     */
    @Override
    public void hideContent() {
        RequestListBinding requestListBinding = this.binding;
        if (requestListBinding != null) {
            requestListBinding.someErrorBinding.retryButton.setOnClickListener(new ReloadClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
