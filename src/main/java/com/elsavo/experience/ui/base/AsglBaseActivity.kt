/*
 * Base activity that subclasses extend to share window styling, preference observers, broadcast
 * registration and a push-subscription sync. onCreate draws content under a transparent status
 * bar, installs the crash handler and observes the notification and update-timer preferences.
 * onResume seeds the update timer if it is absent, starts the foreground update check, and
 * registers connectivityReceiver and the refresh-token-expired observer. It then runs
 * syncPushSubscription depending on a stored version code. onPause undoes the receiver and
 * registry slot 3, so onResume and onPause must stay paired.
 */
package com.elsavo.experience.ui.base

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.location.LocationManager
import android.net.ConnectivityManager
import android.nfc.NfcAdapter
import android.os.Bundle
import android.transition.Slide
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import app.base.LongValueObserver
import app.base.NotificationObserver
import app.base.RefreshTokenExpiredObserver
import app.env.switcher.ViewModelFactory
import app.auth.prefs.AuthPrefs
import app.main.core.auth.storage.prefs.live.PreferenceLiveData
import app.global.AppGlobals
import app.global.CrashLogHandler
import app.global.PreferenceKeys
import app.livedata.LiveDataRegistry
import app.update.checkForAppUpdateInForeground
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.broadcasters.ConnectivityReceiver
import com.elsavo.sdk.common.models.general.Notification
import com.google.firebase.messaging.FirebaseMessaging
import androidx.appcompat.app.AppCompatActivity
import app.extensions.observeLiveData
/**
 * Subclasses must call super.onCreate before setContentView, because onCreate here requests a
 * window feature that Android only accepts before content is added.
 */
open class AsglBaseActivity : AppCompatActivity() {

    // for internet connectivity
    val connectivityReceiver = ConnectivityReceiver()

    @JvmField
    val logTag = "AsglBaseActivity"

    /**
     * Built on first access from the application; if application is null at that moment, the lazy
     * keeps null and every later read returns null.
     */
    val viewModelFactory: ViewModelFactory? by lazy {

        application?.let {

            ViewModelFactory(it)

        }

    }

    // viewModelFactory under the calls some Kotlin callers use; the JVM names keep clear of the
    // getters of viewModelFactory and of the subclasses' viewModel
    @JvmName("viewModelFactoryOf")
    fun getViewModel(): ViewModelFactory? = viewModelFactory

    @JvmName("viewModelFactoryFor")
    fun getViewModelFactory(): ViewModelFactory? = viewModelFactory
    @JvmField
    var selectedDate: String = ""
    @JvmField
    var selectedStartTime: String = ""
    @JvmField
    var selectedLocation: String = ""

    // the getter a Java caller uses beside the field
    fun getSelectedDate() = selectedDate

    fun clearPendingSelections() {
        selectedDate = ""
        selectedStartTime = ""
        selectedLocation = ""
    }

