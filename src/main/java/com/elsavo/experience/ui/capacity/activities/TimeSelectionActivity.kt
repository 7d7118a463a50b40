/*
 * Reads reservation details from the launching Intent and passes them into TimeSelectionFragment's
 * constructor, shown in the activity_common container over AsglBaseActivity's setup; Back finishes
 * the activity.
 */
package com.elsavo.experience.ui.capacity.activities

import android.os.Bundle
import com.elsavo.experience.ui.base.AsglBaseActivity
import app.capacity.reservation.TimeSelectionFragment
import com.angussystems.connect100peachtree.R

class TimeSelectionActivity : AsglBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_common)

        val bundle = intent
        // An absent string extra arrives as null and is passed on to the fragment as null; a
        // missing reserve_location_hours defaults to false.
        val startTime = bundle.getStringExtra("reserve_start_time")
        val endTime = bundle.getStringExtra("reserve_end_time")
        val hours = bundle.getBooleanExtra("reserve_location_hours", false)
        val fullyBooked = bundle.getStringExtra("reserve_fully_booked")
        val locationName = bundle.getStringExtra("reserve_location_name")

        val fm = supportFragmentManager
        val fragment = TimeSelectionFragment(startTime, endTime, hours, fullyBooked, locationName)

        val transaction = fm.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()

    }

    override fun onBackPressed() {
        finish()
    }

}
