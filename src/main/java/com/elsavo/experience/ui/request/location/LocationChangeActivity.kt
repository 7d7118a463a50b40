/*
 * Hosts LocationFragment in the common container. Back clears the prefill data in
 * CreateNewWorRequestObject, the same object that CreateWoRequestActivity clears, and then
 * finishes.
 */
package com.elsavo.experience.ui.request.location

import android.os.Bundle
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import app.location.change.LocationFragment
import com.elsavo.experience.ui.request.create.CreateNewWorRequestObject

class LocationChangeActivity : AsglBaseActivity() {

    override fun onBackPressed() {
        // This activity clears the prefill data only on back.
        CreateNewWorRequestObject.clearPrefillData()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyle(true)
        setContentView(R.layout.activity_common)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, LocationFragment())
            .addToBackStack(null)
            .commit()
    }
}
