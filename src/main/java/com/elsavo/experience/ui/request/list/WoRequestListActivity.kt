/*
 * Hosts RequestListFragment, constructed with true, in the common container. Back finishes the
 * activity rather than popping that single back-stack entry.
 */
package com.elsavo.experience.ui.request.list

import android.os.Bundle
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import app.request.list.RequestListFragment

class WoRequestListActivity : AsglBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, RequestListFragment(true))
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed() {
        this.finish()
    }
}
