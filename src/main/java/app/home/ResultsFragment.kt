/*
 * Shows a swipeable ViewPager carousel of QR code pages with a tab indicator, closing the activity
 * from a close text. onCreateView sets up the adapter, page transformer and spacing, and
 * onViewCreated links the indicator and observes the stored person pass id. The visibility, init
 * and hideContent overrides are intentionally empty.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.angussystems.connect100peachtree.R
import com.google.android.material.tabs.TabLayoutMediator
import app.adapters.QrCodeCarouselAdapter
import app.base.BaseNetworkFragment
import app.extensions.observeLiveData
import app.global.ItemSpacingDecoration
import app.global.PageOffsetTransformer
import app.service.portal.SettingsViewModel
import app.ui.binding.TabPagerBinding
import app.util.ArithUtil

class ResultsFragment : BaseNetworkFragment() {
    companion object {
        private const val DEFAULT_INT = 0
    }

    /**
     * The factory is supplied by the base class, and the !! throws if it is null.
     */
    private val viewModel: SettingsViewModel by viewModels { provideViewModelFactory()!! }
    private val screenName3 = "QRCodeFragment"
    lateinit var qrCodeCarouselAdapter: QrCodeCarouselAdapter
    lateinit var binding: TabPagerBinding

    override fun setContentVisibility(visibility: Int) {
    }

    override fun setLoadingVisibility(visibility: Int) {
    }

    override fun initViews() {}

    override fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        logEvent(screenName3)
        //settings for Statusbar
        requireActivity().window.decorView.apply {
            // This is an assignment, so it replaces any other system UI flags on the decor view
            // with only the light status bar flag.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // The layout dialog_qr_code is inflated through DataBindingUtil into a TabPagerBinding.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_qr_code, container, false)

        binding.closeText.setOnClickListener(ActivityFinishClickListener(this))

        //init Adapter
        qrCodeCarouselAdapter = QrCodeCarouselAdapter(requireActivity())
        val viewPager = binding.viewPager
        viewPager.apply {
            adapter = qrCodeCarouselAdapter

            // Three pages on each side of the current one stay attached, so neighbours are already
            // laid out when swiped into view.
            offscreenPageLimit = 3

            val nextItemVisiblePx = requireContext().resources.getDimension(R.dimen.viewpager_next_item_visible)
            val currentItemHorizontalMarginPx = requireContext().resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
            // The translation is the sum of both dimensions; for example, 40 px visible plus 16 px
            // margin gives 56 px for PageOffsetTransformer.
            val pageTranslationX = nextItemVisiblePx + currentItemHorizontalMarginPx

            setPageTransformer(PageOffsetTransformer(pageTranslationX))

            addItemDecoration(ItemSpacingDecoration(currentItemHorizontalMarginPx))
        }


        //back button handler
        bindBackKeyListener(binding.root, screenName3)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs here because binding.viewPager must already have its adapter, which
        // onCreateView sets.
        TabLayoutMediator(binding.pageIndicator, binding.viewPager, FragmentHolder(this)).attach()

        // The preference is read from the view model under the key
        // "person_pass_id_pref_key_for_sp" and observed with the view lifecycle.
        val personPassId = ArithUtil.preferenceLiveData(viewModel.preferences, "person_pass_id_pref_key_for_sp")
        observeLiveData(personPassId, viewLifecycleOwner, QrCodeCarouselObserver(this))
    }

    override fun hideContent() {
    }

}
