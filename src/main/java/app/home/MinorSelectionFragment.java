/*
 * Screen where a person id and an assessment type are picked before a scan or a health screening,
 * with navigationType choosing which. onCreateView inflates the layout, passes the error views to
 * the base class and sets the title and headline for that type. onResume observes the stored
 * assessment results through MinorRelationshipObserver, and onPairSelected turns a pick into an
 * activity launch. navigationType survives re-creation by being written in onSaveInstanceState and
 * read back in onCreate. The view model is created lazily from the app's factory.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.adapters.AffiliatedPersonAdapter;
import app.analytics.EventLogger;
import app.base.BaseNetworkFragment;
import app.env.switcher.EnvironmentUrls;
import app.env.switcher.ViewModelFactory;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.service.portal.ContentViewModel;
import app.ui.binding.NoInternetBinding;
import app.ui.binding.RecyclerSelectionBinding;
import app.ui.binding.SomeErrorBinding;
import app.ui.callbacks.PairSelectionListener;
import app.util.ArithUtil;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.experience.ui.home.WebViewActivity;
import com.elsavo.experience.utils.enums.ASSESSMENT_TYPE;
import com.elsavo.experience.utils.enums.NAVIGATION;
import com.elsavo.experience.utils.enums.PORTAL_TYPE;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import app.extensions.Extensions;

public final class MinorSelectionFragment extends BaseNetworkFragment implements PairSelectionListener {
    public AffiliatedPersonAdapter adapter;
    /**
     * Set in onCreateView; every later read checks it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public RecyclerSelectionBinding binding;
    /**
     * The preference LiveData observed on the last resume, kept so its observers can be removed
     * before the next one is attached; null until the first onResume.
     */
    private PreferenceLiveData assessmentResultsData;
    /**
     * Nothing is created until getViewModel is first called. FragmentProvider, wrapped in
     * ViewModelStoreProvider, supplies this fragment as the owner source, and ScanSessionProvider
     * supplies the factory.
     */
    public final Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContentViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), new ScanSessionProvider());
    /**
     * Holds NAVIGATION.SCAN.name() or PORTAL_TYPE.HEALTH_ASSESSMENT.name() for the two handled
     * modes; any other value, including null from a bundle without the key, matches neither branch
     * in onCreateView or onPairSelected.
     */
    public String navigationType;
    /**
     * Used both as the log tag and as the screen name given to setScreenName and setupRootView.
     */
    public final String logTag = "MinorAssessmentFragment";

    // Supplies the factory the view model is created with
    final class ScanSessionProvider extends Lambda implements Function0 {
        ScanSessionProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // A null factory makes checkNotNull throw NullPointerException, so creating the view
            // model fails at that point.
            ViewModelFactory factory = MinorSelectionFragment.this.getAppViewModel();
            Intrinsics.checkNotNull(factory);
            return factory;
        }
    }

    public MinorSelectionFragment(String navigationType) {
        super();
        // A null type is rejected with an exception; the value picks both the page texts and the
        // launch target.
        Intrinsics.checkNotNullParameter(navigationType, "navigationType");
        this.navigationType = navigationType;
    }

    // The system re-creates the fragment through this constructor; onCreate restores the type.
    public MinorSelectionFragment() {
        this("");
    }

    public final ContentViewModel getViewModel() {
        // The first call triggers creation through the lazy; later calls return that same
        // instance.
        return (ContentViewModel) this.viewModel.getValue();
    }

    @Override
    public void initData() {
        updateViewState(true);
    }

    @Override
    public void initViews() {
        updateViewState();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String name;
        String string;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_minor_selection, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layout.fragment_minor_selection, container, false)");
        RecyclerSelectionBinding recyclerSelectionBinding = (RecyclerSelectionBinding) inflated;
        this.binding = recyclerSelectionBinding;
        // Every read of binding in this method is checked the same way, throwing
        // UninitializedPropertyAccessException rather than returning a view.
        if (recyclerSelectionBinding != null) {
            LinearLayout linearLayout = recyclerSelectionBinding.minorLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.noInternetLayout");
            recyclerSelectionBinding = this.binding;
            if (recyclerSelectionBinding != null) {
                LinearLayout linearLayout2 = recyclerSelectionBinding.sideLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.someErrorLayout");
                recyclerSelectionBinding = this.binding;
                TextView textView;
                if (recyclerSelectionBinding != null) {
                    NoInternetBinding noInternetBinding = recyclerSelectionBinding.noInternet;
                    Intrinsics.checkNotNullExpressionValue(noInternetBinding, "binding.noInternet");
                    recyclerSelectionBinding = this.binding;
                    if (recyclerSelectionBinding != null) {
                        SomeErrorBinding someErrorBinding = recyclerSelectionBinding.someError;
                        Intrinsics.checkNotNullExpressionValue(someErrorBinding, "binding.someError");
                        // The two container layouts and the two included error views go to the
                        // base class before the texts are set and the root is returned.
                        setupErrorViews(linearLayout, linearLayout2, noInternetBinding, someErrorBinding);
                        name = this.navigationType;
                        // SCAN mode gets the scanning title and headline, HEALTH_ASSESSMENT gets
                        // the health screening ones, and any other type leaves the texts from the
                        // layout unchanged.
                        if (Intrinsics.areEqual(name, NAVIGATION.SCAN.name())) {
                            recyclerSelectionBinding = this.binding;
                            if (recyclerSelectionBinding != null) {
                                recyclerSelectionBinding.toolbarLayout.titleText.setText(getResources().getString(R.string.title_minor_selection_page_scanning));
                                recyclerSelectionBinding = this.binding;
                                if (recyclerSelectionBinding != null) {
                                    textView = recyclerSelectionBinding.headlineText;
                                    string = getResources().getString(R.string.headline_minor_selection_page_scanning);
                                    textView.setText(string);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else if (Intrinsics.areEqual(name, PORTAL_TYPE.HEALTH_ASSESSMENT.name())) {
                            recyclerSelectionBinding = this.binding;
                            if (recyclerSelectionBinding != null) {
                                recyclerSelectionBinding.toolbarLayout.titleText.setText(getResources().getString(R.string.title_minor_selection_page_health_screening));
                                recyclerSelectionBinding = this.binding;
                                if (recyclerSelectionBinding != null) {
                                    textView = recyclerSelectionBinding.headlineText;
                                    string = getResources().getString(R.string.headline_minor_selection_page_health_screening);
                                    textView.setText(string);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        recyclerSelectionBinding = this.binding;
                        if (recyclerSelectionBinding != null) {
                            // The back button is made visible and its clicks go to
                            // FragmentFinishClickListener with this fragment.
                            recyclerSelectionBinding.toolbar.backButton.setVisibility(View.VISIBLE);
                            recyclerSelectionBinding = this.binding;
                            if (recyclerSelectionBinding != null) {
                                recyclerSelectionBinding.toolbarLayout.backButton.setOnClickListener(new FragmentFinishClickListener(this));
                                // The status bar colour comes from the primary background colour
                                // resource, and the window's system UI visibility flags are
                                // replaced by the single value given.
                                requireActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.primary_background_color));
                                requireActivity().getWindow().getDecorView().setSystemUiVisibility(8192);
                                ViewDataBinding viewDataBinding = this.binding;
                                if (viewDataBinding != null) {
                                    View view = viewDataBinding.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                                    // setupRootView receives the root and the log tag before the
                                    // root is handed back to the fragment manager.
                                    setupRootView(view, this.logTag);
                                    viewDataBinding = this.binding;
                                    if (viewDataBinding != null) {
                                        return viewDataBinding.getRoot();
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        RecyclerSelectionBinding recyclerSelectionBinding = this.binding;
        if (recyclerSelectionBinding != null) {
            // The progress indicator is shown on every resume, before the stored results are
            // observed.
            recyclerSelectionBinding.progressCircular.setVisibility(View.VISIBLE);
            // Reads the stored minor-and-guardian assessment results from the view model's
            // repository as LiveData; if this is the first use of getViewModel, the view model is
            // created here.
            PreferenceLiveData assessmentResults = ArithUtil.preference(getViewModel().repository, "pref_assessment_result_minor_and_guardian");
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            // Runs on each resume, so the previous resume's observer is removed first.
            if (assessmentResultsData != null) {
                assessmentResultsData.removeObservers(viewLifecycleOwner);
            }
            // removeObservers drops every observer this view owner has on the old instance, and
            // LiveData itself drops observers tied to an earlier, destroyed view, so only the
            // newest LiveData keeps an observer from this screen.
            assessmentResultsData = assessmentResults;
            Extensions.observeLiveData(assessmentResults, viewLifecycleOwner, new MinorRelationshipObserver(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The bundle is non-null only when saved state is being restored; getString returns null
        // if the key is absent, and that null then matches no navigation type.
        if (bundle != null) {
            this.navigationType = bundle.getString("navigationType");
        }
        // The screen name is the fixed log tag, the same for both modes.
        setScreenName(this.logTag);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads, so the mode survives re-creation through
        // the no-argument constructor.
        outState.putString("navigationType", this.navigationType);
    }

    @Override
    public void onPairSelected(String personId, String assessmentType) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(assessmentType, "assessmentType");
        Map linkedHashMap = new LinkedHashMap();
        // In SCAN mode the click event is logged for every pick, but navigation happens only for
        // the pass type; picks of any other type do nothing more.
        if (Intrinsics.areEqual(this.navigationType, NAVIGATION.SCAN.name())) {
            new EventLogger().logEvent("LIST_ITEM_CLICK_SCAN_SELECTION_LIST");
            String toLowerCase = assessmentType.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(toLowerCase, "(this as java.lang.String).toLowerCase()");
            // Matching ignores case and surrounding spaces: " PASS " lowercases to " pass ", trims
            // to "pass" and equals ASSESSMENT_TYPE.pass.name(); toLowerCase uses the default
            // locale.
            if (StringsKt.trim(toLowerCase).toString().equals(ASSESSMENT_TYPE.pass.name())) {
                linkedHashMap.put("title_webview", NAVIGATION.SCAN.name());
                // The person id goes under pass_person_id_for_assessment, the same key
                // ScanNavigationClick uses when it opens the scan directly.
                linkedHashMap.put("pass_person_id_for_assessment", personId);
                EnvironmentUrls.Companion companion = EnvironmentUrls.Companion;
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                EnvironmentUrls.Companion.startActivity(context, new NavigationActivity(), linkedHashMap, 0, null);
                return;
            }
            return;
        } else if (Intrinsics.areEqual(this.navigationType, PORTAL_TYPE.HEALTH_ASSESSMENT.name())) {
            linkedHashMap.put("title_webview", PORTAL_TYPE.HEALTH_ASSESSMENT.name());
            // Health screening passes the assessment type as given, not trimmed or lowercased,
            // together with the person id; here the event is logged only after the activity start
            // is requested.
            linkedHashMap.put("com.elsavo.experience.ui.home.extra.health_assessment", assessmentType);
            linkedHashMap.put("pass_person_id_for_assessment", personId);
            EnvironmentUrls.Companion companion = EnvironmentUrls.Companion;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            EnvironmentUrls.Companion.startActivity(context, new WebViewActivity(), linkedHashMap, 0, null);
            new EventLogger().logEvent("LIST_ITEM_CLICK_HEALTH_SCREEN_LIST");
            return;
        } else {
            return;
        }
    }

    /**
     * These three hooks are empty, so calls to them leave this screen's views as they are.
     */
    @Override
    public void setContentVisibility(int i) {
    }

    @Override
    public void setLoadingVisibility(int i) {
    }

    @Override
    public void hideContent() {
    }
}
