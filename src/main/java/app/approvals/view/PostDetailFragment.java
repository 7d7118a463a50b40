/*
 * Shows one post's detail screen and lets the user act on it. The post and community ids come from
 * the constructor or, after re-creation, from the saved state, and both must be set before any
 * request is sent. Each resume calls loadCommunityData, which builds the shared API client on
 * first use and observes the review post with PostDetailObserver. loadPostDetails sends an
 * approval through the view model's repository and observes it with ApprovePostObserver. The
 * binding lives from onCreateView to onDestroyView, and methods that touch it need that window.
 * The PostViewModel is created lazily and scoped to this fragment.
 */
package app.approvals.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import app.base.BaseNetworkFragment;
import app.env.switcher.ViewModelFactory;
import app.experience.ExperienceApiHolder;
import app.experience.api.ExperienceApi;
import app.home.ImageSliderController;
import app.network.client.GsonConverterSingleton;
import app.network.client.OkHttpSingleton;
import app.network.client.RetrofitInstanceProvider;
import app.network.config.ApiConfig;
import app.ui.binding.FragmentPostDetailToDoBinding;
import app.ui.binding.NoInternetBinding;
import app.ui.binding.SomeErrorBinding;
import app.viewmodel.personauth.PostViewModel;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.utils.enums.AUTHORIZATION;
import com.elsavo.sdk.common.models.personauth.request.ContentPostRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import retrofit2.Retrofit;
import app.network.adapter.LiveDataCallAdapterFactory;
import app.extensions.Extensions;

