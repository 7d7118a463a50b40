/*
 * Gives screens network calls for assessments, people, entries and contacts, locally stored copies
 * of that data, tenant checks and view visibility helpers. Each network method first builds the
 * shared Retrofit instance in RetrofitHolder and the OlaApiService in ExperienceApiHolder if they
 * are missing, then returns the service's LiveData of Resource. Later calls from any instance
 * reuse both. Preference-backed methods wrap a fixed key in PreferenceLiveData to read or write
 * it, so a save method and its matching get method must use the same key. clearAssessments links
 * the two halves: it observes the delete call and clears stored assessment data only after a
 * success or empty response.
 */
package app.base

import android.app.Application
import android.content.Context
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

import retrofit2.Retrofit

import com.angussystems.connect100peachtree.R
import com.elsavo.sdk.common.models.branding.request.PrimaryLocationParams
import com.elsavo.sdk.common.models.experience.response.Requester
import com.elsavo.sdk.common.models.onescreen.request.AssessmentParams
import com.elsavo.sdk.common.models.onescreen.response.AffiliatedPerson
import com.elsavo.sdk.common.models.onescreen.response.AssessmentStatus
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry
import com.elsavo.sdk.common.models.onescreen.response.Person
import com.elsavo.sdk.common.models.todo.community.response.CommunityAccess
import com.elsavo.sdk.common.models.todo.personauth.response.AuthPendingPerson
import com.elsavo.sdk.common.models.todo.post.response.BusinessPost
import com.elsavo.sdk.common.models.v4.response.V4Contacts
import com.elsavo.sdk.common.models.v4.response.V4Requester

import app.global.AppGlobals
import app.global.PreferenceKeys
import app.v4.empty.EmptyHolder
import app.network.config.ApiConfig
import app.auth.prefs.AuthPrefs.AuthPrefsStore
import app.main.core.auth.storage.prefs.live.PreferenceLiveData
import app.network.client.GsonConverterHolder
import app.network.client.HttpClientProvider
import app.network.client.RetrofitHolder
import app.net.base.ApiEmptyResponse
import app.net.base.ApiSuccessResponse
import app.net.base.Resource
import app.experience.ExperienceApiHolder
import app.network2.OlaApiService
import app.experience.repository.ExperienceRepository
import app.network.adapter.LiveDataCallAdapterFactory

import java.util.Locale

open class ExperienceViewModel(var app: Application, @JvmField val repository: ExperienceRepository, @JvmField var preferences: AuthPrefsStore, emptyHolder: EmptyHolder?) : AndroidViewModel(app) {
    // the getters Java callers use beside the fields
    fun getRepository() = repository
    fun getPreferences() = preferences

    /**
     * The client is built on first use. The service is created only when ExperienceApiHolder has
     * none, and Retrofit only when RetrofitHolder has none. Retrofit uses ApiConfig.baseUrl, the
     * Gson converter and LiveDataCallAdapterFactory, which lets the service methods return
     * LiveData<Resource<...>>. Every network method below repeats this check, so whichever one
     * runs first creates the shared instances.
     */
    fun getAssessmentStatuses(assessmentParams: AssessmentParams): LiveData<Resource<List<AssessmentStatus>>> {
        if (ExperienceApiHolder.experienceApi == null) {
            if (RetrofitHolder.retrofit == null) {
                val url = ApiConfig.baseUrl
                RetrofitHolder.retrofit = Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(GsonConverterHolder.getGsonConverterFactory())
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .client(HttpClientProvider.getHttpClient())
                        .build()
            }
            // The !! holds because the branch just above assigns RetrofitHolder.retrofit whenever
            // it was null.
            ExperienceApiHolder.experienceApi = RetrofitHolder.retrofit!!.create(OlaApiService::class.java)
        }
        // Nothing is sent until the returned LiveData is observed. The outcome arrives as a
        // Resource, and saveAssessmentResults can store the list afterwards.
        return ExperienceApiHolder.experienceApi!!.getAssessmentResults(assessmentParams)
    }

