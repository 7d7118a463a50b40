/*
 * Shows the HID help screen: a titled toolbar whose navigation button is made visible and handed
 * to HelpButtonClickListener, plus a placeholder view standing behind the status bar.
 */
package com.elsavo.experience.ui.hid

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.ImageStatusBinding
import app.hid.ui.HelpButtonClickListener
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity

class HIDHelpActivity : AsglBaseActivity() {

    private lateinit var binding: ImageStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_hid)

        binding.requestToolbarLayout.navigationButton.visibility = View.VISIBLE
        binding.requestToolbarLayout.titleText.text = getString(R.string.hid_help_screen_title)
        // The placeholder is sized to the status bar height before it is made visible, so content
        // starts below it.
        setStatusBarMockHeight(binding.statusBackgroundMocker)
        binding.statusBackgroundMocker.visibility = View.VISIBLE

//click listeners
        binding.requestToolbarLayout.navigationButton.setOnClickListener(HelpButtonClickListener(this))
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
