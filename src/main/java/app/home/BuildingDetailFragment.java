/*
 * Shows a building screen: the header, image and HTML body come from a tenant property cached in
 * preferences, and a grid of page buttons is fetched from the network for the view model's
 * property id. The constructor only wires a lazy view model, which is created on the first
 * getViewModel call. onCreateView must run first, because it creates the binding and the button
 * adapter that initData, loadPages and the visibility overrides all use. loadPages builds the
 * Retrofit and ExperienceApi static holders on demand and observes the returned LiveData. Tapping
 * a button calls onPageSelected, which opens the handbook, the directory navigation or a web view
 * depending on the page name.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.experience.ui.base.AsglBaseActivity;
import com.elsavo.experience.ui.home.HandbookActivity;
import com.elsavo.experience.ui.home.WebViewActivity;
import com.elsavo.experience.utils.enums.NAVIGATION;
import com.elsavo.experience.utils.enums.PORTAL_TYPE;
import com.elsavo.sdk.common.models.experience.response.Handbook;
import com.elsavo.sdk.common.models.experience.response.TenantProperty;
import com.bumptech.glide.Glide;

import app.adapters.BuildingButtonsAdapter;
import app.auth.prefs.AuthPrefs;
import app.auth.prefs.AuthPrefs.AuthPrefsStore;
import app.base.BaseNetworkFragment;
import app.env.switcher.ViewModelFactory;
import app.env.switcher.EnvironmentUrls;
import app.global.AppGlobals;
import app.global.PreferenceKeys;
import app.ui.callbacks.HandbookPageListener;
import app.experience.ExperienceApiHolder;
import app.experience.api.ExperienceApi;
import app.network.client.GsonConverterHolder;
import app.network.client.OkHttpSingleton;
import app.network.client.RetrofitHolder;
import app.service.portal.BuildingDetailViewModel;
import app.ui.binding.BuildingDetailBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;

import java.util.LinkedHashMap;
import java.util.Map;
import app.network.config.ApiConfig;
import app.network.adapter.LiveDataCallAdapterFactory;
import app.extensions.Extensions;

public final class BuildingDetailFragment extends BaseNetworkFragment implements HandbookPageListener {
    /**
     * Assigned in onCreateView; every other method that touches views dereferences it, so they
     * must run after inflation.
     */
    public BuildingDetailBinding binding;
    /**
     * Built in onCreateView with this fragment as the page listener, so button taps come back to
     * onPageSelected.
     */
    public BuildingButtonsAdapter buttonAdapter;
    /**
     * Chooses the close button over the back button in the header; saved in the instance state
     * under the key showCloseButton.
     */
    public boolean showCloseButton;
    /**
     * Resolves BuildingDetailViewModel from this fragment's ViewModelStore, using the app-wide
     * factory, on its first getValue call.
     */
    public final Lazy viewModelLazy;

    public BuildingDetailFragment(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        AppViewModelProvider factoryProducer = new AppViewModelProvider();
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // Nothing is created here yet: the store and factory producers run only when getViewModel
        // first reads the lazy.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(BuildingDetailViewModel.class),
                new ViewModelStoreProvider(ownerProducer), factoryProducer);
    }

    // The system re-creates the fragment through this constructor; onCreate restores the flag.
    public BuildingDetailFragment() {
        this(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the bundle is null and the constructor's value stands; after
        // re-creation the saved flag replaces the default false.
        if (savedInstanceState != null) {
            showCloseButton = savedInstanceState.getBoolean("showCloseButton");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("showCloseButton", showCloseButton);
    }

    @Override
    public void initViews() {
        updateViewState();
    }

    @Override
    public void initData() {
        updateViewState(true);

        AuthPrefsStore prefsStore = getViewModel().preferences;
        Context appContext = AppGlobals.appContext;
        Intrinsics.checkNotNull(appContext);
        String key = PreferenceKeys.key;
        Intrinsics.checkNotNull(key);
        // Reads the TenantProperty stored under the global preference key; checkNotNull throws if
        // the app context or the key is not yet set.
        TenantProperty property = prefsStore.getPref(appContext, key, "app_tenant_property_pref_key_for_sp",
                TenantProperty.class);
        // With nothing stored, the header keeps the building_title text from onCreateView, and the
        // image and body stay empty.
        if (property != null) {
            binding.header.title.setText(property.getName());
            Glide.with(this)
                    .load(property.getImage_url())
                    .into(binding.image);
            if (property.getBody() != null) {
                // The body holds HTML; fromHtml with flag 0 (legacy mode) turns it into plain text
                // before it is shown.
                String body = Html.fromHtml((String) property.getBody(), 0).toString();
                binding.body.setText(body);
            }
        }

        RecyclerView buttonList = binding.buttonList;
        Context context = buttonList.getContext();
        DisplayMetrics displayMetrics = requireContext().getResources().getDisplayMetrics();
        // one column per 95dp of screen width
        int spanCount = (int) (displayMetrics.widthPixels / displayMetrics.density / 95 + 0.5);
        buttonList.setLayoutManager(new GridLayoutManager(context, spanCount));
        buttonList.setAdapter(buttonAdapter);
        // The layout manager and adapter are attached before the request starts, so the grid is
        // ready when data arrives.
        loadPages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root is attached by the
        // fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_building_detail,
                container, false);
        // Hands the no-internet and error layouts to the base class so it can switch between them.
        initBinding(
                binding.noInternetLayout,
                binding.someErrorLayout,
                binding.noInternet,
                binding.someError);
        binding.setViewModel(getViewModel());

        buttonAdapter = new BuildingButtonsAdapter(requireContext(), this);
        binding.header.title.setText(getString(R.string.building_title));

        // In close-button mode the close button pops back through BackPressClickListener;
        // otherwise only the back button is shown.
        if (showCloseButton) {
            binding.header.closeButton.setVisibility(View.VISIBLE);
            binding.header.closeButton.setOnClickListener(new BackPressClickListener(this));
        } else {
            binding.header.closeButton.setVisibility(View.GONE);
            binding.header.backButton.setVisibility(View.VISIBLE);
        }
        binding.statusBackgroundMocker.setVisibility(View.VISIBLE);
        adjustMarginForStatusBarHeight(binding.statusBackgroundMocker);
        return binding.getRoot();
    }

    @Override
    public void setLoadingVisibility(int visibility) {
        binding.loadingLayout.setVisibility(visibility);
    }

    @Override
    public void setContentVisibility(int visibility) {
        // Only the status-bar placeholder follows the content visibility here; no other content
        // view is changed.
        binding.statusBackgroundMocker.setVisibility(visibility);
    }

    @Override
    public void hideContent() {
        // Binds the error layout's retry button each time content is hidden, so a tap resets the
        // state and reloads the pages.
        binding.someError.retryButton.setOnClickListener(new BuildingPagesRetryClickListener(this));
    }

    @Override
    public void onPageSelected(Handbook.Page item) {
        Context context = requireContext();
        Map<String, String> map = new LinkedHashMap<>();
        // The default title marks a custom building page; the directory branch below overrides it.
        map.put("title_webview", PORTAL_TYPE.BUILDING_CUSTOM_PAGE.name());
        String name = item.getName();
        AsglBaseActivity activity;
        // Routing compares the page's display name with localized strings, so a changed string
        // resource changes which screen opens.
        if (Intrinsics.areEqual(name, context.getString(R.string.title_handbook))) {
            activity = new HandbookActivity();
        } else if (Intrinsics.areEqual(name, context.getString(R.string.title_building_directory))) {
            // The directory page opens navigation with the DIRECTORY name in place of the
            // custom-page title.
            map.put("title_webview", NAVIGATION.DIRECTORY.name());
            activity = new NavigationActivity();
        } else {
            // Any other page opens in a web view, located by its id stored under the page_id key.
            map.put("com.elsavo.experience.ui.home.page_id", String.valueOf(item.getId()));
            activity = new WebViewActivity();
        }
        EnvironmentUrls.Companion.startActivity(context, activity, map);
    }

    public final BuildingDetailViewModel getViewModel() {
        // The cast matches the class given to createViewModelLazy in the constructor.
        return (BuildingDetailViewModel) viewModelLazy.getValue();
    }

    public final void loadPages() {
        setProgressVisible(true);
        BuildingDetailViewModel viewModel = getViewModel();
        Long propertyId = viewModel.getPropertyId();
        LiveData data = null;
        // Without a property id no request or observer is set up.
        if (propertyId != null) {
            long id = propertyId.longValue();
            // the API client is created on first use
            if (ExperienceApiHolder.experienceApi == null) {
                // The Retrofit instance is kept in a static holder and built once, with Gson
                // conversion and a LiveData call adapter, so API calls return LiveData.
                if (RetrofitHolder.instanceLiveData == null) {
                    RetrofitHolder.instanceLiveData = new Retrofit.Builder()
                            .baseUrl(ApiConfig.baseUrl)
                            .addConverterFactory(GsonConverterHolder.getGsonConverterFactoryInstance())
                            .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                            .client(OkHttpSingleton.INSTANCE.getInstance())
                            .build();
                }
                // The ExperienceApi proxy is cached statically as well, so later calls reuse it.
                ExperienceApiHolder.experienceApi = RetrofitHolder.instanceLiveData.create(ExperienceApi.class);
            }
            ExperienceApi api = ExperienceApiHolder.experienceApi;
            Intrinsics.checkNotNull(api);
            // A full URL is passed, e.g. id 42 requests baseUrl followed by property/pages/42.
            data = api.getCustomDynamicButtons(ApiConfig.baseUrl + "property/pages/" + id);
        }
        if (data != null) {
            // Observed with this fragment as the lifecycle owner; ButtonStateObserver receives
            // each response.
            Extensions.observeLiveData(data, this, new ButtonStateObserver(this));
        }
    }

    public final void setProgressVisible(boolean visible) {
        // The view model maps the flag to a View visibility constant.
        binding.progressBar.setVisibility(getViewModel().visibilityOrGone(visible));
    }

    /**
     * Supplies the base class's app-wide ViewModelFactory to the view model lazy; checkNotNull
     * throws if it is missing when the view model is first requested.
     */
    private final class AppViewModelProvider extends Lambda implements Function0 {
        AppViewModelProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            ViewModelFactory factory = getAppViewModel();
            Intrinsics.checkNotNull(factory);
            return factory;
        }
    }
}
