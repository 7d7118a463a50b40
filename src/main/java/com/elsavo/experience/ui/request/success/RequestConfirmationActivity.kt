/*
 * Confirmation screen that inflates activity_confirmation_request. Its primary, secondary and
 * tertiary buttons get back, home and done listeners, each holding this activity.
 */
package com.elsavo.experience.ui.request.success

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import app.ui.binding.DialogButtonsBinding
import app.request.confirmation.BackClickListener
import app.request.confirmation.DoneClickListener
import app.request.confirmation.HomeClickListener

class RequestConfirmationActivity: AsglBaseActivity() {
    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Assigned only in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogButtonsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyle(true)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirmation_request)
        // Each listener receives the activity itself, not the binding.
        binding.primaryButton.setOnClickListener(BackClickListener(this))
        binding.secondaryButton.setOnClickListener(HomeClickListener(this))
        binding.tertiaryButton.setOnClickListener(DoneClickListener(this))
    }
}
