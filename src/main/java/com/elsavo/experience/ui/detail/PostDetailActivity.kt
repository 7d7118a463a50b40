/*
 * Shows a post's detail screen and leaves its visibility state for other code to drive. onCreate
 * sets the layout, configures the toolbar, reads the post id from the intent and initializes the
 * DirectoryViewModel. It then hides and disables the three action buttons and the toolbar action
 * button, and hands the activity itself to the going, not-going and maybe click listeners.
 * Afterwards, updateContentVisibility, updateEmptyState and styleButton change the screen. On
 * every resume a connectivity observer is attached again to a network-state LiveData.
 */
package com.elsavo.experience.ui.detail

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.ui.binding.PostDetailBinding
import app.env.switcher.NetworkStateCallback
import app.post.detail.BackClickListener
import app.post.detail.ConnectivityObserver
import app.post.detail.GoingClickListener
import app.post.detail.MaybeClickListener
import app.post.detail.NotGoingClickListener
import app.directory.setup.DirectoryViewModel
import app.home.ImageSliderController
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import com.elsavo.experience.utils.enums.ITEM_TYPE
import com.google.android.material.button.MaterialButton

class PostDetailActivity : AsglBaseActivity(), ImageSliderController.CarouselListener {

    /**
     * Set once in onCreate; reading it, or binding, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: PostDetailBinding

    // dataBinding under the name this class's own code uses
    var binding: PostDetailBinding
        get() = dataBinding
        set(value) { dataBinding = value }

    @JvmField var isGoing = false
    @JvmField var isNotGoing = false
    @JvmField var isMaybe = false
    @JvmField
    var postId: String? = null
    @JvmField
    var isEvent = false
    /**
     * The lambda supplies the factory that viewModels uses. The model is created on first access,
     * which is the initialize() call in onCreate. A null from getViewModel() throws
     * NullPointerException at that point.
     */
    private val viewModel2: DirectoryViewModel by viewModels{
        getViewModel()!!
    }

    // viewModel2 under the name the Java listeners use
    val viewModel: DirectoryViewModel
        get() = viewModel2

    /**
     * Registered back callbacks run first, and finish() then closes the activity even if one of
     * them consumed the press.
     */
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyle(true)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_detail)
        binding.toolbarLayout.actionButton.setImageDrawable(getDrawable(R.drawable.ic_location_btn))
        binding.toolbarLayout.actionButton.isEnabled = false
        binding.toolbarLayout.navigationButton.visibility = View.VISIBLE
        binding.toolbarLayout.navigationButton.setImageDrawable(getDrawable(R.drawable.ic_arrow_back_btn))
        binding.toolbarLayout.navigationButton.setOnClickListener(BackClickListener(this))
        val intent = intent
        // postId stays null when the intent carries no post_id extra.
        postId = intent?.getStringExtra("post_id")

        viewModel2.initialize()

        //hide all layout
        dataBinding.primaryActionButton.visibility = View.INVISIBLE
        dataBinding.secondaryActionButton.visibility = View.INVISIBLE
        dataBinding.tertiaryActionButton.visibility = View.INVISIBLE
        // The toolbar action button, given its icon above, starts both disabled and hidden.
        binding.toolbarLayout.actionButton.visibility = View.INVISIBLE
        if ("".equals(ITEM_TYPE.Event.type, false)) {
            isEvent = true
            // updateEmptyState later overwrites eventLayout's visibility from its own flag,
            // whatever isEvent holds.
            binding.eventLayout.visibility = View.VISIBLE
        } else {
            binding.eventLayout.visibility = View.GONE
        }

        //click listeners
        binding.goingButton.setOnClickListener(GoingClickListener(this))
        binding.notGoingButton.setOnClickListener(NotGoingClickListener(this))
        binding.maybeButton.setOnClickListener(MaybeClickListener(this))

        //disable button initially
        dataBinding.secondaryActionButton.isEnabled = false
        dataBinding.tertiaryActionButton.isEnabled = false
        dataBinding.primaryActionButton.isEnabled = false
    }

    /**
     * The two layouts get opposite flags, so the caller picks which one shows: true passes true to
     * the unavailable layout and false to the content layout.
     */
    fun updateContentVisibility(showUnavailable: Boolean) {
        binding.unavailableLayout.visibility = viewModel2.visibilityOf(showUnavailable)
        binding.contentLayout.visibility = viewModel2.visibilityOf(!showUnavailable)
    }

    fun updateEmptyState(showEmptyState: Boolean) {
        binding.emptyStateLayout.visibility = viewModel2.visibilityOf(showEmptyState)
        binding.eventLayout.visibility = viewModel2.visibilityOf(!showEmptyState)
    }


    override fun onImageTapped(position: Int) {

    }

    override fun onImageChanged(
        imgId: String?,
        url: String?,
        contentId: String?,
        contentType: String?
    ) {
    }

    /**
     * Background and ripple use the same resolved color, so a press ripples in the button's own
     * background color; colorRes must be a color resource id and styleRes a text appearance style.
     */
    fun styleButton(button: MaterialButton, colorRes: Int, styleRes: Int) {
        button.setTextAppearance(styleRes)
        button.setBackgroundColor(getColor(colorRes))
        button.rippleColor = ColorStateList.valueOf(getColor(colorRes))
    }

    /**
     * Both are created lazily on the first onResume and kept for the activity's life, so later
     * resumes remove and re-add the very same observer instance.
     */
    private val networkStateCallback by lazy { NetworkStateCallback(this) }
    private val connectivityObserver by lazy { ConnectivityObserver(this) }

    override fun onResume() {
        super.onResume()
        // The observer is tied to this activity's lifecycle, so LiveData only delivers while it is
        // at least STARTED and removes it on destroy. It is added again on each resume so the
        // current state is delivered again.
        val networkStateLiveData = networkStateCallback.networkState
        // Removing first matters: LiveData ignores observe for an observer already registered with
        // the same owner, so without this step nothing would be delivered again.
        networkStateLiveData.removeObserver(connectivityObserver)
        networkStateLiveData.observe(this, connectivityObserver)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
