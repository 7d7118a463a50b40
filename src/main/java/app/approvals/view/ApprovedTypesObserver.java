/*
 * Handles the business-types result for ApprovedPersonsFragment and chains a second request for
 * that business's locations. On a non-empty success it takes the id held in the view model's
 * completedAt field (OwnerBusinessObserver stores the owner's business id there). It then makes
 * sure the shared ExperienceApi exists, calls getBusinessLocations with that id and observes the
 * reply on the view lifecycle with a LocationListObserver that is given the types list. Errors and
 * loading states hide progress, report through handleError and set pageIndex to 2. A null or empty
 * success body does nothing, so the progress bar and pageIndex keep their earlier values.
 */
package app.approvals.view;

import android.view.View;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.viewmodel.personauth.PersonAuthSearchViewModel;
import app.network.client.GsonConverterSingleton;
import app.network.client.OkHttpSingleton;
import app.network.client.RetrofitInstanceProvider;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.Resource;
import app.net.base.ApiSuccessResponse;
import app.auth.prefs.AuthPrefs;
import app.experience.ExperienceApiHolder;
import app.experience.api.ExperienceApi;
import app.ui.binding.RequestStatusBinding;

import app.extensions.Extensions;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import app.util.ArithUtil;
import app.network.adapter.LiveDataCallAdapterFactory;

public final class ApprovedTypesObserver implements Observer {
    public final ApprovedPersonsFragment fragment;

    public ApprovedTypesObserver(ApprovedPersonsFragment approvedPersonsFragment) {
        this.fragment = approvedPersonsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ApprovedPersonsFragment approvedPersonsFragment = this.fragment;
        Resource apiResponse = (Resource) obj;
        Intrinsics.checkNotNullParameter(approvedPersonsFragment, "this$0");
        if (apiResponse instanceof ApiSuccessResponse) {
            Collection collection = (Collection) ((ApiSuccessResponse) apiResponse).body;
            if (!(collection == null || collection.isEmpty())) {
                // The types list is not used here; it is passed into LocationListObserver together
                // with a new empty ArrayList, so both are at hand when the locations arrive.
                List list = (List) ((ApiSuccessResponse) apiResponse).body;
                ArrayList arrayList = new ArrayList();
                PersonAuthSearchViewModel viewModel = approvedPersonsFragment.getViewModel();
                // completedAt is read before the request and passed as is, null included, so it
                // should already hold a business id.
                String str = approvedPersonsFragment.getViewModel().completedAt;
                // Throws if the view model has no repository, before any network set-up takes
                // place.
                Objects.requireNonNull(viewModel.getRepository());
                // Lazily builds the Retrofit instance and the experience API on first use
                if (ExperienceApiHolder.experienceApi == null) {
                    // The Retrofit instance and the API are static and are built only while they
                    // are null. On the first build the base URL is read from the "url" preference,
                    // and this path never rebuilds them once they are set.
                    if (RetrofitInstanceProvider.instanceLiveData == null) {
                        retrofit2.Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(ArithUtil.getStringPref(AuthPrefs.prefs, "url"));
                        GsonConverterSingleton gsonConverterSingleton = GsonConverterSingleton.INSTANCE;
                        retrofit2.converter.gson.GsonConverterFactory converterFactory = GsonConverterSingleton.getGsonConverterFactoryInstance();
                        LiveDataCallAdapterFactory callAdapterFactory = ArithUtil.addConverterFactory(builder.converterFactories(), converterFactory);
                        // The call adapter factory returned from the converter step is registered
                        // so that API methods such as getBusinessLocations can return LiveData.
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
                LiveData data = experienceApi.getBusinessLocations(str);
                LifecycleOwner viewLifecycleOwner = approvedPersonsFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                // The locations result is tied to the view lifecycle owner rather than to the
                // fragment itself.
                Extensions.observeLiveData(data, viewLifecycleOwner, new LocationListObserver(approvedPersonsFragment, arrayList, list));
            }
        } else if (apiResponse instanceof ApiErrorResponse) {
            ApiErrorResponse apiErrorResponse = (ApiErrorResponse) apiResponse;
            Log.d("ApprovedFragment", Intrinsics.stringPlus("getBusinessTypes: Error response ", apiErrorResponse.errorMessage));
            RequestStatusBinding requestStatusBinding = approvedPersonsFragment.binding;
            Intrinsics.checkNotNull(requestStatusBinding);
            // Errors and loading responses both hide progress and set pageIndex to
            // 2.
            requestStatusBinding.progressBar.setVisibility(View.GONE);
            approvedPersonsFragment.handleError(apiErrorResponse.errorCode, apiErrorResponse.errorMessage);
            approvedPersonsFragment.pageIndex = 2;
        } else if (apiResponse instanceof ApiLoadingResponse) {
            Log.d("ApprovedFragment", "getBusinessTypes: Empty response");
            RequestStatusBinding requestStatusBinding2 = approvedPersonsFragment.binding;
            Intrinsics.checkNotNull(requestStatusBinding2);
            requestStatusBinding2.progressBar.setVisibility(View.GONE);
            approvedPersonsFragment.handleError(-1, "");
            approvedPersonsFragment.pageIndex = 2;
        }
    }
}
