/*
 * Wraps a set of remote calls and some locally stored preference values behind one class that
 * holds no state of its own. Every network method first gets the shared ExperienceApi from
 * ExperienceApiHolder and builds it on first use. If the shared Retrofit in RetrofitHolder is also
 * missing, it is built from the base URL stored under the "url" preference, with the shared Gson
 * converter factory and a LiveData call adapter. After that, both holders are reused by every
 * later call from any method, so the base URL is read only while they are empty. The preference
 * members create a fresh PreferenceLiveData for a fixed key on each call and then clear, expose or
 * write that key.
 */
package app.experience.repository;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.sdk.common.models.branding.BrandingContent;
import com.elsavo.sdk.common.models.capacitymanagement.response.LocationDb;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM;
import com.elsavo.sdk.common.models.general.Notification;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;
import com.elsavo.sdk.common.models.personauth.request.ContentPostRequest;
import com.elsavo.sdk.common.models.todo.community.request.CommunityAccessBody;
import com.elsavo.sdk.common.models.todo.community.response.CommunityAccess;
import com.elsavo.sdk.common.models.todo.personauth.response.AuthPendingPerson;
import com.elsavo.sdk.common.models.todo.personauth.response.Business;
import com.elsavo.sdk.common.models.todo.post.response.BusinessPost;

import app.experience.ExperienceApiHolder;
import app.experience.api.ExperienceApi;
import app.network.client.GsonConverterHolder;
import app.network.client.RetrofitHolder;
import app.net.base.Resource;
import app.auth.prefs.AuthPrefs;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;

import app.util.ArithUtil;
import app.network.adapter.LiveDataCallAdapterFactory;

import java.util.List;

import retrofit2.Retrofit;

/**
 * Has no fields; all shared state lives in the static holders, so separate instances of this class
 * behave the same.
 */
public final class ExperienceRepository {

