/*
 * Shows a radio list of categories for choosing an affiliation, then submits the chosen one.
 * onCreateView inflates the layout, hands the shared error and no-internet panels to the base
 * class, and attaches listeners to the back, cancel, request and radio controls. fetchBusinesses
 * asks the API for categories using the view model's filterText and sortKey pair.
 * fetchAffiliations sends the category at the view model's selectedIndex for authorization. Both
 * fetches reuse one lazily built static API client and observe the reply against the view's
 * lifecycle owner, and the view model is kept in this fragment's own store.
 */
package app.affiliation.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.core.view.ViewGroupKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.base.BaseNetworkFragment;
import app.env.switcher.ViewModelFactory;
import app.experience.ExperienceApiHolder;
import app.experience.api.ExperienceApi;
import app.network.client.GsonConverterSingleton;
import app.network.client.OkHttpSingleton;
import app.network.client.RetrofitInstanceProvider;
import app.network.config.ApiConfig;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.onescreen.viewmodel.PersonCategoryViewModel;
import app.ui.binding.NoInternetBinding;
import app.ui.binding.RequestEntryBinding;
import app.ui.binding.SomeErrorBinding;
import app.util.Outline;

import com.elsavo.sdk.common.models.onescreen.request.AuthLocationParams;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;
import app.network.adapter.LiveDataCallAdapterFactory;
import app.extensions.Extensions;

public final class AffiliationSelectionFragment extends BaseNetworkFragment {
    /**
     * Set in onCreateView. Every method that touches views asserts it is non-null, so calling any
     * of them before the view is inflated throws.
     */
    public RequestEntryBinding binding;
    public int selectedIndex;
    /**
     * Set by the constructor and carried across re-creation under the key fromSettings, through
     * onSaveInstanceState and onCreate.
     */
    public boolean fromSettings;
    /**
     * Built in the constructor but resolved only on first access through getViewModel, not when
     * the fragment is constructed.
     */
    public final Lazy viewModelLazy;

    @Override
    public void initViews() {
        RequestEntryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The scroll container stays hidden until initData shows it again, and updateErrorState
        // gets false as its first flag here.
        binding.scrollContainer.setVisibility(View.GONE);
        updateErrorState(false, false, "", false, 0);
    }

