/*
 * Hosts one screen per launch, chosen by the NAVIGATION name in the "title_webview" extra.
 * onCreate maps that name to a fragment and reads extra intent values for the scan,
 * minor-selection and business-selection screens. It commits the fragment into fragment_container
 * on the back stack, but only on first creation. onBackPressed first lets the dispatcher handle
 * back, then finishes the activity for the listed names, so leaving a screen closes the activity.
 */
package com.elsavo.experience.ui

import android.os.Bundle

import androidx.fragment.app.commit

import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import com.elsavo.experience.utils.enums.NAVIGATION

import app.affiliation.selection.BusinessSelectionFragment
import app.base.BaseNetworkFragment
import app.directory.listeners.DirectoryFragment
import app.home.AddMinorFragment
import app.home.BuildingDetailFragment
import app.home.MinorSelectionFragment
import app.home.ResultsFragment
import app.home.PortalFragment
import app.request.list.RequestListFragment
import app.location.change.LocationFragment
import app.scan.ScanFragment

/**
 * This Activity swaps in different Fragments based on which 'title_webview' KEY queried.
 */
class NavigationActivity : AsglBaseActivity() {

    @JvmField
    var navigationKey: String? = null

    override fun onBackPressed() {
        // The dispatcher runs first, so the backStackEntryCount checked for business selection is
        // the count after the pop.
        onBackPressedDispatcher.onBackPressed()

        // For these screens the activity finishes after the back handler runs, so back leaves
        // the activity instead of an empty one (business selection: once its first screen pops).
        if (navigationKey == NAVIGATION.MINOR_SELECTION.name
                || navigationKey == NAVIGATION.SCAN.name
                || navigationKey == NAVIGATION.ADD_MINOR.name
                || navigationKey == NAVIGATION.BUILDING.name
                || navigationKey == NAVIGATION.REQUEST_LIST.name
                || navigationKey == NAVIGATION.DIRECTORY.name
                || navigationKey == NAVIGATION.LOCATION_CHANGE.name
                || navigationKey == NAVIGATION.NEW_USER_LIST.name
                || (navigationKey == NAVIGATION.BUSINESS_SELECTION.name && supportFragmentManager.backStackEntryCount == 0)
                || navigationKey == NAVIGATION.QRCODE.name) {
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common)

        // A missing extra leaves this null, and then no branch below matches.
        navigationKey = intent.getStringExtra("title_webview")

        val fragment: BaseNetworkFragment = when {
            navigationKey == NAVIGATION.REQUEST_LIST.name -> {
                RequestListFragment(true)
            }
            navigationKey == NAVIGATION.BUILDING.name -> {
                BuildingDetailFragment(true)
            }
            navigationKey == NAVIGATION.ADD_MINOR.name -> {
                AddMinorFragment()
            }
            navigationKey == NAVIGATION.DIRECTORY.name -> {
                DirectoryFragment()
            }
            navigationKey == NAVIGATION.LOCATION_CHANGE.name -> {
                LocationFragment()
            }
            navigationKey == NAVIGATION.NEW_USER_LIST.name -> {
                PortalFragment()
            }
            navigationKey == NAVIGATION.SCAN.name -> {
                // A missing person id becomes an empty string rather than null.
                val personId = intent.getStringExtra("pass_person_id_for_assessment") ?: ""
                ScanFragment(personId)
            }
            navigationKey == NAVIGATION.MINOR_SELECTION.name -> {
                // This local shadows the property. It is the target page handed to
                // MinorSelectionFragment, not the activity's own key.
                val navigationKey = intent.getStringExtra("navigate_to_page") ?: ""
                MinorSelectionFragment(navigationKey)
            }
            navigationKey == NAVIGATION.QRCODE.name -> {
                ResultsFragment()
            }
            navigationKey == NAVIGATION.BUSINESS_SELECTION.name -> {
                val isFirstBusiness = intent.getBooleanExtra("is_first_business", false)
                BusinessSelectionFragment(isFirstBusiness)
            }
            else -> {
                // An unknown or absent name stops creation, with the name in the message, for
                // example "null fragment not found."
                throw IllegalStateException("$navigationKey fragment not found.")
            }
        }

        // On recreation the fragment manager restores the existing fragment, so the new one built
        // above is discarded. Because the transaction is added to the back stack, the first back
        // press pops it, and onBackPressed then finishes the activity for the listed names.
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace(R.id.fragment_container, fragment)

            addToBackStack(null)
        }
    }
}
