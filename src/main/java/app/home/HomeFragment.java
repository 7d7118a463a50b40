/*
 * Wires the home screen's views and keeps them in step with preference-backed LiveData, registry
 * events and network requests. onCreateView binds the layout, attaches click listeners and
 * registers the long-lived observers; reloadData fires the requests. Their observer classes call
 * back into public methods here, such as showHighlights, populateList, showErrorLayout and
 * addQrCodeInfo, and write public fields such as totalCount and loadedCount. Assessment passes
 * flow through populateList, then the entry-pass request, then observeEntryCodes, then
 * addQrCodeInfo. All of these steps share qrCodeInfos. The shared API client in
 * ExperienceApiHolder has to exist before reloadData reaches its first direct use.
 */
package app.home;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.angussystems.connect100peachtree.R;
import com.bumptech.glide.Glide;
import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.experience.ui.detail.PostDetailActivity;
import com.elsavo.experience.ui.home.WebViewActivity;
import com.elsavo.experience.ui.home.viewmodel.HomeViewModel;
import com.elsavo.experience.utils.enums.ASSESSMENT_TYPE;
import com.elsavo.experience.utils.enums.NAVIGATION;
import com.elsavo.experience.utils.enums.PORTAL_TYPE;
import com.elsavo.sdk.common.models.content.response.ContentInfo;
import com.elsavo.sdk.common.models.experience.response.qrcode.PersonEntryCode;
import com.elsavo.sdk.common.models.onescreen.request.AssessmentParams;
import com.elsavo.sdk.common.models.onescreen.response.AssessmentStatus;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;
import com.elsavo.sdk.common.models.onescreen.response.Person;
import com.elsavo.sdk.common.models.onescreen.response.PersonQRCodeInfo;

import app.adapters.HomeHighlightsAdapter;
import app.base.BaseNetworkFragment;
import app.env.switcher.EnvironmentUrls;
import app.env.switcher.UiUtils;
import app.env.switcher.ViewModelFactory;
import app.experience.ExperienceApiHolder;
import app.global.AppGlobals;
import app.livedata.LiveDataRegistry;
import app.lorvotor.Session;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.net.base.ApiSuccessResponse;
import app.experience.api.ExperienceApi;
import app.reader.trigger.ReaderStateHandler;
import app.service.portal.MinorSelectionViewModel;
import app.ui.binding.FragmentHomeBinding;
import app.ui.callbacks.ContentActionListener;
import app.ui.callbacks.NavigationListener;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * First tab of HomeActivity: branding header, highlights, service actions, the health-assessment
 * card with its QR passes and scan button, and the mobile-key open button.
 */
public final class HomeFragment extends BaseNetworkFragment implements NavigationListener, ContentActionListener {
    public static int initialZero;
    public FragmentHomeBinding binding;
    public final String logTag = "HomeFragment";
    public final Lazy viewModelLazy;
    /**
     * reloadData requests assessment statuses only while this is non-null.
     */
    public Person person;
    /**
     * The signed-in person plus the affiliated persons.
     */
    public int personCount;
    /**
     * True when any loaded status has the pass result form key; populateList and showErrorLayout
     * reset it to false.
     */
    public boolean isScanEnabled;
    public Boolean isListEnabled;
    public Collection listItems;
    public int itemCount;
    public int itemIndex;
    /**
     * Set by AssessmentStatusLoadObserver to the size of the status list; populateList then raises
     * loadedCount by one per status, so 3 statuses end at totalCount 3, loadedCount 3.
     */
    public int totalCount;
    public int loadedCount;
    /**
     * Final list, emptied by observeEntryCodes and refilled through addQrCodeInfo, so it holds
     * only the passes of the latest load.
     */
    public final List<PersonQRCodeInfo> qrCodeInfos = new ArrayList<>();
    /**
     * The LiveData last observed for entry codes is kept so its observers can be removed before
     * the next observation; without that, each call would stack another PersonSelectedObserver.
     */
    private PreferenceLiveData entryCodePersonData;
    /**
     * Passed to the assessment page by openHealthAssessment; showErrorLayout puts it back to the
     * questions value.
     */
    public String assessmentType = ASSESSMENT_TYPE.questions.name();
    /**
     * Boxed, so passing it to toVisibility and setPulseVisible unboxes it; refreshLorvoTor always
     * assigns it before those calls.
     */
    public Boolean lorvoTorEnabled;
    public int requestCode = 10;
    public final Runnable pulseRunnable = new ScaleInRunnable(this);
    /**
     * Created only when HID is enabled in onCreateView.
     */
    public ReaderStateHandler accessCardHelper;