    /**
     * The response has no body (Void). clearAssessments therefore treats both an empty response
     * and a success response as a completed delete.
     */
    fun deleteAssessments(): LiveData<Resource<Void>> {
        if (ExperienceApiHolder.experienceApi == null) {
            if (RetrofitHolder.retrofit == null) {
                val url = ApiConfig.baseUrl
                RetrofitHolder.retrofit = Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(GsonConverterHolder.getGsonConverterFactory())
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .client(HttpClientProvider.getHttpClient())
                        .build()
            }
            ExperienceApiHolder.experienceApi = RetrofitHolder.retrofit!!.create(OlaApiService::class.java)
        }
        return ExperienceApiHolder.experienceApi!!.deleteAssessments()
    }

    /**
     * Deletes the household's assessments; once they are deleted, no screening status, results or
     * entry codes stay stored (what the expiry alarm clears for one person, for everyone).
     */
    fun clearAssessments(owner: LifecycleOwner) {
        // The observation is tied to the owner's lifecycle. Error responses match neither check,
        // so nothing is cleared and the stored results stay in place.
        deleteAssessments().observe(owner) {
            if (it is ApiEmptyResponse<*> || it is ApiSuccessResponse<*>) {
                repository.hasScreeningForm()
                repository.hasQrCode()
                // This is the same key that saveAssessmentResults writes, so cached screening
                // results are removed together with the server copies.
                PreferenceLiveData<Any>("pref_assessment_result_minor_and_guardian").clearPreference()
                // No save method in this class writes this QR code list key; it is only cleared
                // here.
                PreferenceLiveData<Any>("pref_ola_app_qr_code_list_for_sp").clearPreference()
            }
        }
    }

    fun getAffiliatedPersons(): LiveData<Resource<Array<AffiliatedPerson>>> {
        if (ExperienceApiHolder.experienceApi == null) {
            if (RetrofitHolder.retrofit == null) {
                val url = ApiConfig.baseUrl
                RetrofitHolder.retrofit = Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(GsonConverterHolder.getGsonConverterFactory())
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .client(HttpClientProvider.getHttpClient())
                        .build()
            }
            ExperienceApiHolder.experienceApi = RetrofitHolder.retrofit!!.create(OlaApiService::class.java)
        }
        // The request target is AppGlobals.userAgent with the path appended as plain text.
        // userAgent must therefore end with a "/" for the two parts to join into a valid address.
        return ExperienceApiHolder.experienceApi!!.getAffiliatedPersons(AppGlobals.userAgent + "api/person/affiliated")
    }

    fun getAffiliatedPersonsViaPreference(): PreferenceLiveData<Array<AffiliatedPerson>> {
        // This reads the key that saveAffiliatedPersons writes, so it shows the last saved list,
        // not a fresh server result.
        return PreferenceLiveData<Array<AffiliatedPerson>>("affiliated_person_pref_key_for_sp")
    }

    fun getAuthorizedEntries(): LiveData<Resource<List<AuthorizedEntry>>> {
        if (ExperienceApiHolder.experienceApi == null) {
            if (RetrofitHolder.retrofit == null) {
                val url = ApiConfig.baseUrl
                RetrofitHolder.retrofit = Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(GsonConverterHolder.getGsonConverterFactory())
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .client(HttpClientProvider.getHttpClient())
                        .build()
            }
            ExperienceApiHolder.experienceApi = RetrofitHolder.retrofit!!.create(OlaApiService::class.java)
        }

        // The service call is named for locations but returns the entries. saveAuthorizedEntries
        // keeps a local copy under its own key.
        return ExperienceApiHolder.experienceApi!!.getAuthorizedLocations()
    }

    fun getPerson(): LiveData<Resource<Person>> {
        if (ExperienceApiHolder.experienceApi == null) {
            if (RetrofitHolder.retrofit == null) {
                val url = ApiConfig.baseUrl
                RetrofitHolder.retrofit = Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(GsonConverterHolder.getGsonConverterFactory())
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .client(HttpClientProvider.getHttpClient())
                        .build()
            }
            ExperienceApiHolder.experienceApi = RetrofitHolder.retrofit!!.create(OlaApiService::class.java)
        }

        // The target is built the same way as for affiliated persons, with "api/person" appended
        // to AppGlobals.userAgent.
        return ExperienceApiHolder.experienceApi!!.getPerson(AppGlobals.userAgent + "api/person")
    }

