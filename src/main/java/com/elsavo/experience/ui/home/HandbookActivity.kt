/*
 * Shows the handbook in an expandable list under a toolbar with a back button. Clicks on the back
 * button, groups and children go to listener objects that take this activity. A handbook observer
 * is registered in the registry under key 2 in onCreate and onResume, and removed in onPause. The
 * visibility helpers let outside code switch between the content view and its placeholder, and
 * show or hide the error view.
 */
package com.elsavo.experience.ui.home

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.livedata.LiveDataRegistry
import app.ui.binding.HandbookBase
import app.assessment.HandbookBackClickListener
import app.assessment.HandbookChildClickListener
import app.assessment.HandbookGroupClickListener
import app.assessment.HandbookLiveDataObserver
import app.adapters.HandbookAdapter
import app.service.portal.HandbookViewModel
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity

class HandbookActivity : AsglBaseActivity() {

    companion object {
        const val DEFAULT_INT = 0
    }
    /**
     * The factory must be non-null when the view model is first read, because the !! throws
     * otherwise.
     */
    private val viewModel3: HandbookViewModel by ViewModelLazy(
        HandbookViewModel::class,
        { viewModelStore },
        { viewModelFactory!! }
    )
    lateinit var binding: HandbookBase
    lateinit var handbookAdapter: HandbookAdapter

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        // finish() closes the screen even if a dispatcher callback handles the back press without
        // closing it.
        finish()
    }

    public override fun onPause() {
        toggleBackHandler(false)
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        toggleBackHandler(true)
    }

    /**
     * Registers the handbook observer with the registry, or removes it again.
     *
     * @param doCheck Whether to register or remove the observer
     */
    fun toggleBackHandler(doCheck: Boolean) {
        if (doCheck) {
            // Key 2 must match the key passed to unregister below, or the observer would stay
            // registered.
            LiveDataRegistry.observe(
                2,
                this,
                HandbookLiveDataObserver(this)
            )
        } else {
            LiveDataRegistry.unregister(2)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyle(true)
        // The binding must be set before any use of the toolbar, the list or the visibility
        // helpers, because reading a lateinit property earlier throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_handbook)
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.backButton.setOnClickListener(HandbookBackClickListener(this))
        binding.toolbar.titleText.text = getString(R.string.title_handbook)
        handbookAdapter = HandbookAdapter(this)
        toggleBackHandler(true)
        binding.handbookList.setOnGroupClickListener(HandbookGroupClickListener(this))
        binding.handbookList.setOnChildClickListener(HandbookChildClickListener(this))
    }
    /**
     * Read-only access to the lazily created view model.
     */
    val viewModel: HandbookViewModel
        get() {
            return viewModel3
        }

    fun setContentVisibility(visible: Boolean) {
        // The content view and the placeholder always take opposite visibility states.
        binding.contentView.visibility = viewModel.visibilityOrGone(visible)
        binding.placeholderView.visibility = viewModel.visibilityOrGone(!visible)
    }

    fun setErrorVisible(shouldShow: Boolean) {
        binding.errorView.visibility = viewModel.visibilityOrGone(shouldShow)
    }
}
