/*
 * Turns system broadcasts about network, location providers, Bluetooth and NFC state, plus one
 * custom alarm action, into posts on LiveDataRegistry or into cleanup of stored preferences. For a
 * network change it looks for a cellular, Ethernet or Wi-Fi transport. When one is found it starts
 * isInternetAvailable on an IO coroutine and posts nothing itself; otherwise
 * notifyConnectionChanged posts false. The alarm branch holds a partial wake lock while it clears
 * the stored QR code and screening status. It also removes one person's entries from two stored
 * lists, which it reads by registering forever-observers.
 */
package com.elsavo.experience.broadcasters

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.nfc.NfcAdapter
import android.os.PowerManager

import kotlinx.coroutines.CoroutineScope

import com.elsavo.sdk.common.models.experience.response.qrcode.PersonEntryCode
import com.elsavo.sdk.common.models.onescreen.response.AssessmentStatus

import app.network.AssessmentResultObserver
import app.network.isInternetAvailable
import app.network.QrCodeResultObserver
import app.network.RequestCounter
import app.livedata.LiveDataRegistry
import app.main.core.auth.storage.prefs.live.PreferenceLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Notifies other views when connection changed.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    companion object {
        const val defaultState = 0
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Both parameters are nullable, and a null context or intent returns before anything is
        // posted.
        context ?: return
        intent ?: return

        when (intent.action) {
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

                // Null capabilities, as when there is no active network, count as disconnected. So
                // does a network that has none of these three transports, such as one with only
                // VPN or Bluetooth transport.
                val isConnected = networkCapabilities != null && (
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))

                // Only the disconnected case notifies listeners directly here. The connected case
                // leaves all further work to isInternetAvailable on a background coroutine.
                if (isConnected)
                    CoroutineScope(Dispatchers.IO).launch { isInternetAvailable() }
                else
                    notifyConnectionChanged(isConnected)
            }
            LocationManager.PROVIDERS_CHANGED_ACTION -> {
                if (intent.action != LocationManager.PROVIDERS_CHANGED_ACTION) return

                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

                LiveDataRegistry.post(15, true)
            }
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // A missing extra defaults to -1, and the raw state is stored in
                // RequestCounter.count before any filtering, including the turning-on and
                // turning-off values.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1).also {
                    RequestCounter.count = it
                }

                // Only the settled STATE_ON and STATE_OFF values post, so STATE_TURNING_ON,
                // STATE_TURNING_OFF and -1 return here.
                if (state != BluetoothAdapter.STATE_ON && state != BluetoothAdapter.STATE_OFF) return

                LiveDataRegistry.post(14, true)
            }
            NfcAdapter.ACTION_ADAPTER_STATE_CHANGED -> {
                val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(context)
                // A device without NFC has no adapter and posts nothing.
                if (nfcAdapter == null) {
                    return
                }
                LiveDataRegistry.post(17, true)
            }
            "com.angussystems.connect100peachtree.ALARM_MANAGER" -> {
                // A missing extra gives null, and then the loops below match only entries whose
                // personId is null.
                val personId = intent.getStringExtra("com.angussystems.connect100peachtree.alarm.manager.person.id")

                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.example.app:POWER_MANAGER")

                // The partial wake lock keeps the CPU running through the whole cleanup, and it is
                // released at the end of this block.
                synchronized(this) {
                    wakeLock.acquire()

                    // Delete QR code and screening form status.
                    PreferenceLiveData<Any>("qr_code_pref_key_for_sp").clearPreference()
                    PreferenceLiveData<Any>("screening_form_status_pref_key_for_sp").clearPreference()

                    // Delete screening form data.
                    val assessmentList = ArrayList<AssessmentStatus>()
                    val qrcodeList = ArrayList<PersonEntryCode>()

                    val assessmentResultObserver = AssessmentResultObserver(assessmentList)
                    val assessmentQrCodeListObserver = QrCodeResultObserver(qrcodeList)

                    val assessmentPreference = PreferenceLiveData<Any>("pref_assessment_result_minor_and_guardian")
                    val assessmentQrCodeListPreference = PreferenceLiveData<Any>("pref_ola_app_qr_code_list_for_sp")

                    // Delete minor's & guardian's assessment of personId passed to this broadcaster.
                    assessmentPreference.observeForever(assessmentResultObserver)
                    assessmentQrCodeListPreference.observeForever(assessmentQrCodeListObserver)

                    // The loop walks a copy, so removing from assessmentList inside it is allowed.
                    // Each match rewrites the preference with what remains. For example, three
                    // entries with two matches give two writes, and the last write holds one
                    // entry.
                    for (assessment in assessmentList.toList()) {
                        if (assessment.personId == personId) {
                            // If assessment list contains personId , delete that assessment and assign remaining list back to preference.
                            assessmentList.remove(assessment)
                            PreferenceLiveData<Any>("pref_assessment_result_minor_and_guardian").writePreference(assessmentList)
                        }

                        assessmentPreference.removeObserver(assessmentResultObserver)
                    }

                    // The QR code list is handled the same way: a copy is iterated, and the
                    // preference is rewritten after each matching removal.
                    for (qrcode in qrcodeList.toList()) {
                        if (qrcode.personId == personId) {
                            // If QR code list contains personId , delete that QR code and assign remaining list back to preference.
                            qrcodeList.remove(qrcode)
                            PreferenceLiveData<Any>("pref_ola_app_qr_code_list_for_sp").writePreference(qrcodeList)
                        }

                        assessmentQrCodeListPreference.removeObserver(assessmentQrCodeListObserver)
                    }

                    wakeLock.release()
                }
            }
        }
    }

    /**
     * Posts the same connection flag to four registry keys in a fixed order. In this class it is
     * called only with false.
     */
    fun notifyConnectionChanged(isConnected: Boolean) {
        LiveDataRegistry.post(1, isConnected)
        LiveDataRegistry.post(2, isConnected)
        LiveDataRegistry.post(1001, isConnected)
        LiveDataRegistry.post(1000, isConnected)
    }
}