    fun getPersonViaPreference(): PreferenceLiveData<Person> {
        // No save method in this class writes this key, so its value must be stored elsewhere
        // before it can be read here.
        return PreferenceLiveData<Person>("person_pref_key_for_sp")
    }

    fun getAccessVisibility(): Int {
        // checkNotNull throws IllegalStateException when the sales flag is null, so the flag must
        // be set before this is called. INVISIBLE keeps the view's layout space, unlike the GONE
        // that showOrHideView returns.
        val canSeeAccess = checkNotNull(preferences.getAppSalesFlag())
        return if (canSeeAccess) View.VISIBLE else View.INVISIBLE
    }

    fun getRequester(): Requester? {
        // AppGlobals.appContext and PreferenceKeys.key are force-unwrapped, so calling this before
        // either is set throws NullPointerException.
        return preferences.readPref(AppGlobals.appContext!!, PreferenceKeys.key!!, "app_tenant_requester_pref_key_for_sp", Requester::class.java)
    }

    // Get Property ID
    val propertyId: Long?
        get() {
            // Example: a requester with propertyId 42 gives 42. With no requester, a stored V4
            // requester whose propertyIntegrationId is "17" gives 17, while "abc" gives null
            // instead of throwing.
            val requester = getRequester()
            // Null when no requester is stored or it carries no property ID.
            // no tenant requester is stored by the app: the stored V4 requester's property stands in
            return requester?.propertyId ?: getV4Requester().loadValue()?.propertyIntegrationId?.toLongOrNull()
        }

    // propertyId under the call some Kotlin callers use; the JVM name keeps clear of its getter
    @JvmName("propertyIdOf")
    fun getPropertyId(): Long? = propertyId

    /**
     * Same lazy client setup as the other network methods.
     */
    fun getV4Contacts(): LiveData<Resource<V4Contacts>> {
        if (ExperienceApiHolder.experienceApi == null) {
            if (RetrofitHolder.retrofit == null) {
                val url = ApiConfig.baseUrl
                RetrofitHolder.retrofit = Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(GsonConverterHolder.getGsonConverterFactory())
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .client(HttpClientProvider.getHttpClient())
                        .build()
            }
            ExperienceApiHolder.experienceApi = RetrofitHolder.retrofit!!.create(OlaApiService::class.java)
        }
        return ExperienceApiHolder.experienceApi!!.getV4Contacts()
    }

    fun getV4Requester(): PreferenceLiveData<V4Requester> {
        // This key is shared with saveV4Requester and is also the fallback source for propertyId.
        return PreferenceLiveData<V4Requester>("app_v4_requester_pref_key_for_sp")
    }

    // Boolean to check for non-connect tenants
    fun isNonConnectTenant(): Boolean {
        // Both conditions must hold: the tenant is not "ola", and the acr parameter, trimmed and
        // lowercased, is not "connect". For example, " Connect " becomes "connect" and gives
        // false. Locale.ROOT keeps the lowercasing independent of the device language.
        return !isOlaTenant && context.getString(R.string.oauth_acr_param).trim().lowercase(Locale.ROOT) != "connect"
    }

    fun saveAffiliatedPersons(affiliatedPersons: Array<AffiliatedPerson>): Boolean {
        // The Boolean returned by writePreference goes back to the caller unchanged;
        // getAffiliatedPersonsViaPreference reads the same key.
        return PreferenceLiveData<Array<AffiliatedPerson>>("affiliated_person_pref_key_for_sp").writePreference(affiliatedPersons)
    }

    fun saveAssessmentResults(body: List<AssessmentStatus>) {
        // The write result is dropped here, unlike the other save methods. clearAssessments
        // removes this key.
        PreferenceLiveData<List<AssessmentStatus>>("pref_assessment_result_minor_and_guardian").writePreference(body)
    }

