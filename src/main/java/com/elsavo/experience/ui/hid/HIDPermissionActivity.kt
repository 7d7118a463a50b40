/*
 * Lets the user turn on location, Bluetooth and NFC before HID activation, with one switch for
 * each. Every onResume first detaches the switch listeners, then registers registry observers and
 * syncs each switch to the device state. Only then are the listeners attached again, so the switch
 * writes made during syncing do not fire them. updateSnackbarData stores a JSON list of satisfied
 * conditions in shared preferences and decides whether the activate button is enabled. Results
 * from other screens either refresh that data or finish this activity.
 */
package com.elsavo.experience.ui.hid

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.HidPermissionBinding
import app.global.AppGlobals
import app.global.PreferenceKeys
import app.livedata.LiveDataRegistry
import app.hid.ui.ActivationClickListener
import app.hid.ui.BluetoothToggleListener
import app.hid.ui.HelpClickListener
import app.hid.ui.HidBindingResetObserver
import app.hid.ui.HidPermissionObserver
import app.hid.ui.LocationToggleListener
import app.hid.ui.NfcPermissionResetObserver
import app.hid.ui.NfcSettingsToggleListener
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import com.google.gson.Gson

class HIDPermissionActivity : AsglBaseActivity() {

    lateinit var binding: HidPermissionBinding
    var isLocationEnabled = false
    var isBluetoothEnabled = false
    var isNfcEnabled = false
    lateinit var mBluetoothAdapter: BluetoothAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hid_permission)

        binding.requestToolbarLayout.navigationButton.visibility = View.VISIBLE
        binding.requestToolbarLayout.titleText.text = getString(R.string.hid_title)

        binding.requestToolbarLayout.navigationButton.setOnClickListener(
            HelpClickListener(
                this
            )
        )
        setStatusBarMockHeight(binding.statusBackgroundMocker)
        binding.statusBackgroundMocker.visibility = View.VISIBLE
    }

    /**
     * Despite the name this returns whether NFC is enabled, and it returns false when the device
     * has no NFC adapter at all.
     */
    fun isNfcAvailable(context: Context): Boolean =
        if (NfcAdapter.getDefaultAdapter(context) != null) {
            NfcAdapter.getDefaultAdapter(context).isEnabled
        } else false

    override fun onResume() {
        super.onResume()
        //disable listeners
        binding.permissionLayout.locationSwitch.setOnCheckedChangeListener(null)
        binding.permissionLayout.nfcSwitch.setOnCheckedChangeListener(null)
        binding.permissionLayout.bluetoothSwitch.setOnCheckedChangeListener(null)
        // Each observer is tied to this activity as lifecycle owner, and each resume creates fresh
        // instances for the three registry keys.
        LiveDataRegistry.observe(
            14,
            this,
            HidPermissionObserver(this)
        )
        LiveDataRegistry.observe(
            17,
            this,
            NfcPermissionResetObserver(this)
        )

        LiveDataRegistry.observe(
            15,
            this,
            HidBindingResetObserver(this)
        )
        // Each update method also calls updateSnackbarData, so the stored list and button state
        // are recomputed several times per resume.
        updateLocationToggle()
        updateBluetoothToggle()
        // Here the flag means only that NFC hardware exists; updateNfcToggle then overwrites it
        // with the enabled state. For example, a device with NFC switched off shows the section,
        // then has the flag reset to false and the switch unchecked.
        isNfcEnabled =
            NfcAdapter.getDefaultAdapter(this) != null
        if (isNfcEnabled) {
            setNfcSectionVisible(true)
        } else {
            if (!isNfcEnabled) {
                setNfcSectionVisible(false)
            }
        }
        if (isNfcEnabled) {
            updateNfcToggle()
        }
        // The Bluetooth listener goes back on only after updateBluetoothToggle has set the switch.
        binding.permissionLayout.bluetoothSwitch.setOnCheckedChangeListener(
            BluetoothToggleListener(this)
        )

        //bind listeners
        bindLocationSwitch()
        bindNfcSwitch()
        updateSnackbarData()
        binding.permissionLayout.activateButton.setOnClickListener(
            ActivationClickListener(
                this
            )
        )
    }

    fun updateBluetoothToggle() {
        isBluetoothEnabled = isBluetoothOn
        if (isBluetoothEnabled) {
            // Only the off branch touches isEnabled; when Bluetooth is on, the switch's enabled
            // state is left as it was.
            binding.permissionLayout.bluetoothSwitch.isChecked = true
        } else if (!isBluetoothEnabled) {
            binding.permissionLayout.bluetoothSwitch.isChecked = false
            binding.permissionLayout.bluetoothSwitch.isEnabled = true
        }
        updateSnackbarData()
    }

    fun updateSnackbarData() {
        // Code 0 needs location permission, location service and Bluetooth together, code 1
        // Bluetooth alone, and code 2 enabled NFC. For example, Bluetooth on, no location
        // permission and NFC off store "[1]".
        val statusArray = ArrayList<Int>()
        if (hasLocationPermission() && isLocationServiceEnabled(this) && isBluetoothOn) {
            statusArray.add(0)
        }
        if (isBluetoothOn) {
            statusArray.add(1)
        }
        if (isNfcAvailable(this)) {
            statusArray.add(2)
        }
        // store the status list as JSON in the shared preferences
        val context = AppGlobals.appContext!!
        val prefKey = PreferenceKeys.key!!
        val json = Gson().toJson(statusArray)
        val editor = context.getSharedPreferences(prefKey, Context.MODE_PRIVATE).edit()
        editor.putString("snackbar_sp", json)
        // commit() writes synchronously on the calling thread, here the main thread, before
        // returning.
        editor.commit()
        // Since && binds tighter than ||, this is true when permission, location service and
        // Bluetooth all hold, or NFC is on with Bluetooth off, or NFC is on with permission and
        // location service. For example, NFC on, Bluetooth on and no permission gives false.
        binding.permissionLayout.activateButton.isEnabled =
            hasLocationPermission() && isBluetoothOn && isLocationServiceEnabled(this) ||
                hasLocationPermission() && isNfcAvailable(this)
                && isBluetoothOn && isLocationServiceEnabled(this) || isNfcAvailable(this) &&
                !isBluetoothOn || isNfcAvailable(this) && hasLocationPermission() && isLocationServiceEnabled(
                this
            )
    }

    fun updateLocationToggle() {
        isLocationEnabled =
            isLocationServiceEnabled(this)
        // The switch shows on only when the location service is on and permission is granted,
        // while isLocationEnabled keeps just the service state.
        val isLocationOn = isLocationEnabled && hasLocationPermission()
        if (isLocationOn) {
            binding.permissionLayout.locationSwitch.isChecked = true
        } else if (!isLocationOn) {
            binding.permissionLayout.locationSwitch.isChecked = false
        }
        updateSnackbarData()
    }

    fun updateNfcToggle() {
        isNfcEnabled = isNfcAvailable(this)
        if (isNfcEnabled) {
            binding.permissionLayout.nfcSwitch.isChecked = true
        } else if (!isNfcEnabled) {
            binding.permissionLayout.nfcSwitch.isChecked = false
        }
        updateSnackbarData()
    }

    fun setNfcSectionVisible(show: Boolean) {
        binding.permissionLayout.nfcLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.permissionLayout.nfcDivider.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun bindLocationSwitch() {
        binding.permissionLayout.locationSwitch.setOnCheckedChangeListener(
            LocationToggleListener(this))
    }

    fun bindNfcSwitch() {
        binding.permissionLayout.nfcSwitch.setOnCheckedChangeListener(
            NfcSettingsToggleListener(this))
    }


    /**
     * Checks that the user has granted location permissions to the app.
     *
     * @return True if the required permissions have been granted.
     */
    fun hasLocationPermission(): Boolean {
        // Either coarse or fine location permission on its own is enough.
        return if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACCESS_FINE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
        ) true else false
    }

    /**
     * Checks if bluetooth adapter is enabled
     *
     * @return true if bluetooth is enabled
     */
    private val isBluetoothOn: Boolean
        private get() {
            // The adapter is fetched again on every read. On a device without Bluetooth,
            // getDefaultAdapter returns null and Bluetooth reads as off.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return false
            return mBluetoothAdapter.isEnabled
        }

    /**
     * Check from context if location service is enabled or not
     *
     * @param context the [Context] used to get the location service
     */
     fun isLocationServiceEnabled(context: Context): Boolean {
        // LocationManagerCompat reads the device-wide location setting, not one particular
        // provider.
        val manager = context.getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager
        //check if any position provider is enable
        return LocationManagerCompat.isLocationEnabled(manager)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 refreshes the stored data whatever the result code; request 2 finishes this
        // screen only on RESULT_OK; any other request gets only the superclass handling.
        if (requestCode ==
            1
        ) {
            updateSnackbarData()
        } else if (requestCode ==
            2
            && resultCode == RESULT_OK
        ) {
            finish()
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