    @Override
    public void initData() {
        // Reverses initViews: updateErrorState gets true as its first flag before the content is
        // shown.
        updateErrorState(true, false, "", false, 0);
        RequestEntryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.scrollContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setContentVisibility(int visibility) {
        RequestEntryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Only the status bar spacer is toggled here, not the scroll content.
        binding.statusBackgroundMocker.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        View root = null;
        // Inflated with no parent and not attached, leaving attachment to the fragment manager.
        // The result is stored first, and each later step reads this.binding again.
        RequestEntryBinding inflated = (RequestEntryBinding) DataBindingUtil.inflate(layoutInflater,
                com.angussystems.connect100peachtree.R.layout.fragment_affiliation_selection, null, false, null);
        this.binding = inflated;
        Intrinsics.checkNotNull(inflated);
        LinearLayout noInternetLayout = inflated.noInternetContainer;
        Intrinsics.checkNotNullExpressionValue(noInternetLayout, "binding.noInternetLayout");
        RequestEntryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout someErrorLayout = binding.someErrorContainer;
        Intrinsics.checkNotNullExpressionValue(someErrorLayout, "binding.someErrorLayout");
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        NoInternetBinding noInternet = binding.noInternet;
        Intrinsics.checkNotNullExpressionValue(noInternet, "binding.noInternet");
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        SomeErrorBinding someError = binding.someError;
        Intrinsics.checkNotNullExpressionValue(someError, "binding.someError");
        // Gives the base class the no-internet and generic-error containers together with their
        // bindings. The last four arguments are passed as null.
        bindLayouts(noInternetLayout, someErrorLayout, noInternet, someError,
                null, null, null, null);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.requestToolbar.backButton.setVisibility(View.VISIBLE);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.requestToolbar.backButton.setOnClickListener(new BackButtonClickListener(this));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.cancelButton.setOnClickListener(new BackClickListener(this));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // fetchAffiliations disables this button while its request runs.
        binding.requestButton.setOnClickListener(new SubmitClickListener(this));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.requestToolbar.titleText.setText(getString(com.angussystems.connect100peachtree.R.string.title_request_entry));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout statusBackgroundMocker = binding.statusBackgroundMocker;
        Intrinsics.checkNotNullExpressionValue(statusBackgroundMocker, "binding.statusBackgroundMocker");
        // Sizes the spacer to the status bar height before making it visible. setContentVisibility
        // later toggles this same view.
        setStatusBarHeight(statusBackgroundMocker);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.statusBackgroundMocker.setVisibility(View.VISIBLE);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Radio changes go to AffiliationCheckedListener. fetchAffiliations reads the choice from
        // the view model's selectedIndex, not from this group.
        binding.radioGroup.setOnCheckedChangeListener(new AffiliationCheckedListener(this));
        ViewDataBinding rootBinding = this.binding;
        return rootBinding != null ? rootBinding.getRoot() : root;
    }

    /**
     * Loads the businesses for the view model's businessId and locationId and shows the progress
     * bar. The result goes to AffiliationTypesObserver. Both ids must be non-null or the
     * parameter checks throw.
     */
    public final void fetchBusinesses() {
        RequestEntryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.progressBar.setVisibility(View.VISIBLE);
        PersonCategoryViewModel viewModel = getViewModel();
        // filterText and sortKey serve as the business and location ids. Every getViewModel call
        // returns the same lazily created instance.
        String businessId = getViewModel().filterText;
        String locationId = getViewModel().sortKey;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(businessId, "businessId");
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        Outline.checkParameters(viewModel.repository, businessId, "businessId", locationId, "locationId");
        // Lazily creates the shared API instance on first use
        if (ExperienceApiHolder.experienceApi == null) {
            // The Retrofit instance is shared too. It is built only when neither it nor the API
            // exists, from the configured base URL, with the Gson converter and a LiveData call
            // adapter added, so API calls return LiveData.
            if (RetrofitInstanceProvider.instanceLiveData == null) {
                Retrofit.Builder builder = Outline.newRetrofitBuilder(Outline.requireNotNull(ApiConfig.baseUrl, "url"));
                GsonConverterSingleton gsonConverterSingleton = GsonConverterSingleton.INSTANCE;
                retrofit2.converter.gson.GsonConverterFactory converterFactory = GsonConverterSingleton.getGsonConverterFactoryInstance();
                LiveDataCallAdapterFactory callAdapterFactory = Outline.addConverterFactory(builder.converterFactories(), converterFactory);
                builder.callAdapterFactories().add(callAdapterFactory);
                OkHttpSingleton okHttpSingleton = OkHttpSingleton.INSTANCE;
                RetrofitInstanceProvider.instanceLiveData = Outline.buildRetrofit(builder,
                        "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
            }
            // The API proxy is created once from the shared Retrofit instance and reused by both
            // fetch methods.
            ExperienceApiHolder.experienceApi = (ExperienceApi) Outline.createApi(RetrofitInstanceProvider.instanceLiveData, ExperienceApi.class,
                    "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
        }
        ExperienceApi api = ExperienceApiHolder.experienceApi;
        Intrinsics.checkNotNull(api);
        // The observer is bound to the view's lifecycle owner, not the fragment's.
        LiveData data = api.getPersonCategories(businessId, locationId);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        Extensions.observeLiveData(data, lifecycleOwner, new AffiliationTypesObserver(this));
    }

    public final void fetchAffiliations() {
        RequestEntryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Disabling the button first means a second tap cannot send a duplicate request while this
        // one runs.
        binding.requestButton.setEnabled(false);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.submitProgress.setVisibility(View.VISIBLE);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RadioGroup radioGroup = binding.radioGroup;
        Intrinsics.checkNotNullExpressionValue(radioGroup, "binding.radioGroup");
        Intrinsics.checkNotNullParameter(radioGroup, "<this>");
        Intrinsics.checkNotNullParameter(radioGroup, "<this>");
        // Disables every option while the request is running
        Iterator<View> children = ViewGroupKt.iterator(radioGroup);
        while (children.hasNext()) {
            children.next().setEnabled(false);
        }
        PersonCategoryViewModel viewModel = getViewModel();
        String businessId = getViewModel().filterText;
        String locationId = getViewModel().sortKey;
        // The chosen category is looked up by the view model's selectedIndex. An index outside
        // personCategories throws IndexOutOfBoundsException, and a null key fails the check below.
        // Example: selectedIndex 2 sends the key of the third category.
        String key = getViewModel().personCategories.get(getViewModel().selectedIndex).getKey();
        Intrinsics.checkNotNull(key);
        // Combines the same filterText and sortKey pair that fetchBusinesses uses with the chosen
        // key.
        AuthLocationParams params = new AuthLocationParams(businessId, locationId, key);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(params, "authLocationParams");
        Objects.requireNonNull(viewModel.repository);
        Intrinsics.checkNotNullParameter(params, "authLocationParams");
        // Lazily creates the shared API instance on first use
        if (ExperienceApiHolder.experienceApi == null) {
            if (RetrofitInstanceProvider.instanceLiveData == null) {
                Retrofit.Builder builder = Outline.newRetrofitBuilder(Outline.requireNotNull(ApiConfig.baseUrl, "url"));
                GsonConverterSingleton gsonConverterSingleton = GsonConverterSingleton.INSTANCE;
                retrofit2.converter.gson.GsonConverterFactory converterFactory = GsonConverterSingleton.getGsonConverterFactoryInstance();
                LiveDataCallAdapterFactory callAdapterFactory = Outline.addConverterFactory(builder.converterFactories(), converterFactory);
                builder.callAdapterFactories().add(callAdapterFactory);
                OkHttpSingleton okHttpSingleton = OkHttpSingleton.INSTANCE;
                RetrofitInstanceProvider.instanceLiveData = Outline.buildRetrofit(builder,
                        "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
            }
            ExperienceApiHolder.experienceApi = (ExperienceApi) Outline.createApi(RetrofitInstanceProvider.instanceLiveData, ExperienceApi.class,
                    "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
        }
        ExperienceApi api = ExperienceApiHolder.experienceApi;
        Intrinsics.checkNotNull(api);
        // The reply from authorizeLocation goes to AffiliationSubmitObserver.
        LiveData data = api.authorizeLocation(params);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        Extensions.observeLiveData(data, lifecycleOwner, new AffiliationSubmitObserver(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Watches the stored preference under this key through the view model's preferences.
        // AuthorizedEntryObserver receives each value for as long as the view lives.
        PreferenceLiveData propertyLiveData = Outline.preferenceLiveData(getViewModel().getPreferences(), "pref_ola_app_search_location_for_sp");
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        Extensions.observeLiveData(propertyLiveData, lifecycleOwner, new AuthorizedEntryObserver(this));
    }

    @Override
    public void hideContent() {
        RequestEntryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The retry listener is attached here rather than in onCreateView, so it is set again each
        // time hideContent runs.
        binding.someError.retryButton.setOnClickListener(new ErrorRetryClickListener(this));
    }

    public AffiliationSelectionFragment(boolean fromSettings) {
        this.fromSettings = fromSettings;
        // Supplies the factory from getAppViewModel when the lazy first resolves. A null factory
        // throws at that point.
        final class AppViewModelProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelFactory factory = AffiliationSelectionFragment.this.getAppViewModel();
                Intrinsics.checkNotNull(factory);
                return factory;
            }

            public AppViewModelProvider() {
                super(0);
            }
        }

        // Returns this fragment as the ViewModelStoreOwner, so the view model is scoped to this
        // fragment rather than to its activity.
        final class FragmentProvider extends Lambda implements Function0 {
            public final Fragment fragment;

            @Override
            public Object invoke() {
                return fragment;
            }

            public FragmentProvider(Fragment fragment) {
                super(0);
                this.fragment = fragment;
            }
        }

        // Fetches the store from the owner only when invoked, so the lookup waits until the view
        // model is first requested.
        final class ViewModelStoreProvider extends Lambda implements Function0 {
            public final Function0 ownerProducer;

            @Override
            public Object invoke() {
                ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
                return store;
            }

            public ViewModelStoreProvider(Function0 ownerProducer) {
                super(0);
                this.ownerProducer = ownerProducer;
            }
        }
        AppViewModelProvider factoryProducer = new AppViewModelProvider();
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // Nothing is created here. The three producers run on the first getValue.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PersonCategoryViewModel.class),
                new ViewModelStoreProvider(ownerProducer), factoryProducer);
    }

    // The system re-creates the fragment through this constructor; onCreate restores fromSettings.
    public AffiliationSelectionFragment() {
        this(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restore overrides fromSettings; on a fresh start the constructor's value stays.
        // The current value is the fallback if the key is absent.
        if (savedInstanceState != null) {
            this.fromSettings = savedInstanceState.getBoolean("fromSettings", this.fromSettings);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("fromSettings", this.fromSettings);
    }

    /**
     * Does nothing. The fetch methods show progressBar and submitProgress directly.
     */
    @Override
    public void setLoadingVisibility(int visibility) {}

    public final PersonCategoryViewModel getViewModel() {
        // Every call goes through the lazy, so all callers share one PersonCategoryViewModel
        // instance.
        return (PersonCategoryViewModel) viewModelLazy.getValue();
    }
}