    /**
     * The view model lives in this fragment's own store and is made by the app view model factory.
     */
    public HomeFragment() {
        // The view model is resolved lazily, so the factory producer runs at the first
        // getViewModel call and not here.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MinorSelectionViewModel.class),
                new ViewModelStoreProvider(new FragmentOwnerProvider(this)), new AppViewModelProvider());
    }

    public final MinorSelectionViewModel getViewModel() {
        // The first call creates the view model; later calls return the same instance.
        return (MinorSelectionViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // The no-internet and error layouts go to the base class; the four remaining slots stay
        // null.
        bindLayouts(binding.noInternetLayout, binding.someErrorLayout, binding.noInternet, binding.someError,
                null, null, null, null);
        binding.setViewModel(getViewModel());
        // Scoped to the activity, so every fragment of that activity gets the same HomeViewModel.
        binding.setHomeViewModel(new ViewModelProvider(requireActivity(), getAppViewModel()).get(HomeViewModel.class));
        getViewModel().listener = this;

        binding.swipeRefreshLayout.setOnRefreshListener(new PullToRefreshListener(this));
        binding.someError.retryButton.setOnClickListener(new HomeRetryClickListener(this));
        binding.banner.countBadge.setOnClickListener(new ActionClickListener(this));
        binding.banner.propertyTitleTv.setOnClickListener(new PrimaryClickListener(this));
        binding.banner.btnQrCode.setOnClickListener(new QrCodeClickListener(this));
        binding.banner.cameraScanButton.setOnClickListener(new ScanNavigationClick(this));
        binding.banner.btnHealthAssessment.setOnClickListener(view -> openHealthAssessment());
        binding.banner.btnClearAssesment.setOnClickListener(view -> getViewModel().clearAssessments(getViewLifecycleOwner()));
        binding.serviceActions.approveServiceRequestsButton.setOnClickListener(view -> openPortal(PORTAL_TYPE.APPROVE_WO.name()));
        binding.serviceActions.reservationsButton.setOnClickListener(view -> openPortal(PORTAL_TYPE.RESERVATION.name()));
        binding.serviceActions.visitsButton.setOnClickListener(view -> openPortal(PORTAL_TYPE.VISITOR.name()));
        binding.serviceActions.serviceRequestsButton.setOnClickListener(view -> navigateTo(NAVIGATION.REQUEST_LIST.name()));

        binding.highlights.homeRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.highlights.homeRecyclerView.setAdapter(new HomeHighlightsAdapter(requireContext(), this, View.GONE));
        isListEnabled = Boolean.TRUE;

        // Observers tied to the view lifecycle stop when the view is destroyed, even while the
        // fragment itself lives on.
        LifecycleOwner owner = getViewLifecycleOwner();
        getViewModel().getPersonViaPreference().observe(owner, new PersonObserver(this));
        getViewModel().getV4Requester().observe(owner, new ServiceButtonsVisibilityObserver(this));
        new PreferenceLiveData<>("pref_ola_app_branding_content_for_sp").observe(owner, new StoredBrandingObserver(this));
        new PreferenceLiveData<String>("screening_form_status_pref_key_for_sp").observe(owner, new AssessmentResultObserver(this));
        new PreferenceLiveData<>("qr_code_expiry_pref_key_for_sp").observe(owner, new QrCodeExpiryObserver(this));
        new PreferenceLiveData<>("person_pass_id_pref_key_for_sp").observe(owner, new ListSizeObserver(this));
        // 19: primary location changed
        LiveDataRegistry.INSTANCE.observe(19, owner, new LocationChangeReloadObserver(this));

        // Mobile-key wiring exists only with HID enabled; otherwise the open button and its pulse
        // animation are hidden and no reader events are observed.
        if (getViewModel().getHidEnabled()) {
            accessCardHelper = new ReaderStateHandler(null);
            binding.actionButton.setOnClickListener(new OpenReaderClickListener(this));
            // 13: mobile ID activated or reset; 14, 15, 17: Bluetooth, location and NFC turned on;
            // 16: a reader is in or out of range
            LiveDataRegistry.INSTANCE.observe(13, owner, new RefreshObserver(this));
            LiveDataRegistry.INSTANCE.observe(14, owner, new ViewRefreshObserver(this));
            LiveDataRegistry.INSTANCE.observe(15, owner, new ViewRefreshObserver(this));
            LiveDataRegistry.INSTANCE.observe(17, owner, new ViewRefreshObserver(this));
            // Two separate observers react to the same reader range event.
            LiveDataRegistry.INSTANCE.observe(16, owner, new ButtonEnabledObserver(this));
            LiveDataRegistry.INSTANCE.observe(16, owner, new PendingFlagObserver(this));
        } else {
            binding.actionButton.setVisibility(View.GONE);
            binding.animationView.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // Clears any error shown by the base class and stops the refresh spinner.
        updateErrorState(false, false, "", false, 0);
        setLoading(false);
    }

    @Override
    public void initData() {
        reloadData();
    }

    @Override
    public void setContentVisibility(int visibility) {
        binding.swipeRefreshLayout.setVisibility(visibility);
    }

    @Override
    public void setLoadingVisibility(int visibility) {
        binding.highlights.progressBar.setVisibility(visibility);
    }

    @Override
    public void hideContent() {
    }

    /**
     * Clears an earlier error and requests everything the home screen shows; each answer goes to
     * its observer.
     */
    public final void reloadData() {
        updateErrorState(false, false, "", false, 0);
        setLoading(true);
        MinorSelectionViewModel viewModel = getViewModel();
        LifecycleOwner owner = getViewLifecycleOwner();
        // Without a stored primary location no branding is requested; applyBranding then reads the
        // same empty key and leaves the title alone, and loading ends here because no branding
        // answer will come.
        AuthorizedEntry primaryEntry = new PreferenceLiveData<AuthorizedEntry>("pref_ola_app_branding_business_for_sp").loadValue();
        if (primaryEntry != null) {
            viewModel.repository.getBranding(primaryEntry.getBusinessId(), primaryEntry.getLocationId(),
                    getString(R.string.oauth_acr_param)).observe(owner, new BrandingObserver(this));
        } else {
            applyBranding();
            setLoading(false);
        }
        // getV4Contacts also builds the shared API client that the calls below use.
        viewModel.getV4Contacts().observe(owner, new V4RequesterObserver(this));
        ExperienceApi api = ExperienceApiHolder.experienceApi;
        // Throws a NullPointerException if the shared client has not been built yet.
        Intrinsics.checkNotNull(api);
        api.getV4Token().observe(owner, new TokenFetchObserver(this));
        // setContentVisible maps to setLoadingVisibility, so this shows the highlights progress
        // bar while posts load.
        setContentVisible(true);
        api.getContentPosts(getString(R.string.oauth_acr_param)).observe(owner, new ContentListObserver(this));
        viewModel.getAffiliatedPersons().observe(owner, new AffiliatedPersonObserver(this));
        // The path is appended directly to AppGlobals.userAgent, so that value needs a trailing
        // separator.
        api.getRelationshipTypes(AppGlobals.userAgent + "api/person/relationship-types").observe(owner, new RelationshipResultObserver(this));
        // A success with a body gives the list size, and anything else gives 0; for example, 4
        // people awaiting approval put 4 on the badge, and an error puts 0.
        LiveData<Integer> awaitingCount = Transformations.map(api.getUnauthorizedPeople(), resource ->
                resource instanceof ApiSuccessResponse && ((ApiSuccessResponse) resource).body != null
                        ? ((List) ((ApiSuccessResponse) resource).body).size() : 0);
        awaitingCount.observe(owner, new UnreadBadgeObserver(this));
        if (person != null) {
            viewModel.getAssessmentStatuses(new AssessmentParams(person.getId(), null, null, person.getCountryCode(),
                    person.getStateCode(), null, null, null, null, null)).observe(owner, new AssessmentStatusLoadObserver(this));
        }
        // The open button and entry checks are refreshed only when HID is enabled, matching the
        // wiring in onCreateView.
        if (viewModel.getHidEnabled()) {
            refreshLorvoTor();
        }
    }

    public final void refreshData() {
        reloadData();
    }

    /**
     * Drives the pull-to-refresh spinner, not the highlights progress bar.
     */
    public final void setLoading(boolean loading) {
        binding.swipeRefreshLayout.setRefreshing(loading);
    }

    public final void setContentVisible(boolean visible) {
        setLoadingVisibility(toVisibility(visible));
    }

    public final void showContent(boolean show) {
        binding.highlights.getRoot().setVisibility(toVisibility(show));
    }

    /**
     * Shows the property name of the primary location; the header images follow the stored
     * branding content.
     */
    public final void applyBranding() {
        AuthorizedEntry primaryEntry = new PreferenceLiveData<AuthorizedEntry>("pref_ola_app_branding_business_for_sp").loadValue();
        if (primaryEntry != null) {
            binding.banner.propertyTitleTv.setText(primaryEntry.getLocationName());
        }
    }

    /**
     * Branding content is stored once the primary location is, so the title follows it too.
     */
    public final void loadHeaderImages(String headerBgUrl, String headerLogoUrl) {
        applyBranding();
        Glide.with(this).load(headerBgUrl).into(binding.banner.homeBannerIv);
        Glide.with(this).load(headerLogoUrl).into(binding.banner.homeBannerLogoIv);
    }

    public final void showHighlights(List list) {
        listItems = list;
        ((HomeHighlightsAdapter) binding.highlights.homeRecyclerView.getAdapter()).setItems(list);
        // Posted so that it runs after the RecyclerView has processed the new items.
        binding.highlights.homeRecyclerView.post(new EmptyStateUpdater(this, true));
    }

    /**
     * The QR-code button is offered once passes are stored.
     */
    public final void showItems(List list) {
        binding.banner.btnQrCode.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the assessment statuses of the person and the affiliated persons and fetches the entry
     * passes that go with them.
     */
    public final void populateList(List list) {
        // Reset first so the flag reflects only this list; statuses [questions, pass] set it to
        // true and add 2 to loadedCount.
        isScanEnabled = false;
        for (Object item : list) {
            AssessmentStatus status = (AssessmentStatus) item;
            if (Intrinsics.areEqual(status.getResultFormKey(), ASSESSMENT_TYPE.pass.name())) {
                isScanEnabled = true;
            }
            loadedCount++;
        }
        ExperienceApi api = ExperienceApiHolder.experienceApi;
        Intrinsics.checkNotNull(api);
        // The status list rides along with the observer so passes can later be matched to
        // statuses.
        api.getPersonEntryPasses().observe(getViewLifecycleOwner(), new AssessmentStatusObserver(this, list));
    }

    /**
     * No assessment result could be read: the card offers the questions.
     */
    public final void showErrorLayout() {
        // The scan is disabled and the card falls back to the questions with the negative button
        // image.
        isScanEnabled = false;
        assessmentType = ASSESSMENT_TYPE.questions.name();
        setCardButtonImage(R.drawable.negative_btn);
    }

    public final void observeEntryCodes(List assessmentStatus, List entryCodes) {
        qrCodeInfos.clear();
        if (entryCodePersonData != null) {
            // Drops the previous observer before a new one is attached, so only the latest status
            // and entry-code lists feed the passes.
            entryCodePersonData.removeObservers(getViewLifecycleOwner());
        }
        entryCodePersonData = getViewModel().getPersonViaPreference();
        entryCodePersonData.observe(getViewLifecycleOwner(),
                new PersonSelectedObserver(this, assessmentStatus, entryCodes));
    }

    /**
     * Without fresh entry codes the stored ones are used.
     */
    public final void observeQrCodeList(List assessmentStatus) {
        // Each call observes a new PreferenceLiveData, so the observers from earlier calls remain
        // attached until the view is destroyed.
        new PreferenceLiveData<>("pref_ola_app_qr_code_list_for_sp").observe(getViewLifecycleOwner(),
                new StoredEntryCodesObserver(this, assessmentStatus));
    }

    public final void updateAssessmentStatus(List assessmentStatus, List entryCodes) {
        observeEntryCodes(assessmentStatus, entryCodes);
    }

    /**
     * Adds a pass only when both the entry code and the assessment status belong to the person.
     */
    public final void addQrCodeInfo(Person person, PersonEntryCode entryCode, AssessmentStatus status) {
        // Entry code for person 7 with status for person 7 and person 7 adds a pass; status for
        // person 8 adds nothing.
        if (person == null || !Intrinsics.areEqual(entryCode.getPersonId(), person.getId())
                || !Intrinsics.areEqual(status.getPersonId(), person.getId())) {
            return;
        }
        qrCodeInfos.add(new PersonQRCodeInfo(person.getId(), person.getFirstName(), person.getLastName(),
                entryCode.getSecurityCode(), status.getValidUntil()));
    }

    public final void setCardButtonImage(int resId) {
        binding.banner.btnHealthAssessment.setImageResource(resId);
    }

    public final void setPulseVisible(boolean visible) {
        binding.animationView.setVisibility(toVisibility(visible));
        if (visible) {
            pulseRunnable.run();
            // After pulseRunnable has run, the view animates to full scale and zero alpha over
            // 1000 ms.
            binding.animationView.animate().scaleX(1.0f).scaleY(1.0f).alpha(0.0f).setDuration(1000L);
        }
    }

    /**
     * The open button shows while the mobile ID is set up on this device.
     */
    public final void refreshLorvoTor() {
        // The host activity must implement Session, or this cast throws ClassCastException.
        lorvoTorEnabled = ((Session) requireActivity()).isValid();
        binding.actionButton.setVisibility(toVisibility(lorvoTorEnabled));
        setPulseVisible(lorvoTorEnabled);
        if (lorvoTorEnabled) {
            refreshEntryState();
        }
    }

    /**
     * Offers to turn on the first of Bluetooth, location and NFC that the mobile keys still need.
     */
    public final void refreshEntryState() {
        Context context = requireContext();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Function0 action = null;
        int message = 0;
        // Only the first unmet need is offered: with Bluetooth on and location off the location
        // prompt shows and NFC is not checked; a device without a Bluetooth or NFC adapter skips
        // that step.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            action = new BluetoothEnableRequestFunction(this);
            message = R.string.message_enable_bluetooth;
        } else if (!hasLocationPermission() || !LocationManagerCompat.isLocationEnabled(locationManager)) {
            action = new RequestLocationPermission(this);
            message = R.string.message_enable_location;
        } else if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
            action = new OpenNfcSettings(this);
            message = R.string.message_enable_nfc;
        }
        // When everything is ready no snackbar appears.
        if (action != null) {
            UiUtils.makeActionSnackbar(context, binding.getRoot(), getString(message), action).show();
        }
    }

    public final boolean hasLocationPermission() {
        // Either coarse or fine location is enough.
        return ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * With more than one person the person is chosen first, as for a scan.
     */
    private void openHealthAssessment() {
        Map<String, String> map = new LinkedHashMap<>();
        Activity activity;
        // personCount above 1 sends the user to choose a person, with the assessment page named as
        // the next destination.
        if (personCount > 1) {
            map.put("title_webview", NAVIGATION.MINOR_SELECTION.name());
            map.put("navigate_to_page", PORTAL_TYPE.HEALTH_ASSESSMENT.name());
            activity = new NavigationActivity();
        } else {
            map.put("title_webview", PORTAL_TYPE.HEALTH_ASSESSMENT.name());
            map.put("com.elsavo.experience.ui.home.extra.health_assessment", assessmentType);
            // An unset personId becomes the text "null".
            map.put("pass_person_id_for_assessment", String.valueOf(getViewModel().personId.getValue()));
            activity = new WebViewActivity();
        }
        // The chosen activity and the extras map go to EnvironmentUrls to start the screen.
        EnvironmentUrls.Companion.startActivity(requireContext(), activity, map);
    }

    private void openPortal(String portalType) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("title_webview", portalType);
        EnvironmentUrls.Companion.startActivity(requireContext(), new WebViewActivity(), map);
    }

    private void navigateTo(String navigation) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("title_webview", navigation);
        EnvironmentUrls.Companion.startActivity(requireContext(), new NavigationActivity(), map);
    }

    @Override
    public void onQrCodeClick() {
        // Opens the QR-code screen in NavigationActivity.
        navigateTo(NAVIGATION.QRCODE.name());
    }

    @Override
    public void onPrimaryClick() {
        // Opens the building screen in NavigationActivity.
        navigateTo(NAVIGATION.BUILDING.name());
    }

    @Override
    public void onNewUser() {
        navigateTo(NAVIGATION.NEW_USER_LIST.name());
    }

    @Override
    public void onRetry() {
        // Retry from the base error layout runs the same full reload as pull-to-refresh.
        reloadData();
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onNext() {
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onHelp() {
    }

    @Override
    public void onUpdate() {
    }

    /**
     * A tap on a highlight's title or image opens the post.
     */
    @Override
    public void onContentAction(int position, ContentInfo content, String action) {
        // Only the post id travels to the detail screen; position and action do not affect which
        // screen opens.
        Intent intent = new Intent(requireContext(), PostDetailActivity.class);
        intent.putExtra("post_id", content.getPostId());
        startActivity(intent);
    }

    @Override
    public void onContentOpened(int position, ContentInfo content) {
    }

    @Override
    public void onContentDownloaded(int position, ContentInfo content) {
    }

    @Override
    public void onContentFavorited(int position, ContentInfo content) {
    }

    /**
     * Factory producer for the lazy view model; throws if no app view model factory exists yet.
     */
    private final class AppViewModelProvider extends Lambda implements Function0 {
        AppViewModelProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Called by the lazy view model at first use; a null factory throws here.
            ViewModelFactory factory = getAppViewModel();
            Intrinsics.checkNotNull(factory);
            return factory;
        }
    }
}