public final class PostDetailFragment
        extends BaseNetworkFragment
        implements ImageSliderController.CarouselListener {

    /**
     * Null before onCreateView and after onDestroyView; methods that dereference it throw during
     * those periods.
     */
    public FragmentPostDetailToDoBinding binding;

    /**
     * Resolved on the first getViewModel call; until then neither the factory nor the view model
     * store is asked for.
     */
    public final Lazy viewModelLazy;

    /**
     * If either id is null, loadCommunityData and loadPostDetails skip their requests.
     */
    public String postId;
    public String communityId;

    public int currentPage;

    @Override
    public void initViews() {
        // Shows the content area and hides the loading layout, the reverse of what initData does.
        this.setContentVisibility(View.VISIBLE);
        updateErrorState(false, false, "", false, 0);
        FragmentPostDetailToDoBinding fragmentPostDetailToDoBinding = this.binding;
        Intrinsics.checkNotNull(fragmentPostDetailToDoBinding);
        fragmentPostDetailToDoBinding.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Puts the screen into its loading state by showing the loading layout; initViews undoes
        // this.
        updateErrorState(true, false, "", false, 0);
        FragmentPostDetailToDoBinding fragmentPostDetailToDoBinding = this.binding;
        Intrinsics.checkNotNull(fragmentPostDetailToDoBinding);
        fragmentPostDetailToDoBinding.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setContentVisibility(int visibility) {
        FragmentPostDetailToDoBinding fragmentPostDetailToDoBinding = this.binding;
        Intrinsics.checkNotNull(fragmentPostDetailToDoBinding);
        // Applies the visibility to the status background view and then re-runs setStatusBarHeight
        // on that same view.
        fragmentPostDetailToDoBinding.statusBackgroundMocker.setVisibility(visibility);
        FragmentPostDetailToDoBinding fragmentPostDetailToDoBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentPostDetailToDoBinding2);
        LinearLayout linearLayout = fragmentPostDetailToDoBinding2.statusBackgroundMocker;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.statusBackgroundMocker");
        this.setStatusBarHeight(linearLayout);
    }

    @Override
    public void setLoadingVisibility(int visibility) { }

    @Override
    public void onImageChanged(String urlCameraPerson, String urlLicensePlateNumber, String urlUniquePerson, String side) {
    }

    @Override
    public void onImageTapped(int position) {
    }

    @Override
    public void hideContent() {
        FragmentPostDetailToDoBinding fragmentPostDetailToDoBinding = this.binding;
        Intrinsics.checkNotNull(fragmentPostDetailToDoBinding);
        // Hiding content only wires the error view's retry button to
        // CurrentPageRetryClickListener; no visibility is changed here.
        fragmentPostDetailToDoBinding.someError.retryButton.setOnClickListener(new CurrentPageRetryClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a first creation, so the ids passed to the constructor stay. A saved
        // bundle overwrites both ids, with null for any id that was not stored.
        if (savedInstanceState != null) {
            this.postId = savedInstanceState.getString("postId");
            this.communityId = savedInstanceState.getString("communityId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same keys that onCreate reads back.
        outState.putString("postId", this.postId);
        outState.putString("communityId", this.communityId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached; the fragment framework attaches the returned
        // root view itself.
        this.binding = (FragmentPostDetailToDoBinding) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_post_detail_to_do, null, false, null);
        LinearLayout layout = this.binding.noInternetLayout;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.noInternetLayout");
        LinearLayout layout1 = this.binding.someErrorLayout;
        Intrinsics.checkNotNullExpressionValue(layout1, "binding.someErrorLayout");
        NoInternetBinding bind1 = this.binding.noInternet;
        Intrinsics.checkNotNullExpressionValue(bind1, "binding.noInternet");
        SomeErrorBinding bind2 = this.binding.someError;
        Intrinsics.checkNotNullExpressionValue(bind2, "binding.someError");
        // Passes the no-internet and error layouts with their bindings to bindLayouts, leaving the
        // last four arguments null.
        bindLayouts(layout, layout1, bind1, bind2, null, null, null, null);
        LinearLayout layout2 = this.binding.statusBackgroundMocker;
        Intrinsics.checkNotNullExpressionValue(layout2, "binding.statusBackgroundMocker");
        this.setStatusBarHeight(layout2);
        this.binding.statusBackgroundMocker.setVisibility(View.VISIBLE);
        this.binding.toolbar.navigationButton.setVisibility(View.VISIBLE);
        // The toolbar back button, the primary button and the secondary button each get their own
        // listener that holds this fragment.
        this.binding.toolbar.backButton.setOnClickListener(new BackClickListener(this));
        this.binding.primaryButton.setOnClickListener(new RetryClickListener(this));
        this.binding.secondaryButton.setOnClickListener(new DeclineClickListener(this));

        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the post is fetched again each time the user returns to this
        // screen. The view lifecycle owner needed there already exists at this point.
        this.loadCommunityData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding together with the view so the old view is not held. Any later binding
        // use throws until onCreateView runs again.
        this.binding = null;
    }

    public final void setPublishState(boolean isPublished) {
        // The two layouts get opposite flags, so one is shown and the other hidden as long as
        // showOrHideView maps true and false to different visibilities.
        this.binding.unpublishedLayout.setVisibility(this.getViewModel().showOrHideView(!isPublished));
        this.binding.publishedLayout.setVisibility(this.getViewModel().showOrHideView(isPublished));
    }

    public final void setNoDataVisibility(boolean isVisible) {
        this.binding.noDataLayout.setVisibility(this.getViewModel().showOrHideView(isVisible));
    }

    /**
     * Input must match yyyy-MM-dd'T'HH:mm:ssZ with a numeric offset such as +0000. A null or empty
     * date gives an empty string, and any mismatch throws ParseException. The resource gets two
     * arguments, a "MMM dd, yyyy" date and an "hh:mm aa" time, both in the default zone and
     * locale. The branches differ only in which resource is used.
     */
    public final String formatPublishDate(String date, boolean isPublished) throws ParseException {
        if (date == null || date.isEmpty()) {
            return "";
        }
        String string;
        if (isPublished) {
            string = this.getString(R.string.post_detail_publish_date);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.post_detail_publish_date)");
            Object[] args = new Object[]{((new SimpleDateFormat("MMM dd, yyyy")).format((new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")).parse(date == null ? "" : date))), ((new SimpleDateFormat("hh:mm aa")).format((new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")).parse((date == null ? "" : date))))};

            String format = String.format(string, Arrays.copyOf(args, 2));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");

            return format;
        } else {
            string = this.getString(R.string.post_detail_unpublish_date);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.post_detail_unpublish_date)");
            Object[] args = new Object[]{((new SimpleDateFormat("MMM dd, yyyy")).format((new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")).parse((date == null ? "" : date)))), ((new SimpleDateFormat("hh:mm aa")).format((new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")).parse((date == null ? "" : date))))};

            String format = String.format(string, Arrays.copyOf(args, 2));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");

            return format;
        }
    }

    public final void loadCommunityData() {
        // Set before the id check, so the published layout shows even when no request is made.
        this.setPublishState(true);
        if (postId != null && communityId != null) {
            PostViewModel model = this.getViewModel();
            String currentPostId = postId;
            String currentCommunityId = communityId;
            Objects.requireNonNull(model.getRepository());
            // The API client is created lazily on first use
            if (ExperienceApiHolder.experienceApi == null) {
                // The Retrofit instance is also shared and built only once, from ApiConfig's base
                // URL, Gson conversion, LiveData call adaptation and the shared OkHttp client.
                if (RetrofitInstanceProvider.instanceLiveData == null) {
                    RetrofitInstanceProvider.instanceLiveData = new Retrofit.Builder()
                            .baseUrl(ApiConfig.baseUrl)
                            .addConverterFactory(GsonConverterSingleton.INSTANCE.getGsonConverterFactoryInstance())
                            .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                            .client(OkHttpSingleton.INSTANCE.getInstance())
                            .build();
                }
                // Stored in a static holder, so later calls and every other reader of
                // ExperienceApiHolder reuse this client.
                ExperienceApiHolder.experienceApi = RetrofitInstanceProvider.instanceLiveData.create(ExperienceApi.class);
            }
            ExperienceApi api = ExperienceApiHolder.experienceApi;
            Intrinsics.checkNotNull(api);
            LiveData data = api.getReviewPost(currentPostId, currentCommunityId);
            // Observed with the view lifecycle owner, so the observer is removed when the view is
            // destroyed. getViewLifecycleOwner throws if it is called while there is no view.
            Extensions.observeLiveData(data, this.getViewLifecycleOwner(), new PostDetailObserver(this));
        }

    }
    public final void loadPostDetails() {
        if (postId != null && communityId != null) {
            this.setNoDataVisibility(true);
            // The request carries the community id, the view model's completedAt, the APPROVED
            // constant's declared name as text, and an empty string.
            ContentPostRequest request = new ContentPostRequest(this.communityId,
                    this.getViewModel().completedAt,
                    AUTHORIZATION.APPROVED.name(),
                    "");
            LiveData data = this.getViewModel().getRepository().postContent(postId, request);

            // As with the community load, this observer follows the view lifecycle and needs the
            // view to exist.
            Extensions.observeLiveData(data, this.getViewLifecycleOwner(), new ApprovePostObserver(this));
        }

    }

    public PostDetailFragment(String postId, String communityId) {
        this.postId = postId;
        this.communityId = communityId;
        // Supplies the view model factory when the lazy is first resolved, and throws if
        // getViewModelFactory returns null at that moment.
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelFactory factory = PostDetailFragment.this.getViewModelFactory();
                Intrinsics.checkNotNull(factory);
                return factory;
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store comes from this fragment through FragmentProvider and ViewModelStoreProvider,
        // so the PostViewModel is scoped to this fragment rather than to its activity.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PostViewModel.class), new ViewModelStoreProvider(fragmentProvider), factoryProducer);
    }

    // The system re-creates the fragment through this constructor; onCreate restores both ids.
    public PostDetailFragment() {
        this(null, null);
    }

    public final PostViewModel getViewModel() {
        // The first call creates or fetches the PostViewModel; later calls return that same
        // instance.
        return (PostViewModel) this.viewModelLazy.getValue();
    }

}
