/*
 * Reacts to the stored selected space for the date selection fragment, together with the location
 * captured when the observer was created. It sets the header name first. Then, where the needed
 * ids are present, it requests whether the space respects location hours and fetches the
 * location's hours, sending the results to CapacityStateObserver and LocationStateObserver. Both
 * requests share one lazily built ExperienceApi. Finally it copies the ids to the fragment and
 * starts a time slot load with no date.
 */
package app.capacity.reservation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.capacitymanagement.response.LocationDb;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM;

import app.network.config.ApiConfig;
import app.experience.ExperienceApiHolder;
import app.experience.api.ExperienceApi;
import app.network.client.GsonConverterSingleton;
import app.network.client.OkHttpSingleton;
import app.network.client.RetrofitInstanceProvider;
import app.reservation.viewmodel.LocationHoursViewModel;
import app.ui.binding.DateSelectionBinding;
import app.util.ArithUtil;
import app.util.LiveDataExtensions;

public final class SelectedSpaceObserver implements Observer<SpaceCM> {

    public final DateSelectionFragment fragment;
    public final LocationDb location;

    public SelectedSpaceObserver(DateSelectionFragment fragment, LocationDb location) {
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    public final void onChanged(SpaceCM space) {
        // A null space counts as not root, so it takes the combined location-and-space name path
        // with a null space name.
        boolean isRoot = space != null && space.isRoot();
        if (isRoot) {
            // A root space shows only the location name.
            fragment.locationName = location == null ? null : location.getLocationName();
            ((DateSelectionBinding) (fragment.binding)).header.tvLocationName.setText(location == null ? null : location.getLocationName());
        } else {
            // Otherwise, the name comes from the reserve_location_name string resource, with the
            // location and space names as its two arguments. It is stored on the fragment and
            // later passed on by TimeSelectionClickListener.
            fragment.locationName = fragment.getString(R.string.reserve_location_name, location == null ? null : location.getLocationName(), space == null ? null : space.getSpaceName());
            ((DateSelectionBinding) (fragment.binding)).header.tvLocationName.setText(fragment.locationName);
        }

        // The hours check needs businessId from the location and spaceId from the space. If either
        // is missing, the request is skipped and hasLocationHours keeps its previous value.
        if (location != null) {
            String businessId = location.getBusinessId();
            if (businessId != null && space != null) {
                String spaceId = space.getSpaceId();
                if (spaceId != null) {
                    LocationHoursViewModel viewModel = fragment.getViewModel();
                    ArithUtil.checkParameters(viewModel.repository, businessId, "businessId", spaceId, "spaceId");
                    // Create the shared API instance on first use
                    if (ExperienceApiHolder.experienceApi == null) {
                        // The Retrofit instance is built once and kept in
                        // RetrofitInstanceProvider; if it already exists, only the ExperienceApi
                        // is created from it.
                        if (RetrofitInstanceProvider.instanceLiveData == null) {
                            // The base URL comes from ApiConfig.baseUrl and is passed through
                            // requireParameter under the name url.
                            retrofit2.Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(ArithUtil.requireParameter(ApiConfig.baseUrl, "url"));
                            GsonConverterSingleton gsonConverterSingleton = GsonConverterSingleton.INSTANCE;
                            builder.callAdapterFactories().add(ArithUtil.addConverterFactory(builder.converterFactories(), GsonConverterSingleton.getGsonConverterFactoryInstance()));
                            OkHttpSingleton okHttpSingleton = OkHttpSingleton.INSTANCE;
                            RetrofitInstanceProvider.instanceLiveData = ArithUtil.buildRetrofit(builder,
                                    "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
                        }
                        ExperienceApiHolder.experienceApi = (ExperienceApi) ArithUtil.createService(RetrofitInstanceProvider.instanceLiveData, ExperienceApi.class,
                                "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
                    }
                    ExperienceApi api = ExperienceApiHolder.experienceApi;
                    LiveData data = api.isRespectLocationHours(businessId, spaceId);
                    LiveDataExtensions.observe(data, fragment.getViewLifecycleOwner(), new CapacityStateObserver(fragment));
                }
            }
        }

        // This second request uses locationId instead of spaceId, so it runs even with a null
        // space, as long as the location has both ids.
        if (location != null) {
            String businessId = location.getBusinessId();
            if (businessId != null) {
                String locationId = location.getLocationId();
                if (locationId != null) {
                    LocationHoursViewModel viewModel = fragment.getViewModel();
                    ArithUtil.checkParameters(viewModel.repository, businessId, "businessId", locationId, "locationId");
                    // Create the shared API instance on first use
                    if (ExperienceApiHolder.experienceApi == null) {
                        if (RetrofitInstanceProvider.instanceLiveData == null) {
                            retrofit2.Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(ArithUtil.requireParameter(ApiConfig.baseUrl, "url"));
                            GsonConverterSingleton gsonConverterSingleton = GsonConverterSingleton.INSTANCE;
                            builder.callAdapterFactories().add(ArithUtil.addConverterFactory(builder.converterFactories(), GsonConverterSingleton.getGsonConverterFactoryInstance()));
                            OkHttpSingleton okHttpSingleton = OkHttpSingleton.INSTANCE;
                            RetrofitInstanceProvider.instanceLiveData = ArithUtil.buildRetrofit(builder,
                                    "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
                        }
                        ExperienceApiHolder.experienceApi = (ExperienceApi) ArithUtil.createService(RetrofitInstanceProvider.instanceLiveData, ExperienceApi.class,
                                "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
                    }
                    ExperienceApi api = ExperienceApiHolder.experienceApi;
                    LiveData data = api.getLocationHours(businessId, locationId);
                    LiveDataExtensions.observe(data, fragment.getViewLifecycleOwner(), new LocationStateObserver(fragment));
                }
            }
        }

        // The ids are copied even when null, so a missing location or space clears the fragment's
        // previous values.
        fragment.businessId = location == null ? null : location.getBusinessId();
        fragment.locationId = location == null ? null : location.getLocationId();
        fragment.spaceId = space == null ? null : space.getSpaceId();
        // isLoading is set before loadTimeSlots is called with a null date and true. The calendar
        // path instead passes the picked date and false.
        fragment.isLoading = true;
        fragment.loadTimeSlots(null, null, null, true);
    }
}
