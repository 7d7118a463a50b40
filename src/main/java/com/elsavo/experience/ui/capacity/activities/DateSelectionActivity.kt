/*
 * Hosts DateSelectionFragment in the fragment_container of activity_common; window setup,
 * observers and receivers come from AsglBaseActivity.
 */
package com.elsavo.experience.ui.capacity.activities

import android.os.Bundle
import com.elsavo.experience.ui.base.AsglBaseActivity
import app.capacity.reservation.DateSelectionFragment
import com.angussystems.connect100peachtree.R

class DateSelectionActivity : AsglBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_common)

        val fm = supportFragmentManager
        val fragment = DateSelectionFragment()

        val transaction = fm.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        // Back never pops this entry, because onBackPressed finishes the activity instead.
        transaction.addToBackStack(null)
        transaction.commit()

    }

    override fun onBackPressed() {
        finish()
    }

}
