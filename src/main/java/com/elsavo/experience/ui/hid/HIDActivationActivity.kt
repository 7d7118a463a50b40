/*
 * Hosts the HID activation flow in a single fragment container and implements Session by exposing
 * the key API and reader settings. The application must implement OrigoKeysApiFactory, which
 * supplies both. A fresh launch shows the activation fragment, or the keys list when the title_hid
 * extra is true. reset() swaps back to activation and close() shows the success dialog. Dismissing
 * that dialog finishes the activity with RESULT_OK.
 */
package com.elsavo.experience.ui.hid

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ble.connection.ScanConfigHolder
import app.broadcast.LorvoTorApi
import app.lorvotor.Session
import app.ui.binding.HIDActivationBinding
import app.ui.dialog.HidSuccessDialog
import app.ui.fragment.HidActivationFragment
import app.ui.fragment.HidKeysListFragment
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import com.hid.origo.OrigoKeysApiFactory
import com.hid.origo.api.OrigoLorvoTorException

class HIDActivationActivity : AsglBaseActivity(), Session, HidSuccessDialog.HidSuccessListener {

    private var currentFragment: Fragment? = null

    private lateinit var lorvoTorApiFactory: OrigoKeysApiFactory

    private lateinit var lorvoTor: LorvoTorApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataBinding = DataBindingUtil.setContentView<HIDActivationBinding>(
            this, R.layout.activity_hid_activation_code
        )

        // A ClassCastException is thrown here if the application class does not implement
        // OrigoKeysApiFactory.
        lorvoTorApiFactory = application as OrigoKeysApiFactory
        lorvoTor = lorvoTorApiFactory.lorvoTor

        // After recreation the fragment manager restores the shown fragment, so none is added and
        // currentFragment stays null.
        if (savedInstanceState == null) {
            currentFragment = HidActivationFragment()
            showFragment(currentFragment!!)
        }

        val intent = intent
        val isTitleHID = intent.getBooleanExtra("title_hid", false)
        // This check runs on recreation too, so with the extra set the restored fragment is
        // replaced by a new keys list. On a fresh launch both replace calls queue up and the keys
        // list, committed last, is what shows.
        if (isTitleHID) {
            currentFragment = HidKeysListFragment()
            showFragment(currentFragment!!)
        }

    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        finish()
    }

    override fun getLorvoTor(): LorvoTorApi {
        return lorvoTorApiFactory.lorvoTor
    }

    override fun getReaderSettings(): ScanConfigHolder {
        return lorvoTorApiFactory.readerSettings
    }
    private fun showFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        // commit() applies the replace asynchronously, and it throws IllegalStateException if the
        // activity state has already been saved.
        transaction.commit()
    }

    /**
     * An OrigoLorvoTorException is reported as false instead of propagating.
     */
    override fun isValid(): Boolean {
        return try {
            lorvoTor.isEndpointSetupComplete
        } catch (e: OrigoLorvoTorException) {
            false
        }
    }

    override fun reset() {
        currentFragment = HidActivationFragment()
        showFragment(currentFragment!!)
    }

    override fun close() {
        val dialog = HidSuccessDialog()
        // The tag identifies this dialog inside the fragment manager.
        dialog.show(supportFragmentManager, "com.elsavo.experience.ui.home.dialog.affiliation.success")
    }

    override fun onDismissed() {
        // The result carries no extras; only RESULT_OK tells the caller activation finished.
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }
}