    companion object {

        const val NO_FLAGS = 0

        private const val VERSION_CODE_WITH_PUSH_NOTIFICATIONS_PREF = 64

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Window features and transitions are set before super.onCreate so they are in place
        // before any content view exists.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = Slide()
        window.exitTransition = Slide()

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        super.onCreate(savedInstanceState)

        // Replaces the process-wide handler on each onCreate of any subclass, so the most recently
        // created activity's handler is the one in effect.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashLogHandler(this,
                "4.19.0.3"
            )
        )

        val notificationPreference = PreferenceLiveData<Notification>("pref_ola_app_notification_for_sp")
        notificationPreference.observe(this,
            NotificationObserver(this)
        )

        val updateTimePreference = PreferenceLiveData<Long>("pref_ola_app_update_timer_for_sp")
        updateTimePreference.observe(
            this,
            LongValueObserver(this)
        )

    }

    /**
     * Turns on Firebase auto-init only when a login response is stored and the person key exists;
     * otherwise nothing changes, and auto-init is never turned off here.
     */
    fun syncPushSubscription() {

        val token = AuthPrefs.getLoginResponse()

        if (token != null) {

            val personIdPref = PreferenceLiveData<Any>("person_pref_key_for_sp")

            if (personIdPref.preferences.contains(personIdPref.key)) {

                // user is logged in
                FirebaseMessaging.getInstance().setAutoInitEnabled(true)

            }

        }

    }


    override fun onPause() {

        // Pairs with registerReceiver in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two must stay in step.
        unregisterReceiver(connectivityReceiver)

        LiveDataRegistry.unregister(3)

        Log.d(logTag, "Refresh token expired UNREGISTER")


        super.onPause()

    }

    override fun onResume() {

        super.onResume()

        // Seeds the update deadline only when none is stored, as now plus default_app_update_time
        // added as milliseconds, e.g. 1,000,000 plus 60,000 stores 1,060,000.
        val prefsListenerIsAppInForegroundStart: () -> Unit = {

            val updateTimePreference = PreferenceLiveData<Long>("pref_ola_app_update_timer_for_sp")

            if (!updateTimePreference.preferences.contains(updateTimePreference.key)) {

                val defaultUpdateTime = System.currentTimeMillis() + resources.getInteger(R.integer.default_app_update_time)
                PreferenceLiveData<Long>("pref_ola_app_update_timer_for_sp").writePreference(defaultUpdateTime)

            }

        }

        // AppUpdateTimerReset clears the same key this lambda seeds, so after it runs the lambda
        // would write a fresh deadline.
        val appUpdateTimerCallback = AppUpdateTimerReset

        checkForAppUpdateInForeground(this, prefsListenerIsAppInForegroundStart, appUpdateTimerCallback)

        // connectivity, location, Bluetooth and NFC state changes

        val intentFilter = IntentFilter()

        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)

        // Registered on every resume and removed in onPause, so these broadcasts reach the
        // receiver only while the activity is resumed.
        registerReceiver(connectivityReceiver, intentFilter)

        Log.d(logTag, "Refresh token expired REGISTERED")

        val expiredTokenObserver = RefreshTokenExpiredObserver(this)
        val expiredTokenLiveData = LiveDataRegistry.getLiveData(3) as LiveData<Boolean>
        observeLiveData(expiredTokenLiveData, this, expiredTokenObserver)

        // AppGlobals.appContext and PreferenceKeys.key must be set before any subclass resumes, or
        // these !! operators throw NullPointerException.
        val context = AppGlobals.appContext!!

        // A missing version code and one below the marker both lead to syncPushSubscription; e.g.
        // stored 63 syncs, while stored 64 or 70 does not.
        if (context.getSharedPreferences(PreferenceKeys.key!!, Context.MODE_PRIVATE).contains("version_code_pref_key_for_sp")) {

            val sharedPreferences = context.getSharedPreferences(PreferenceKeys.key!!, Context.MODE_PRIVATE)

            val versionCode: Int = if (sharedPreferences.contains("version_code_pref_key_for_sp")) {
                sharedPreferences.getInt(
                    "version_code_pref_key_for_sp",
                    -1
                )
            } else {
                -1
            }


            if (versionCode < VERSION_CODE_WITH_PUSH_NOTIFICATIONS_PREF) {

                syncPushSubscription()

            }

        } else {

            syncPushSubscription()

        }




        // Written after the check on every resume, so the next resume finds exactly the marker and
        // skips the sync; commit writes synchronously.
        val editor = context.getSharedPreferences(PreferenceKeys.key!!, Context.MODE_PRIVATE).edit()
        editor.putInt("version_code_pref_key_for_sp", VERSION_CODE_WITH_PUSH_NOTIFICATIONS_PREF)
        editor.commit()

    }

    /**
     * Sets a spacer's height to the system status_bar_height dimension looked up by name, or 0
     * when that id is not found; the view must carry LinearLayout.LayoutParams or the cast throws.
     */
    fun setStatusBarMockHeight(statusBarMocker: LinearLayout) {

        val statusBarMockerLarp = statusBarMocker.layoutParams as LinearLayout.LayoutParams
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarMockerLarp.height = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        statusBarMocker.layoutParams = statusBarMockerLarp

    }

    /**
     * Dark style clears the full-screen layout flag and paints the secondary status bar colour;
     * light style restores full-screen layout but keeps whatever statusBarColor was last set.
     */
    fun applyStatusBarStyle(isDark: Boolean) {

        if (isDark) {

            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window.statusBarColor = androidx.core.content.ContextCompat.getColor(this, R.color.secondary_status_bar_color)

        } else {

            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        }

    }

}
