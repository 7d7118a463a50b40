/*
 * Shows RequestDetailsFragment for the key passed in the "WORKORDER_REF_KEY" extra, and finishes
 * on back instead of popping that fragment.
 */
package com.elsavo.experience.ui.request.details

import android.os.Bundle
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import app.request.details.RequestDetailsFragment

class WoRequestDetailActivity : AsglBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyle(true)
        setContentView(R.layout.activity_common)
        // A missing extra falls back to an empty string, so the fragment always receives a
        // non-null key.
        val refKey: String = intent.getStringExtra("WORKORDER_REF_KEY")?:""
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, RequestDetailsFragment(refKey))
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed() {
        finish()
    }
}
