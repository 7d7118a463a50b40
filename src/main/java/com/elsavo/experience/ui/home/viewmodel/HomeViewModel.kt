package com.elsavo.experience.ui.home.viewmodel

import android.app.Application
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import app.base.ExperienceViewModel
import app.main.core.auth.storage.prefs.live.PreferenceLiveData
import app.auth.prefs.AuthPrefs
import app.experience.repository.ExperienceRepository
import com.angussystems.connect100peachtree.R
import com.elsavo.sdk.common.models.branding.BrandingContent
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry

class HomeViewModel(
    application: Application,
    @JvmField val repository2: ExperienceRepository,
    preferences: AuthPrefs.AuthPrefsStore
) : ExperienceViewModel(application, repository2, preferences, null){

    // repository2 under the name some Java callers use
    @JvmField
    val homeRepository: ExperienceRepository = repository2

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this view model must be
     * built on a thread that has one, or construction throws.
     */
    private val handler = Handler()
    /**
     * The string resource must parse as a Long; otherwise the !! throws when the view model is
     * created.
     */
    private val requesterUpdateInterval =
        application.getString(R.string.requester_update_interval).toLongOrNull()!!
    @JvmField var cachedIcon = ""

    /**
     * App icon source name, copied from its preference by HomeTitleObserver.
     */
    @JvmField var title = ""

        /**
         * Checks if business branding is enabled.
         *
         * This function returns the value of the "pref_ola_app_branding_business_for_sp" preference
         * from the PreferenceLiveData class.
         *
         * @return A boolean value indicating whether business branding is enabled.
         */
          fun isBusinessBrandingEnabled(): Boolean {
                val result = PreferenceLiveData<Boolean>("pref_ola_app_branding_business_for_sp").getBoolean()

                return result
            }

            /**
             * Sets the app icon source based on the given branding content.
             *
             * This function takes a branding content parameter and stores it as the app icon source,
             * using the PreferenceLiveData class to save it as a preference.
             *
             * @param brandingContent The branding content to store as the app icon source.
             */
            fun setAppIconSrc(brandingContent: String){

                PreferenceLiveData<String>("pref_ola_app_branding_app_icon_src_for_sp").writePreference(brandingContent)
            }

    @JvmField val authorizedEntry = MutableLiveData<AuthorizedEntry?>()

    /**
     * Without branding content for the business the app's own look is used: the stored content is
     * dropped.
     */
    fun useDefaultBranding() {
        PreferenceLiveData<BrandingContent>("pref_ola_app_branding_content_for_sp").clearPreference()
    }
    /**
     * UNCHANGED, APPROVED and CHANGED are the three possible outcomes of a requester status check.
     */
    enum class RequesterStatus {
        STATUS_UNCHANGED,
        STATUS_APPROVED,
        STATUS_CHANGED
    }
    /**
     * Dropping the cached icon here means nothing cached outlives the view model.
     */
    override fun onCleared() {
        cachedIcon = ""
    }
}
