/*
 * Shows the user's reservable locations as a list and, when one is picked, starts watching the
 * spaces for that location. The location list is read from a preference-backed LiveData. The
 * spaces come from the view model's repository, keyed by the picked location's business and
 * location IDs. onCreateView inflates the lateinit binding and wires the close buttons, and
 * onViewCreated then builds the list and starts loading, so onViewCreated must never run before
 * onCreateView. The base-class hooks initViews, initData and hideContent switch between the
 * loading overlay, the error state and the retry wiring.
 */
package app.capacity.reservation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseNetworkFragment
import app.reservation.callback.LocationSelectionListener
import app.reservation.list.LocationSelectionAdapter
import app.main.core.auth.storage.prefs.live.PreferenceLiveData
import app.reservation.viewmodel.SpaceListViewModel
import app.ui.binding.LocationSelectionBinding
import com.elsavo.sdk.common.models.capacitymanagement.response.ReservableLocation
import com.angussystems.connect100peachtree.R
import app.extensions.observeLiveData

class LocationSelectionFragment : BaseNetworkFragment(), LocationSelectionListener {

    lateinit var binding: LocationSelectionBinding

    /**
     * The factory is the base class's appViewModel; the non-null assertion throws if it is null
     * when the view model is first used.
     */
    val viewModel: SpaceListViewModel by viewModels { appViewModel!! }
    lateinit var locationSelectionAdapter: LocationSelectionAdapter
    private val screenTitle: String = "Location Selection"
    /**
     * A plain Java field with no getter or setter, starting at INITIAL_CODE (0).
     */
    @JvmField var retryAction: Int = INITIAL_CODE
    /**
     * Stays null until onLocationSelected stores the row the user tapped.
     */
    @JvmField var selectedLocation: ReservableLocation? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setScreenName(screenTitle)

        // Must be assigned here, because onViewCreated and every visibility hook below read the
        // lateinit binding.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_location_selection, null, false
        )

        binding.apply {
            bindLayouts(noInternetLayout, someErrorLayout, noInternet, someError)
            // Leaves only the close icon visible in the banner, hiding Go and Cancel, under the
            // new-reservation title.
            ctReservationTopBanner.let { banner ->
                banner.btnGo.visibility = View.GONE
                banner.tvTopBanner.text = getString(R.string.new_reservation)
                banner.ivClose.visibility = View.VISIBLE
                banner.btnCancel.visibility = View.GONE
                banner.ivClose.setOnClickListener(LocationCloseListener(this@LocationSelectionFragment))
            }
            sltLocations.ivClose.setOnClickListener(SpaceCloseListener(this@LocationSelectionFragment))
        }
        return binding.root
    }

    /**
     * Shows the list's load-more spinner first, then observes the stored location list, scoped to
     * the view lifecycle.
     */
    private fun loadLocations() {
        setListRefreshing(true)
        observeLiveData(
            PreferenceLiveData<List<ReservableLocation>>("pref_ola_app_location_list_for_sp"),
            viewLifecycleOwner,
            LocationListObserver(this@LocationSelectionFragment)
        )
    }

    /**
     * Each selection starts a new observation of the repository's spaces, keyed by that location's
     * business and location IDs.
     */
    private fun observeLocationDetails(selectedLocation: ReservableLocation) {
        observeLiveData(
            viewModel.repository
                .getSpaces(selectedLocation.businessId, selectedLocation.locationId),
            viewLifecycleOwner,
            LocationChosenObserver(this@LocationSelectionFragment, selectedLocation)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            setStatusBarHeight(statusBackgroundMocker)
            bindBackKeyListener(root, screenTitle)
            // The fragment is passed in as the listener, so taps on rows come back through
            // onLocationSelected.
            locationSelectionAdapter = LocationSelectionAdapter(this@LocationSelectionFragment)
            sltLocations.rvLocationList.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = locationSelectionAdapter
            }
        }
        // Runs after the adapter is attached, so the loaded list has somewhere to go.
        loadLocations()
    }

    override fun initViews() {
        setContentVisibility(View.VISIBLE)
        // The no-argument call is the counterpart of updateErrorState(true) in initData.
        updateErrorState()
        binding.loadingOverlay.visibility = View.GONE
    }

    override fun initData() {
        updateErrorState(true)
        binding.loadingOverlay.visibility = View.VISIBLE
    }

    /**
     * Recomputes the status bar height on every visibility change, not only when it is first
     * shown.
     */
    override fun setContentVisibility(visibility: Int) {
        binding.statusBackgroundMocker.apply {
            setVisibility(visibility)
            setStatusBarHeight(this)
        }
    }

    override fun setLoadingVisibility(visibility: Int) {
        binding.pbLoader.setVisibility(visibility)
    }

    /**
     * The view model maps the flag to the visibility value used for the spinner.
     */
    fun setListRefreshing(refreshing: Boolean) {
        binding.sltLocations.pbLoadMore.setVisibility(viewModel.visibilityFor(refreshing))
    }

    override fun onLocationSelected(selectedLocation: ReservableLocation) {
        this.selectedLocation = selectedLocation
        observeLocationDetails(selectedLocation)
    }

    override fun hideContent() {
        binding.someError.btnTryAgain.setOnClickListener(LocationRetryListener(this@LocationSelectionFragment))
    }

    /**
     * Only request code 100 is handled; any other request or result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 200 reloads the locations, 400 closes the host activity
        when (requestCode) {
            100 -> when (resultCode) {
                200 -> loadLocations()
                400 -> requireActivity().finish()
            }
        }
    }

    companion object {
        const val INITIAL_CODE = 0
    }
}