    // region Branding
    public final LiveData<Resource<BrandingContent>> getBranding(String businessId, String locationId, String sourceApp) {
        // The three ids are checked before any setup, so a null argument fails without building
        // Retrofit or the API.
        Intrinsics.checkNotNullParameter(businessId, "businessId");
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        Intrinsics.checkNotNullParameter(sourceApp, "sourceApp");
        // The holder is read into a local so that the null check and the call below use one
        // reference.
        ExperienceApi experienceApi = ExperienceApiHolder.experienceApi;
        // The setup runs only while the holder is empty; after the first success, every method
        // goes straight to its API call.
        if (experienceApi == null) {
            // Retrofit is built only if no earlier call has built it; a held instance is reused
            // even if the stored "url" value has changed since.
            if (RetrofitHolder.instanceLiveData == null) {
                // Whatever string is stored under "url" in AuthPrefs.prefs becomes the base of
                // every ExperienceApi request.
                String baseUrl = ArithUtil.getStringPref(AuthPrefs.prefs, "url");
                Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(baseUrl);
                // The LiveData call adapter is made from the builder's current converter list and
                // the shared Gson factory. It is added before building, which lets the API methods
                // return LiveData<Resource<...>>.
                LiveDataCallAdapterFactory interceptor = ArithUtil.createRequestInterceptor(builder.converterFactories(), GsonConverterHolder.getGsonConverterFactory());
                builder.callAdapterFactories().add(interceptor);
                // The result is stored in the shared holder, so later calls and any other code
                // reading RetrofitHolder.instanceLiveData reuse it.
                RetrofitHolder.instanceLiveData = ArithUtil.buildRetrofit(builder, "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
            }

            // The service is written to the holder before being read back into the local, so the
            // next call to any method finds it already built.
            ExperienceApiHolder.experienceApi = (ExperienceApi)ArithUtil.createService(RetrofitHolder.instanceLiveData, ExperienceApi.class, "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
            experienceApi = ExperienceApiHolder.experienceApi;
        }

        // Fails fast if the holder is still null after setup, instead of calling a method on a
        // null reference.
        Intrinsics.checkNotNull(experienceApi);

        // The API's LiveData is returned as it is; this repository adds no caching or mapping.
        return experienceApi.getBrandingContent(businessId, locationId, sourceApp);
    }
    // endregion

    // region Spaces
    public final LiveData<Resource<List<SpaceCM>>> getSpaces(String businessId, String locationId) {
        // Uses the same lazy setup as getBranding; only these two ids are checked.
        Intrinsics.checkNotNullParameter(businessId, "businessId");
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        ExperienceApi experienceApi = ExperienceApiHolder.experienceApi;
        if (experienceApi == null) {
            if (RetrofitHolder.instanceLiveData == null) {
                String baseUrl = ArithUtil.getStringPref(AuthPrefs.prefs, "url");
                Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(baseUrl);
                LiveDataCallAdapterFactory interceptor = ArithUtil.createRequestInterceptor(builder.converterFactories(), GsonConverterHolder.getGsonConverterFactory());
                builder.callAdapterFactories().add(interceptor);
                RetrofitHolder.instanceLiveData = ArithUtil.buildRetrofit(builder, "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
            }

            ExperienceApiHolder.experienceApi = (ExperienceApi)ArithUtil.createService(RetrofitHolder.instanceLiveData, ExperienceApi.class, "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
            experienceApi = ExperienceApiHolder.experienceApi;
        }

        Intrinsics.checkNotNull(experienceApi);

        // Nothing here stores the fetched spaces; a chosen one is persisted only through
        // saveSelectedSpace.
        return experienceApi.getReservableSpaces(businessId, locationId);
    }
    // endregion

    // region Businesses
    public final LiveData<Resource<List<Business>>> getBusinesses() {
        // Takes no arguments, so there is nothing to check before the shared setup.
        ExperienceApi experienceApi = ExperienceApiHolder.experienceApi;
        if (experienceApi == null) {
            if (RetrofitHolder.instanceLiveData == null) {
                String baseUrl = ArithUtil.getStringPref(AuthPrefs.prefs, "url");
                Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(baseUrl);
                LiveDataCallAdapterFactory interceptor = ArithUtil.createRequestInterceptor(builder.converterFactories(), GsonConverterHolder.getGsonConverterFactory());
                builder.callAdapterFactories().add(interceptor);
                RetrofitHolder.instanceLiveData = ArithUtil.buildRetrofit(builder, "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
            }

            ExperienceApiHolder.experienceApi = (ExperienceApi)ArithUtil.createService(RetrofitHolder.instanceLiveData, ExperienceApi.class, "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
            experienceApi = ExperienceApiHolder.experienceApi;
        }

        Intrinsics.checkNotNull(experienceApi);

        // The fetched list is not written to the key that getBusinessCache reads.
        return experienceApi.getBusinesses();
    }
    // endregion

    // region Todo posts
    public final LiveData<Resource<List<BusinessPost>>> getBusinessPosts(String userId) {
        // userId has no null check, unlike the ids in getBranding, so any value, null included,
        // reaches the API call unchanged.
        ExperienceApi experienceApi = ExperienceApiHolder.experienceApi;
        if (experienceApi == null) {
            if (RetrofitHolder.instanceLiveData == null) {
                String baseUrl = ArithUtil.getStringPref(AuthPrefs.prefs, "url");
                Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(baseUrl);
                LiveDataCallAdapterFactory interceptor = ArithUtil.createRequestInterceptor(builder.converterFactories(), GsonConverterHolder.getGsonConverterFactory());
                builder.callAdapterFactories().add(interceptor);
                RetrofitHolder.instanceLiveData = ArithUtil.buildRetrofit(builder, "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
            }

            ExperienceApiHolder.experienceApi = (ExperienceApi)ArithUtil.createService(RetrofitHolder.instanceLiveData, ExperienceApi.class, "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
            experienceApi = ExperienceApiHolder.experienceApi;
        }

        Intrinsics.checkNotNull(experienceApi);

        // The posts come from getReviewPosts for this user id; nothing here filters or caches
        // them.
        return experienceApi.getReviewPosts(userId);
    }
    // endregion

    // region Community access
    public final LiveData<Resource<List<CommunityAccess>>> getCommunityAccess(String userId) {
        // Same setup as above; userId again goes unchecked to the API.
        ExperienceApi experienceApi = ExperienceApiHolder.experienceApi;
        if (experienceApi == null) {
            if (RetrofitHolder.instanceLiveData == null) {
                String baseUrl = ArithUtil.getStringPref(AuthPrefs.prefs, "url");
                Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(baseUrl);
                LiveDataCallAdapterFactory interceptor = ArithUtil.createRequestInterceptor(builder.converterFactories(), GsonConverterHolder.getGsonConverterFactory());
                builder.callAdapterFactories().add(interceptor);
                RetrofitHolder.instanceLiveData = ArithUtil.buildRetrofit(builder, "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
            }

            ExperienceApiHolder.experienceApi = (ExperienceApi)ArithUtil.createService(RetrofitHolder.instanceLiveData, ExperienceApi.class, "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
            experienceApi = ExperienceApiHolder.experienceApi;
        }

        Intrinsics.checkNotNull(experienceApi);

        return experienceApi.getCommunityAccess(userId);
    }
    // endregion

    // region Business affiliation
    public final LiveData<Resource<List<AuthPendingPerson>>> getPendingPersons(String businessId, String userId) {
        // Neither businessId nor userId is checked before being passed to
        // getBusinessPendingPersons.
        ExperienceApi experienceApi = ExperienceApiHolder.experienceApi;
        if (experienceApi == null) {
            if (RetrofitHolder.instanceLiveData == null) {
                String baseUrl = ArithUtil.getStringPref(AuthPrefs.prefs, "url");
                Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(baseUrl);
                LiveDataCallAdapterFactory interceptor = ArithUtil.createRequestInterceptor(builder.converterFactories(), GsonConverterHolder.getGsonConverterFactory());
                builder.callAdapterFactories().add(interceptor);
                RetrofitHolder.instanceLiveData = ArithUtil.buildRetrofit(builder, "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
            }

            ExperienceApiHolder.experienceApi = (ExperienceApi)ArithUtil.createService(RetrofitHolder.instanceLiveData, ExperienceApi.class, "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
            experienceApi = ExperienceApiHolder.experienceApi;
        }

        Intrinsics.checkNotNull(experienceApi);

        return experienceApi.getBusinessPendingPersons(businessId, userId);
    }
    // endregion

    // region Clear cached preferences
    public final void clearCachedPrefs() {
        // Each key gets its own new PreferenceLiveData, which is dropped right after its
        // clearPreference call.
        new PreferenceLiveData<>("qr_code_expiry_pref_key_for_sp").clearPreference();

        // hasQrCode clears the QR code key. Its boolean result is discarded, so a failed clear
        // does not stop the remaining keys from being cleared.
        this.hasQrCode();

        new PreferenceLiveData<>("pref_ola_app_qr_code_list_for_sp").clearPreference();

        // hasScreeningForm likewise clears the screening form status key, and its result is
        // ignored.
        this.hasScreeningForm();

        new PreferenceLiveData<>("person_pref_key_for_sp").clearPreference();

        new PreferenceLiveData<>("affiliated_person_pref_key_for_sp").clearPreference();

        new PreferenceLiveData<>("pref_assessment_result_minor_and_guardian").clearPreference();

        new PreferenceLiveData<>("person_pass_id_pref_key_for_sp").clearPreference();

        new PreferenceLiveData<>("minor_relationship_list_pref_key_for_sp").clearPreference();

        new PreferenceLiveData<>("app_v4_requester_pref_key_for_sp").clearPreference();

        // This is the key that getAuthorizedEntryCache reads, so that cache is empty after this
        // runs.
        new PreferenceLiveData<>("pref_ola_app_authorized_entry_list_for_sp").clearPreference();

        new PreferenceLiveData<>("pref_ola_app_branding_business_for_sp").clearPreference();

        new PreferenceLiveData<>("pref_ola_app_branding_app_icon_src_for_sp").clearPreference();

        // This is the key that getBusinessCache reads.
        new PreferenceLiveData<>("pref_ola_app_business_for_sp").clearPreference();

        new PreferenceLiveData<>("pref_ola_app_person_todo_for_sp").clearPreference();

        new PreferenceLiveData<>("pref_ola_app_community_todo_for_sp").clearPreference();

        // The selected location, selected space and notification keys used by the accessors below
        // are not cleared by this method.
        new PreferenceLiveData<>("pref_ola_app_post_todo_for_sp").clearPreference();
    }
    // endregion

    // region Update community access
    public final LiveData<Resource<Void>> postCommunityAccess(CommunityAccessBody communityAccessBody, String userId) {
        // Only the body is checked; userId may be null and is passed along as it is.
        Intrinsics.checkNotNullParameter(communityAccessBody, "communityAccessBody");
        ExperienceApi experienceApi = ExperienceApiHolder.experienceApi;
        if (experienceApi == null) {
            if (RetrofitHolder.instanceLiveData == null) {
                String baseUrl = ArithUtil.getStringPref(AuthPrefs.prefs, "url");
                Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(baseUrl);
                LiveDataCallAdapterFactory interceptor = ArithUtil.createRequestInterceptor(builder.converterFactories(), GsonConverterHolder.getGsonConverterFactory());
                builder.callAdapterFactories().add(interceptor);
                RetrofitHolder.instanceLiveData = ArithUtil.buildRetrofit(builder, "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
            }

            ExperienceApiHolder.experienceApi = (ExperienceApi)ArithUtil.createService(RetrofitHolder.instanceLiveData, ExperienceApi.class, "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
            experienceApi = ExperienceApiHolder.experienceApi;
        }

        Intrinsics.checkNotNull(experienceApi);

        // With Void as the payload type, the Resource carries only the outcome of the call and no
        // response content.
        return experienceApi.updateCommunityPublishers(communityAccessBody, userId);
    }
    // endregion

    // region Update Content Review post
    public final LiveData<Resource<String>> postContent(String contentId, ContentPostRequest contentPostRequest) {
        // contentPostRequest is checked, but contentId is not.
        Intrinsics.checkNotNullParameter(contentPostRequest, "contentPostRequest");
        ExperienceApi experienceApi = ExperienceApiHolder.experienceApi;
        if (experienceApi == null) {
            if (RetrofitHolder.instanceLiveData == null) {
                String baseUrl = ArithUtil.getStringPref(AuthPrefs.prefs, "url");
                Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(baseUrl);
                LiveDataCallAdapterFactory interceptor = ArithUtil.createRequestInterceptor(builder.converterFactories(), GsonConverterHolder.getGsonConverterFactory());
                builder.callAdapterFactories().add(interceptor);
                RetrofitHolder.instanceLiveData = ArithUtil.buildRetrofit(builder, "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
            }

            ExperienceApiHolder.experienceApi = (ExperienceApi)ArithUtil.createService(RetrofitHolder.instanceLiveData, ExperienceApi.class, "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
            experienceApi = ExperienceApiHolder.experienceApi;
        }

        Intrinsics.checkNotNull(experienceApi);

        return experienceApi.updateContentReviewStatus(contentId, contentPostRequest);
    }
    // endregion

    // region Stored preferences
    public final boolean hasScreeningForm() {
        // Reads nothing. It clears the screening form status key and returns whatever
        // clearPreference returns, so each call has that side effect.
        return (new PreferenceLiveData<>("screening_form_status_pref_key_for_sp")).clearPreference();
    }

    public final boolean hasQrCode() {
        // Same pattern as hasScreeningForm: clears the QR code key and returns the result of the
        // clear.
        return (new PreferenceLiveData<>("qr_code_pref_key_for_sp")).clearPreference();
    }

    public final PreferenceLiveData<Notification> getNotificationCache() {
        // Each call builds a new PreferenceLiveData for the key; nothing here keeps the wrapper.
        return new PreferenceLiveData<>("pref_ola_app_notification_for_sp");
    }

    public final PreferenceLiveData<List<AuthorizedEntry>> getAuthorizedEntryCache() {
        // This key is also cleared by clearCachedPrefs.
        return new PreferenceLiveData<>("pref_ola_app_authorized_entry_list_for_sp");
    }

    public final PreferenceLiveData<List<Business>> getBusinessCache() {
        return new PreferenceLiveData<>("pref_ola_app_business_for_sp");
    }

    public final PreferenceLiveData<LocationDb> getLocationCache() {
        // clearCachedPrefs does not clear this key.
        return new PreferenceLiveData<>("pref_ola_app_selected_location_for_sp");
    }

    public final boolean saveSelectedSpace(SpaceCM selectedSpace) {
        // The check runs before anything is written; the method returns the boolean from
        // writePreference.
        Intrinsics.checkNotNullParameter(selectedSpace, "selectedSpace");
        return (new PreferenceLiveData<>("pref_ola_app_selected_space_for_sp")).writePreference(selectedSpace);
    }
    // endregion
}
