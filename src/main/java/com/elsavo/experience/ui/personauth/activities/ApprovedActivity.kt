/*
 * Hosts ApprovedPersonsFragment in the common container, passing it the "person_or_community"
 * extra, which is false when the extra is absent.
 */
package com.elsavo.experience.ui.personauth.activities

import android.os.Bundle
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import app.approvals.view.ApprovedPersonsFragment

class ApprovedActivity : AsglBaseActivity()  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common)
        val isCommunity = intent.getBooleanExtra("person_or_community", false)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, ApprovedPersonsFragment(isCommunity))
            .addToBackStack(null)
            .commit()
    }

    /**
     * Finishes at once instead of letting default back handling pop the fragment entry added in
     * onCreate, which would leave the container empty.
     */
    override fun onBackPressed() {
        finish()
    }
}
