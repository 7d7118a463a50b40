/*
 * Entry screen that records push-notification data from the launch intent and then routes the
 * user. The nine string extras and the current auth state are packed into a Notification and
 * stored. A stored login response together with a stored "person_pref_key_for_sp" entry leads
 * toward home. Without both, OAuthActivity opens. An unauthenticated user with both waits on the
 * authorized-entries LiveData instead.
 */
package com.elsavo.experience.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import com.angussystems.connect100peachtree.R
import app.env.switcher.ViewModelFactory
import com.elsavo.experience.ui.home.HomeActivity
import com.elsavo.experience.ui.oauth.OAuthActivity
import app.splash.SplashNavigationObserver
import app.splash.viewmodel.SplashViewModelFactory
import com.elsavo.sdk.common.models.general.Notification
import app.auth.prefs.AuthPrefs
import app.main.core.auth.storage.prefs.live.PreferenceLiveData
import app.extensions.observeLiveData
class SplashActivity : AppCompatActivity() {
    companion object {
        private const val NO_VALUE = 0
    }

    /**
     * Builds the factory only on first use. It yields null when no application is attached, and
     * the !! in the view-model producer below then throws.
     */
    private val appRepositoryLazy = lazy {
        application?.let {
            ViewModelFactory(it)
        }
    }

    /**
     * Resolved on first access, inside onCreate after super.onCreate, through the store that
     * ViewModelStoreSupplier returns.
     */
    val viewModel: SplashViewModelFactory by ViewModelLazy(
        SplashViewModelFactory::class,
        ViewModelStoreSupplier(this),
        { appRepositoryLazy.value!! }
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //save push data (if any) in shared prefs
        val pushNotificationFirstName: String? = intent?.extras?.getString("first_name")
        val pushNotificationLocationName: String? = intent?.extras?.getString("location_name")
        val pushNotificationAuthStatus: String? = intent?.extras?.getString("auth_status")
        val pushNotificationCategory: String? = intent?.extras?.getString("push_category")
        val pushNotificationBusinessSpaceName: String? = intent?.extras?.getString("business_space_name")
        val pushNotificationCommunityName: String? = intent?.extras?.getString("community_name")
        val pushNotificationCommunityAddress: String? = intent?.extras?.getString("community_address")
        val pushNotificationPostId: String? = intent?.extras?.getString("post_id")
        val pushNotificationCommunityId: String? = intent?.extras?.getString("community_id")
        val pushNotificationAuth: Boolean = viewModel.isAuthenticated()

        val incomingNotification: Notification = Notification(
            pushNotificationFirstName,
            pushNotificationLocationName,
            pushNotificationAuthStatus,
            pushNotificationCategory,
            pushNotificationBusinessSpaceName,
            pushNotificationCommunityName,
            pushNotificationCommunityAddress,
            pushNotificationPostId,
            pushNotificationCommunityId,
            pushNotificationAuth
        )
        // Written on every launch, including one without push extras, in which case all nine
        // strings are null.
        PreferenceLiveData<Notification>("pref_ola_app_notification_for_sp").writePreference(incomingNotification)

        //if not authenticated, observe the auth status before navigating
        val personPref: PreferenceLiveData<String>? = if (AuthPrefs.prefs.getLoginResponse() != null) PreferenceLiveData(
            "person_pref_key_for_sp") else null

        if (personPref != null && personPref.sharedPreferences.contains(personPref.key)) {
            //navigate back to home
            if (!viewModel.isAuthenticated()) {
                // Returns before finish, so the splash stays open while SplashNavigationObserver,
                // given this activity, reacts to the entries.
                observeLiveData(viewModel.getAuthorizedEntries(), this, SplashNavigationObserver(this))
                return
            } else navigateToHome()
        } else {
            //navigate to the OAuth page
            val intent: Intent = Intent(this, OAuthActivity::class.java)
            startActivity(intent)
        }
        // Reached after navigateToHome or after starting OAuthActivity.
        finish()
    }

    fun navigateToHome() {
        //forward the person auth push category to home
        val pushNotificationCategory: String? = intent?.extras?.getString("push_category")
        val intent: Intent = Intent(this, HomeActivity::class.java)
        // With CLEAR_TOP and SINGLE_TOP together, an existing HomeActivity in the task is reused.
        // Activities above it close, and it receives this intent through onNewIntent.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Only the "person_auth_status" category is forwarded. Any other category, or none, opens
        // home without the extra.
        if (pushNotificationCategory == "person_auth_status") {
            intent.putExtra("splash_to_home_push_category", "person_auth_status")
        }
        startActivity(intent)
   }
}