    fun saveAuthorizedEntries(authorizedEntry: List<AuthorizedEntry>): Boolean {
        // The list is stored as given. A later call replaces it completely rather than merging.
        return PreferenceLiveData<List<AuthorizedEntry>>("pref_ola_app_authorized_entry_list_for_sp").writePreference(authorizedEntry)
    }

    fun saveCommunityTodos(communityList: List<CommunityAccess>): Boolean {
        return PreferenceLiveData<List<CommunityAccess>>(("pref_ola_app_community_todo_for_sp")).writePreference(communityList)
    }

    fun savePersonTodos(personList: List<AuthPendingPerson>): Boolean {
        return PreferenceLiveData<List<AuthPendingPerson>>("pref_ola_app_person_todo_for_sp").writePreference(personList)
    }

    fun savePostTodos(postList: List<BusinessPost>): Boolean {
        return PreferenceLiveData<List<BusinessPost>>("pref_ola_app_post_todo_for_sp").writePreference(postList)
    }

    /**
     * The return type is Boolean?, but the value comes from the same writePreference call that the
     * other save methods return as Boolean.
     */
    fun saveV4Requester(v4Requester: V4Requester): Boolean? {
        return PreferenceLiveData<V4Requester>("app_v4_requester_pref_key_for_sp").writePreference(v4Requester)
    }

    /**
     * Same lazy client setup as the other network methods.
     */
    fun setPrimaryLocationEntry(primaryLocationParams: PrimaryLocationParams): LiveData<Resource<AuthorizedEntry>> {
        if (ExperienceApiHolder.experienceApi == null) {
            if (RetrofitHolder.retrofit == null) {
                val url = ApiConfig.baseUrl
                RetrofitHolder.retrofit = Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(GsonConverterHolder.getGsonConverterFactory())
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .client(HttpClientProvider.getHttpClient())
                        .build()
            }
            ExperienceApiHolder.experienceApi = RetrofitHolder.retrofit!!.create(OlaApiService::class.java)
        }
        // Observers get the AuthorizedEntry that the server returns. The locally stored entry list
        // is not updated here.
        return ExperienceApiHolder.experienceApi!!.setPrimaryLocation(primaryLocationParams)
    }

    fun getHidEnabled(): Boolean {
        // Any nonzero value of the enable_feature_hid integer resource turns the feature on; 0
        // turns it off.
        return context.resources.getInteger(R.integer.enable_feature_hid) != 0
    }

    // Concatenate Address Properties
    fun concatenateAddressProps(buildingName: String, floor: String, suite: String): String {
        // Each part is bolded and joined with " - ". For example, ("A", "2", "") gives "<b>A</b> -
        // <b>2</b>". When buildingName is blank, the result starts with " - ".
        var buildingFloorSuite = ""
        if (buildingName.isNotBlank()) buildingFloorSuite = "<b>$buildingName</b>"
        if (floor.isNotBlank()) buildingFloorSuite += " - <b>$floor</b>"
        if (suite.isNotBlank()) buildingFloorSuite += " - <b>$suite</b>"
        return buildingFloorSuite
    }

    /**
     * The Application's base context supplies the resources that the tenant and HID checks read.
     */
    val context: Context
        get() = app.baseContext

    // True when the configured OAuth acr parameter selects the "ola" tenant
    val isOlaTenant: Boolean
        get() = context.getString(R.string.oauth_acr_param).trim().lowercase(Locale.getDefault()) == "ola"

    /**
     * GONE removes the view from layout, while visibilityOrInvisible keeps its space.
     */
    fun showOrHideView(isVisible: Boolean): Int {
        return if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Returns the same result as showOrHideView.
     */
    fun visibilityOrGone(isVisible: Boolean): Int = showOrHideView(isVisible)

    // showOrHideView under the names some callers use
    open fun visibilityOf(isVisible: Boolean): Int = showOrHideView(isVisible)

    /**
     * Returns the same result as showOrHideView.
     */
    fun visibilityFor(isVisible: Boolean): Int = showOrHideView(isVisible)

    /**
     * Unlike showOrHideView, a hidden view still takes up its layout space.
     */
    fun visibilityOrInvisible(isVisible: Boolean): Int {
        return if (isVisible) View.VISIBLE else View.INVISIBLE
    }
}
