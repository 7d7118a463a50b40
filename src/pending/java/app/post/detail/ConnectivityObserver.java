package app.post.detail;

import androidx.lifecycle.LiveData;

import b.q.b.i_2;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.detail.PostDetailActivity;

import app.directory.setup.DirectoryViewModel;
import app.auth.prefs.AuthPrefs;
import app.main.sdk.data.remote.GsonConverterSingleton;
import app.main.sdk.data.remote.OkHttpSingleton;
import app.main.sdk.data.remote.RetrofitInstanceProvider;
import app.experience.ExperienceApiHolder;
import app.main.sdk.experience.api.IExperienceApi;

import f.q.p;
import f.t.r;

import java.util.Objects;

import o.z;

public final class ConnectivityObserver implements p {
    public final PostDetailActivity activity;

    public ConnectivityObserver(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        PostDetailActivity this$0 = this.activity;
        Boolean isConnectivityAvailable = (Boolean) value;
        int DEFAULT_ID = PostDetailActivity.DEFAULT_ID;
        i_2.e(this$0, "this$0");
        i_2.d(isConnectivityAvailable, "isConnected");
        boolean hasContent = isConnectivityAvailable;
        if(hasContent) {
            this$0.updateEmptyState(true);
            if(this$0.postId != null) {
                DirectoryViewModel viewModel = this$0.getViewModel();
                String postId = this$0.postId;
                i_2.c(postId);
                String acr = this$0.getString(R.string.oauth_acr_param);
                i_2.d(acr, "getString(R.string.oauth_acr_param)");
                Objects.requireNonNull(viewModel);
                i_2.e(postId, "postType");
                i_2.e(acr, "acr");
                g.a.a.a.a.Y(viewModel.repository, postId, "postId", acr, "acr");
                if (ExperienceApiHolder.experienceApi == null) {
                    if (RetrofitInstanceProvider.instanceLiveData == null) {
                        z.b_2 builder = g.a.a.a.a.T(g.a.a.a.a.p(AuthPrefs.INSTANCE, "url"));
                        GsonConverterSingleton gsonConverterSingleton = GsonConverterSingleton.INSTANCE;
                        o.e0.a.a converterFactory = GsonConverterSingleton.getGsonConverterFactoryInstance();
                        g.g.a.a.a.d callAdapterFactory = g.a.a.a.a.f(builder.d, converterFactory);
                        builder.e.add(callAdapterFactory);
                        OkHttpSingleton okHttpSingleton = OkHttpSingleton.INSTANCE;
                        RetrofitInstanceProvider.instanceLiveData = g.a.a.a.a.U(builder,
                                "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
                    }
                    ExperienceApiHolder.experienceApi = (IExperienceApi) g.a.a.a.a.g(RetrofitInstanceProvider.instanceLiveData, IExperienceApi.class,
                            "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
                }
                IExperienceApi experienceApi = ExperienceApiHolder.experienceApi;
                i_2.c(experienceApi);
                LiveData liveData = experienceApi.getContentInfo(postId, acr);
                if (liveData != null) {
                    r.f(liveData, this$0, new ContentInfoObserver(this$0));
                }
            }
        }
        this$0.updateContentVisibility(hasContent);
    }
}
