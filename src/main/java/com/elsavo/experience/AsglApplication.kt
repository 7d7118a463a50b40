package com.elsavo.experience

import android.app.Application
import app.auth.prefs.AuthPrefs
import app.ble.connection.ScanConfigHolder
import app.broadcast.LorvoTorApi
import app.env.switcher.EnvironmentUrls
import app.global.AppGlobals
import app.global.PreferenceKeys
import com.angussystems.connect100peachtree.R
import com.hid.origo.OrigoKeysApiFactory
import com.hid.origo.OrigoLorvoTorImpl

/**
 * Sets the process-wide globals before any other class loads (HttpClientProvider, NetworkConfig
 * and AuthConstants read them in their static initialisers), seeds the app, auth and assessment
 * URLs on a fresh install and loads them, and hands out the mobile-keys API.
 */
class AsglApplication : Application(), OrigoKeysApiFactory {

    private val lorvoTorApi: LorvoTorApi by lazy { OrigoLorvoTorImpl(this) }

    private val scanSettings: ScanConfigHolder by lazy {
        ScanConfigHolder(ScanConfigHolder.ScanConfigBuilder(arrayOf()).builder.build())
    }

    override fun onCreate() {
        super.onCreate()
        AppGlobals.appContext = applicationContext
        PreferenceKeys.key = PREFERENCES_FILE
        // Stored URLs (the environment dialog's choice) win over the defaults.
        if (AuthPrefs.getAppUrl() == null) AuthPrefs.saveAppUrl(getString(R.string.default_app_url))
        if (AuthPrefs.readPref(this, PREFERENCES_FILE, "app_auth_url_pref_key_for_sp", String::class.java) == null) {
            AuthPrefs.saveAuthUrl(getString(R.string.default_auth_url))
        }
        if (AuthPrefs.getAssessmentUrl() == null) AuthPrefs.saveAssessmentUrl(getString(R.string.default_assessment_url))
        // The store page the update check reads (a setting, seeded from the resource)
        if (AuthPrefs.readPref(this, PREFERENCES_FILE, "play_store_url_pref_key_for_sp", String::class.java) == null) {
            AuthPrefs.writePref(this, PREFERENCES_FILE, "play_store_url_pref_key_for_sp", getString(R.string.play_store_url))
        }
        // The connectivity probe's address and the socket probe's host (settings, seeded from the resources)
        if (AuthPrefs.getConnectivityProbeUrl() == null) AuthPrefs.saveConnectivityProbeUrl(getString(R.string.connectivity_probe_url))
        if (AuthPrefs.getSocketProbeHost() == null) AuthPrefs.saveSocketProbeHost(getString(R.string.socket_probe_host))
        if (AuthPrefs.getHelpUrl() == null) AuthPrefs.saveHelpUrl(getString(R.string.help_url))
        EnvironmentUrls.initUrls()
    }

    override fun getLorvoTor(): LorvoTorApi = lorvoTorApi

    override fun getReaderSettings(): ScanConfigHolder = scanSettings

    companion object {
        const val PREFERENCES_FILE = "com.elsavo.experience.preferences"
    }
}
