/*
 * Reacts to connectivity changes on the post detail screen. When connected and a post id is
 * present, it requests that post's content and hands the result to ContentInfoObserver. The API
 * client is built lazily and kept in static holders shared by every caller, so the first connected
 * request creates it and later ones reuse it. Whether connected or not, each emission ends by
 * setting content visibility from the negated connection flag.
 */
package app.post.detail;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.detail.PostDetailActivity;

import app.directory.setup.DirectoryViewModel;
import app.auth.prefs.AuthPrefs;
import app.network.client.GsonConverterSingleton;
import app.network.client.OkHttpSingleton;
import app.network.client.RetrofitInstanceProvider;
import app.experience.ExperienceApiHolder;
import app.experience.api.ExperienceApi;

import androidx.lifecycle.Observer;
import app.extensions.Extensions;
import java.util.Objects;

import retrofit2.Retrofit;
import app.util.ArithUtil;
import app.network.adapter.LiveDataCallAdapterFactory;

public final class ConnectivityObserver implements Observer {
    public final PostDetailActivity activity;

    public ConnectivityObserver(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        PostDetailActivity this$0 = this.activity;
        Boolean isConnectivityAvailable = (Boolean) value;
        int DEFAULT_ID = PostDetailActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null emission fails here, so the observed LiveData must only post true or false.
        Intrinsics.checkNotNullExpressionValue(isConnectivityAvailable, "isConnected");
        boolean hasContent = isConnectivityAvailable;
        // Offline emissions skip the request and go straight to the visibility update at the end.
        if(hasContent) {
            this$0.updateEmptyState(true);
            // Without a post id nothing is fetched, although the empty state has already been
            // switched on.
            if(this$0.postId != null) {
                DirectoryViewModel viewModel = this$0.getViewModel();
                String postId = this$0.postId;
                Intrinsics.checkNotNull(postId);
                String acr = this$0.getString(R.string.oauth_acr_param);
                Intrinsics.checkNotNullExpressionValue(acr, "getString(R.string.oauth_acr_param)");
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(postId, "postType");
                Intrinsics.checkNotNullParameter(acr, "acr");
                ArithUtil.checkParameters(viewModel.repository, postId, "postId", acr, "acr");
                // Both holders are checked before building, so the base URL is read from the "url"
                // preference only once; a later change to that preference does not reach an
                // already built client.
                if (ExperienceApiHolder.experienceApi == null) {
                    if (RetrofitInstanceProvider.instanceLiveData == null) {
                        // The builder gets the base URL from AuthPrefs, then the Gson converter
                        // factory, then the call adapter factory returned by
                        // ArithUtil.addConverterFactory.
                        Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(ArithUtil.getStringPref(AuthPrefs.prefs, "url"));
                        GsonConverterSingleton gsonConverterSingleton = GsonConverterSingleton.INSTANCE;
                        retrofit2.converter.gson.GsonConverterFactory converterFactory = GsonConverterSingleton.getGsonConverterFactoryInstance();
                        LiveDataCallAdapterFactory callAdapterFactory = ArithUtil.addConverterFactory(builder.converterFactories(), converterFactory);
                        builder.callAdapterFactories().add(callAdapterFactory);
                        OkHttpSingleton okHttpSingleton = OkHttpSingleton.INSTANCE;
                        RetrofitInstanceProvider.instanceLiveData = ArithUtil.buildRetrofit(builder,
                                "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
                    }
                    ExperienceApiHolder.experienceApi = (ExperienceApi) ArithUtil.createService(RetrofitInstanceProvider.instanceLiveData, ExperienceApi.class,
                            "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
                }
                ExperienceApi experienceApi = ExperienceApiHolder.experienceApi;
                Intrinsics.checkNotNull(experienceApi);
                // The acr value comes from a string resource and is sent with the post id; a null
                // LiveData is skipped without error.
                LiveData liveData = experienceApi.getContentInfo(postId, acr);
                if (liveData != null) {
                    // Observation is bound to this activity, so ContentInfoObserver writes into
                    // this same screen's views.
                    Extensions.observeLiveData(liveData, this$0, new ContentInfoObserver(this$0));
                }
            }
        }
        // Runs on every emission, after any request above has been started.
        this$0.updateContentVisibility(!hasContent);
    }
}
