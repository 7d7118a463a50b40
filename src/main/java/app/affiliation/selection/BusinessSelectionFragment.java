/*
 * Shows a searchable list of business locations, and once the user picks one, saves it and moves
 * on to the affiliation step. The constructor wires up a lazy view model that is scoped to this
 * fragment and built by the app's factory. onCreateView inflates the binding and sets up the
 * toolbar, error layouts and skip button. onViewCreated attaches the list adapter and the search
 * listeners, and observes the repository's cached entries. Searches go through an experience API
 * that is built only once and kept in static holders. onEntryAuthorized decides whether a
 * selection leads to AffiliationSelectionFragment, and allowSkip is passed along and survives
 * re-creation through saved state.
 */
package app.affiliation.selection;

import android.view.View;
import app.experience.ExperienceApiHolder;
import app.experience.api.ExperienceApi;
import app.network.config.ApiConfig;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.network.client.GsonConverterSingleton;
import app.network.client.OkHttpSingleton;
import app.network.client.RetrofitInstanceProvider;
import app.ui.binding.NoInternetBinding;
import app.ui.binding.SelectionLayoutBinding;
import app.ui.binding.SomeErrorBinding;
import app.analytics.EventLogger;
import app.env.switcher.ViewModelFactory;
import app.ui.authorized.BusinessSelectionAdapter;
import app.authorization.listener.AuthorizedEntryListener;
import app.onescreen.viewmodel.AuthorizedEntryListViewModel;
import app.base.BaseNetworkFragment;
import app.util.ArithUtil;
import app.network.adapter.LiveDataCallAdapterFactory;

import kotlin.jvm.internal.Reflection;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

import androidx.fragment.app.FragmentManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;
import app.extensions.Extensions;

/**
 * Implementing AuthorizedEntryListener lets this fragment be handed to BusinessSelectionAdapter,
 * so list selections come back into onEntryAuthorized.
 */
public final class BusinessSelectionFragment extends BaseNetworkFragment implements AuthorizedEntryListener {
    /**
     * Assigned in onCreateView. Each read checks for null and throws an uninitialized-property
     * exception, so any method that touches the view before onCreateView fails instead of silently
     * doing nothing.
     */
    public SelectionLayoutBinding binding;
    public BusinessSelectionAdapter businessAdapter;
    public int selectedIndex;
    public String lastKeywords;
    /**
     * Decides whether the skip and close buttons can be hidden in onCreateView, and is forwarded
     * to the next fragment. It is saved in onSaveInstanceState and restored in onCreate.
     */
    public boolean allowSkip;
    /**
     * Used both as the analytics screen name and as the label given to the back key listener. The
     * toolbar text comes from a string resource instead.
     */
    public final java.lang.String title;
    /**
     * Holds a kotlin Lazy and creates no view model until getViewModel first calls getValue, which
     * can safely happen after the fragment is attached.
     */
    public final kotlin.Lazy viewModel$delegate;
    public final int pageIndex;

