/*
 * Opens the request-creation flow by hosting CreateRequestFragment. Leaving by back discards the
 * shared prefill data in CreateNewWorRequestObject before finishing.
 */
package com.elsavo.experience.ui.request.create

import android.os.Bundle
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import app.experience.request.create.callbacks.CreateRequestFragment

class CreateWoRequestActivity : AsglBaseActivity() {

    override fun onBackPressed() {
        // Cleared before finish so that a later launch of this flow does not start with values
        // left over from this one.
        CreateNewWorRequestObject.clearPrefillData()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyle(true)
        setContentView(R.layout.activity_common)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, CreateRequestFragment())
            .addToBackStack(null)
            .commit()
    }
}
