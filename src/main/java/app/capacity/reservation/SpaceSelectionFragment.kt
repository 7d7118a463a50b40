/*
 * Shows the list of spaces for a new reservation and passes the chosen one on to the date
 * selection screen. onCreateView builds the view and the toolbar. onViewCreated creates an adapter
 * that reports taps back through onSpaceSelected, and fills the list from a preference-backed
 * space list observed for the view's lifetime. A tapped space with a positive capacity limit is
 * saved in the booking view model's repository before the date screen starts for a result. Two
 * result codes from that screen are passed to the host activity, which then finishes.
 */
package app.capacity.reservation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentSpaceSelectionBinding
import app.base.BaseNetworkFragment
import app.main.core.auth.storage.prefs.live.PreferenceLiveData
import app.reservation.callback.SpaceSelectionListener
import app.reservation.list.SpaceSelectionAdapter
import app.reservation.viewmodel.BookingViewModel
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.capacity.activities.DateSelectionActivity
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM

class SpaceSelectionFragment : BaseNetworkFragment(), SpaceSelectionListener {


    lateinit var binding: FragmentSpaceSelectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSpaceSelectionBinding.inflate(layoutInflater)
        // Registers the no-internet and error views, with their inner layouts, with the base
        // fragment.
        bindLayouts(binding.noInternetLayout, binding.someErrorLayout,binding.noInternet, binding.someError)

        // The toolbar shows only the title and the back button on this screen; the menu and action
        // icons are hidden.
        binding.toolbar.menuIcon.setVisibility(View.GONE)
        binding.toolbar.titleText.setText(getString(R.string.new_reservation))
        binding.toolbar.backButton.setVisibility(View.VISIBLE)
        binding.toolbar.actionIcon.setVisibility(View.GONE)

        /** onClicks **/
        binding.toolbar.backButton.setOnClickListener(FinishClickListener(this))
        binding.spaceListLayout.closeButton.setOnClickListener(CloseResultClickListener(this))

        return binding.root
    }


    override fun initViews() {
        setContentVisibility(View.VISIBLE)
        updateStateViews()
        binding.loadingOverlay.visibility = View.GONE
    }

    /**
     * Shows the loading overlay and calls updateStateViews with true, while initViews hides the
     * overlay and calls it with no argument, so the two leave the screen in opposite states.
     */
    override fun initData() {

        updateStateViews(true)
        binding.loadingOverlay.visibility = View.VISIBLE
    }

    override fun setContentVisibility(visibility: Int) {
        binding.statusBackgroundMocker.visibility = visibility
        setStatusBarHeight(binding.statusBackgroundMocker)
    }

    override fun setLoadingVisibility(visibility: Int) {
        binding.progressBar.visibility = visibility
    }

    override fun hideContent() {

    }

    /**
     * Toggles the list's own progress bar, not the screen-level one that setLoadingVisibility
     * controls.
     */
    fun setListVisibility(shouldShow: Boolean) {
        binding.spaceListLayout.progressBar.visibility = viewModel.visibilityOrGone(shouldShow)
    }


    /**
     * delegates
     */
    val viewModel: BookingViewModel by viewModels { appViewModel!! }

    companion object {
        const val ZERO = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setStatusBarHeight(binding.statusBackgroundMocker)
        bindBackKeyListener(binding.root, screenTitle)

        // Passing this as the listener is what routes adapter taps to onSpaceSelected; the adapter
        // is created before the RecyclerView is given it.
        spaceSelectionAdapter = SpaceSelectionAdapter(requireContext(), this)

        viewModel.repository.locationCache.observe(viewLifecycleOwner, SelectedLocationObserver(this))

        binding.spaceListLayout.spaceRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = spaceSelectionAdapter
        }

        // Shows the list progress bar while the stored space list is awaited.
        setListVisibility(true)

        // ReservationsViewModel.saveSpaceList writes under the same key, and the two strings must
        // match for a saved list to be read here.
        val spaceListKey = "pref_ola_app_space_list_for_sp"
        PreferenceLiveData<List<SpaceCM>>(spaceListKey).observe(viewLifecycleOwner, SpaceListObserver(this))
    }

    lateinit var spaceSelectionAdapter: SpaceSelectionAdapter

    override fun onSpaceSelected(selectedSpace: SpaceCM) {
        // A space whose capacityLimit is 0 or less is ignored: nothing is saved and no screen
        // opens.
        if (selectedSpace.capacityLimit > ZERO) {
            // The space is stored in the shared repository before the next screen starts.
            viewModel.repository.saveSelectedSpace(selectedSpace)
            val intent = Intent(requireActivity(), DateSelectionActivity::class.java)
            // Request code 100 is the value onActivityResult checks.
            startActivityForResult(intent, 100)
        }
    }

    @JvmField
    var spaces: MutableList<SpaceCM> = ArrayList()
    val screenTitle = "Space Selection"
    @JvmField
    var title: String? = null




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                when (resultCode) {
                    // Only result codes 200 and 400 from request 100 are copied to the host
                    // activity, which then finishes; any other code leaves this screen open.
                    200,
                    400 -> {
                        requireActivity().setResult(resultCode)
                        requireActivity().finish()
                    }
                }
            }
        }
    }

}