    public BusinessSelectionFragment(boolean allowSkip) {
        this.allowSkip = allowSkip;
        title = "Request Entry";
        // Resolved only when the lazy value is first read, so getAppViewModel is not called during
        // construction.
        final kotlin.jvm.functions.Function0 viewModelFactoryProducer = new ViewModelFactorySupplier();
        // Returning this fragment as the store owner scopes the view model to this fragment's own
        // ViewModelStore, not the activity's.
        final FragmentSupplier ownerProducer
                = new FragmentSupplier(this);
        final kotlin.jvm.functions.Function0 vmProducer =
                new ViewModelStoreSupplier(ownerProducer);
        // The order of arguments is the owner, the view model class, the store producer, then the
        // factory producer. It returns a Lazy and does not create an instance yet.
        viewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthorizedEntryListViewModel.class), vmProducer,
                viewModelFactoryProducer);
        pageIndex = 1;
    }

    // The system re-creates the fragment through this constructor; onCreate restores allowSkip.
    public BusinessSelectionFragment() {
        this(false);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on the first creation. The fallback is the current field value, which
        // is false when the system used the no-argument constructor.
        if (savedInstanceState != null) {
            this.allowSkip = savedInstanceState.getBoolean("allowSkip", this.allowSkip);
        }
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in onCreate, or allowSkip resets to the constructor's
        // value after re-creation.
        outState.putBoolean("allowSkip", this.allowSkip);
    }

    @Override
    public android.view.View onCreateView(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup container,
            android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        setScreenName(title);
        // attachToRoot is false because the fragment manager attaches the view returned from this
        // method to the container itself.
        androidx.databinding.ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.fragment_business_selection, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, layout.fragment_business_selection, container, false)");
        this.binding = ((SelectionLayoutBinding) binding);
        SelectionLayoutBinding binding2 = this.binding;
        // These repeated null checks follow every read of the field. Because the field was just
        // set from a value checked as non-null, they cannot fire within this method.
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        android.widget.LinearLayout noInternetLayout = binding2.noInternetLayout;
        Intrinsics.checkNotNullExpressionValue(noInternetLayout, "binding.noInternetLayout");
        SelectionLayoutBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        android.widget.LinearLayout someErrorLayout = binding3.someErrorLayout;
        Intrinsics.checkNotNullExpressionValue(someErrorLayout, "binding.someErrorLayout");
        SelectionLayoutBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NoInternetBinding noInternet = binding4.noInternet;
        Intrinsics.checkNotNullExpressionValue(noInternet, "binding.noInternet");
        SelectionLayoutBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SomeErrorBinding someError = binding5.someError;
        Intrinsics.checkNotNullExpressionValue(someError, "binding.someError");
        // Hands the no-internet and generic-error containers and their inner bindings to the base
        // class. The last four arguments are passed as null.
        bindLayouts(noInternetLayout,
                someErrorLayout, noInternet, someError, null, null, null, null);
        SelectionLayoutBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The back button is removed from layout and leaves no gap.
        binding6.toolbar.backButton.setVisibility(View.GONE);
        SelectionLayoutBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding7.toolbar.toolbarTitle.setText(getString(R.string.request_entry));
        SelectionLayoutBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding8.toolbar.closeButton.setVisibility(android.view.View.VISIBLE);
        SelectionLayoutBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding9.toolbar.actionButton.setVisibility(android.view.View.GONE);
        SelectionLayoutBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The close listener receives this fragment so it can act on it when tapped.
        binding10.toolbar.closeButton.setOnClickListener(new BusinessCloseClickListener(this));
        SelectionLayoutBinding binding11;
        // Starts as VISIBLE and is applied to the close button at the end of this block,
        // overriding the VISIBLE set earlier.
        int visibility = android.view.View.VISIBLE;
        // Reading the view model here creates it if needed. For example, with no filtered entries
        // and allowSkip true, both the skip and close buttons become INVISIBLE; with allowSkip
        // false, both stay VISIBLE however many entries exist.
        if (getViewModel().filteredEntries.isEmpty() && allowSkip) {
            SelectionLayoutBinding binding12 = this.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            android.widget.Button skipButton = binding12.searchLayout.skipButton;
            // INVISIBLE rather than GONE, so the hidden buttons keep their space in the layout.
            visibility = android.view.View.INVISIBLE;
            skipButton.setVisibility(android.view.View.INVISIBLE);
            binding11 = this.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            SelectionLayoutBinding binding12 = this.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding12.searchLayout.skipButton.setVisibility(View.VISIBLE);
            binding11 = this.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        binding11.toolbar.closeButton.setVisibility(visibility);
        androidx.databinding.ViewDataBinding binding13 = this.binding;
        if (binding13 != null) {
            // getRoot() is the binding's root view, the same view read as binding.root in
            // onViewCreated.
            return binding13.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        SelectionLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        android.widget.LinearLayout statusBackgroundMocker = binding.statusBackgroundMocker;
        Intrinsics.checkNotNullExpressionValue(statusBackgroundMocker, "binding.statusBackgroundMocker");
        // Sizes the status-bar placeholder view to the system status bar height.
        setStatusBarHeight(statusBackgroundMocker);
        androidx.databinding.ViewDataBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        android.view.View root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The back key handling is attached to the root view and labelled with the screen title.
        bindBackKeyListener(root, title);
        android.content.Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Created after the view exists, because it needs a context. It receives this fragment as
        // the AuthorizedEntryListener that handles row taps.
        businessAdapter = new BusinessSelectionAdapter(context, this);

        SelectionLayoutBinding selectionLayoutBinding = this.binding;
        if (selectionLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        androidx.recyclerview.widget.RecyclerView recyclerView = selectionLayoutBinding.searchLayout.businessList;
        requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the false argument keeps the layout
        // from being reversed.
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(requireContext(), 1, false));
        BusinessSelectionAdapter businessAdapter = this.
                businessAdapter;
        if (businessAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("businessSelectionAdapter");
            throw null;
        }
        recyclerView.setAdapter(businessAdapter);
        SelectionLayoutBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each of these input listeners and the skip listener receives this fragment, so they can
        // call back into methods such as searchBusinesses.
        binding4.searchLayout.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        // The observer is tied to this fragment's view lifecycle, so list updates stop when the
        // view is destroyed.
        Extensions.observeLiveData(getViewModel().repository.getAuthorizedEntryCache(), getViewLifecycleOwner(),
                new BusinessListObserver(this));
        SelectionLayoutBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.searchLayout.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        SelectionLayoutBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding6.searchLayout.searchInput.setOnKeyListener(new app.affiliation.selection.BackKeyListener(this));
        SelectionLayoutBinding binding7 = this.binding;
        if (binding7 != null) {
            binding7.searchLayout.skipButton.setOnClickListener(new BusinessDismissClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void setContentVisibility(int visibility) {
        SelectionLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the status-bar placeholder takes the requested visibility. Its height is then
        // applied again, because the view may have been hidden or re-laid out.
        binding.statusBackgroundMocker.setVisibility(visibility);
        SelectionLayoutBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        android.widget.LinearLayout statusBackgroundMocker = binding2.statusBackgroundMocker;
        Intrinsics.checkNotNullExpressionValue(statusBackgroundMocker, "binding.statusBackgroundMocker");
        setStatusBarHeight(statusBackgroundMocker);
    }

    @Override
    public void setLoadingVisibility(int visibility) {
        SelectionLayoutBinding binding = this.binding;
        if (binding != null) {
            // The loading overlay is a separate layout from the result progress view that
            // updateResultVisibility toggles.
            binding.loadingLayout.setVisibility(visibility);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Does nothing when keywords is null. Otherwise it reads the result limit from a string
     * resource. For example, a resource value of "20" gives limit 20 and a request for at most
     * twenty locations.
     */
    public final void searchBusinesses(java.lang.String keywords) {
        if (keywords != null) {
            AuthorizedEntryListViewModel viewModel = getViewModel();
            java.lang.String limitText = getString(R.string.search_result_limit);
            Intrinsics.checkNotNullExpressionValue(limitText, "getString(string.search_result_limit)");
            Integer num = kotlin.text.StringsKt.toIntOrNull(limitText);
            // Throws if the resource text is not a valid integer, because toIntOrNull returns null
            // in that case.
            Intrinsics.checkNotNull(num);
            int limit = num;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(keywords, "keywords");
            Objects.requireNonNull(viewModel.repository);
            Intrinsics.checkNotNullParameter(keywords, "keywords");
            // Lazily creates the shared Retrofit instance and the experience API on first use.
            if (ExperienceApiHolder.experienceApi == null) {
                // The Retrofit instance is built only the first time and kept in a static field.
                // It uses ApiConfig.baseUrl, the Gson converter factory and the call adapter
                // factory returned by ArithUtil.addConverterFactory, and later searches reuse it.
                if (RetrofitInstanceProvider.instanceLiveData == null) {
                    Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(ArithUtil.requireValue(ApiConfig.baseUrl, "url"));
                    GsonConverterSingleton gsonConverterSingleton = GsonConverterSingleton.INSTANCE;
                    retrofit2.converter.gson.GsonConverterFactory converterFactory = GsonConverterSingleton.getGsonConverterFactoryInstance();
                    LiveDataCallAdapterFactory callAdapterFactory = ArithUtil.addConverterFactory(builder.converterFactories(), converterFactory);
                    builder.callAdapterFactories().add(callAdapterFactory);
                    OkHttpSingleton okHttpSingleton = OkHttpSingleton.INSTANCE;
                    RetrofitInstanceProvider.instanceLiveData = ArithUtil.buildRetrofit(builder,
                            "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
                }
                // The API service comes from the stored Retrofit instance and is kept in
                // ExperienceApiHolder, so this block runs only while that holder is empty.
                ExperienceApiHolder.experienceApi = (ExperienceApi) ArithUtil.createService(RetrofitInstanceProvider.instanceLiveData, ExperienceApi.class,
                        "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
            }
            ExperienceApi experienceApi = ExperienceApiHolder.experienceApi;
            Intrinsics.checkNotNull(experienceApi);
            // Unlike the list observer in onViewCreated, this uses the fragment itself as
            // lifecycle owner. Each call observes a new LiveData, and results are delivered to
            // BusinessSearchObserver.
            Extensions.observeLiveData(experienceApi.searchLocations(keywords, limit), this, new BusinessSearchObserver(this));
        }
    }

    public final AuthorizedEntryListViewModel getViewModel() {
        // The first call builds the view model through the factory producer and store supplier set
        // up in the constructor, and later calls return the same instance.
        return (AuthorizedEntryListViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void hideContent() {
        SelectionLayoutBinding selectionLayoutBinding = this.binding;
        if (selectionLayoutBinding != null) {
            // The retry button on the generic-error layout calls back into this fragment through
            // BusinessRetryClickListener.
            selectionLayoutBinding.someError.retryButton.setOnClickListener(new BusinessRetryClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void initData() {
        // Paired with initViews. This one passes true as the first error-state flag and shows the
        // overlay, while initViews makes the content visible, passes false and removes the overlay
        // with GONE.
        updateErrorState(true, false, "", false, 0);
        SelectionLayoutBinding selectionLayoutBinding = this.binding;
        if (selectionLayoutBinding != null) {
            selectionLayoutBinding.overlayLayout.setVisibility(android.view.View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void initViews() {
        setContentVisibility(android.view.View.VISIBLE);
        updateErrorState(false, false, "", false, 0);
        SelectionLayoutBinding selectionLayoutBinding = this.binding;
        if (selectionLayoutBinding != null) {
            selectionLayoutBinding.overlayLayout.setVisibility(android.view.View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void updateResultVisibility(boolean visible) {
        SelectionLayoutBinding selectionLayoutBinding = this.binding;
        if (selectionLayoutBinding != null) {
            // The view model turns the boolean into a View visibility constant for the result
            // progress view.
            selectionLayoutBinding.searchLayout.progressView.setVisibility(getViewModel().showOrHideView(visible));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onEntryAuthorized(AuthorizedEntry searchLocation) {
        Intrinsics.checkNotNullParameter(searchLocation, "searchLocation");
        // The event is logged for every selection, before deciding whether the selection leads
        // anywhere.
        new EventLogger().logEvent("BUSINESS_SEARCH_SELECTION");
        Iterable $this$filter$iv;
        // Keeps only the filtered entries whose location id equals the selected one. areEqual
        // treats two null ids as equal.
        $this$filter$iv = getViewModel().filteredEntries;
        Collection destination$iv$iv = new java.util.ArrayList();
        Iterator it = ((Iterable) $this$filter$iv).iterator();
        while (it.hasNext()) {
            Object element$iv$iv = it.next();
            Object it2 = element$iv$iv;
            AuthorizedEntry p = (AuthorizedEntry) it2;
            if (Intrinsics.areEqual(p.getLocationId(), searchLocation.getLocationId())) {
                destination$iv$iv.add(element$iv$iv);
            }
        }
        java.util.List filteredEntries = (List) destination$iv$iv;
        // Navigation happens only when no filtered entry shares the id and the name differs from
        // the first entry's. For example, with filtered ids [5, 7], picking id 7 does nothing.
        // entries.get(0) is evaluated only when the filtered match is empty, and it throws
        // IndexOutOfBoundsException if entries is empty.
        if (filteredEntries.isEmpty() && !Intrinsics.areEqual(
                searchLocation.getLocationName(),
                getViewModel().entries.get(0).getLocationName())) {
            SelectionLayoutBinding selectionLayoutBinding = this.binding;
            if (selectionLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            android.text.Editable text = selectionLayoutBinding.searchLayout.searchInput.getText();
            // getText can return null, so the clear is guarded.
            if (text != null) {
                text.clear();
            }

            AuthorizedEntryListViewModel viewModel = getViewModel();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(searchLocation, "searchLocation");
            Objects.requireNonNull(viewModel.repository);
            Intrinsics.checkNotNullParameter(searchLocation, "searchLocation");
            // The selection is persisted under this preference key before the transaction, so it
            // is stored even if the user comes back from the next screen.
            new PreferenceLiveData<>("pref_ola_app_search_location_for_sp").save(searchLocation);
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            boolean allowSkip = this.allowSkip;
            // Replaces whatever is in fragment_container and forwards the same allowSkip flag, so
            // the skip behavior carries into the affiliation step.
            transaction.replace(R.id.fragment_container,
                    new AffiliationSelectionFragment(allowSkip));
            // A null back-stack name still records the transaction, so pressing back returns to
            // this selection screen.
            transaction.addToBackStack(null);
            // commit is asynchronous, so the replacement runs on a later main-thread pass, not
            // right away.
            transaction.commit();
        }
    }

    /**
     * This is the factory producer given to createViewModelLazy. It is an inner class so it can
     * reach the enclosing fragment's getAppViewModel.
     */
    final class ViewModelFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        ViewModelFactorySupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            ViewModelFactory appViewModel = BusinessSelectionFragment.this.getAppViewModel();
            // A null factory fails here when the view model is first requested, not when the
            // fragment is built.
            Intrinsics.checkNotNull(appViewModel);
            return appViewModel;
        }
    }
}
