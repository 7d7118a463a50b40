/*
 * Drives a three-step location picker: location, floor and suite spinners whose picks are combined
 * into a single description string. initData sets loadState to 1 and observes the V4 requester
 * through RequesterObserver, loadFloors (state 2) requests buildings for the property, and
 * loadSuites (state 3) requests floors for the chosen building. The spinners share the selection
 * fields: onItemSelected fills names and reference numbers, clears downstream picks when a parent
 * pick changes, and the suite branch reads the floor spinner's current position. floorName and
 * suiteName start from intent extras and act as the names to preselect.
 */
package app.location.change

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.base.BaseNetworkFragment
import app.location.viewmodel.LocationViewModel
import app.v4.V4RequesterProvider
import app.ui.binding.LocationBinding
import com.angussystems.connect100peachtree.R
import com.elsavo.sdk.common.models.experience.response.wolocation.Floor
import com.elsavo.sdk.common.models.experience.response.wolocation.Location
import app.extensions.observeLiveData as f

class LocationFragment : BaseNetworkFragment(), AdapterView.OnItemSelectedListener {

    val title = "Location"

    lateinit var binding: LocationBinding

    /**
     * The factory lambda dereferences appViewModel with !!, so first access throws if it is still
     * null.
     */
    val viewModel: LocationViewModel by viewModels { appViewModel!! }

    @JvmField
    var locations: List<Location> = arrayListOf()
    @JvmField
    var floors: MutableList<Floor> = mutableListOf()

    @JvmField
    var selectedSuiteRefNum: String = ""
    @JvmField
    var locationDescription: String = ""

    var selectedLocationName: String = ""
    @JvmField
    var selectedFloorName: String = ""
    @JvmField
    var selectedSuiteName: String = ""

    @JvmField
    var propertyRefNum: String? = ""
    @JvmField
    var requesterRefNum: String? = ""

    /**
     * Holds the last location reference number seen, so a change of location can be detected
     * case-insensitively.
     */
    @JvmField
    var previousLocationRefNum: String = ""

    @JvmField
    var floorName: String = ""
    var suiteName: String = ""
    @JvmField
    var locationRefNum: String = ""
    @JvmField
    var floorRefNum: String = ""
    @JvmField
    var suiteRefNum: String = ""

    /**
     * Both flags are reset to false whenever the location changes; floorLoaded is also reset when
     * the floor name differs.
     */
    @JvmField
    var locationLoaded: Boolean = false
    @JvmField
    var floorLoaded: Boolean = false
    /**
     * Tracks the step reached: 0 initially, 1 after initData, 2 in loadFloors, 3 in loadSuites.
     */
    @JvmField
    var loadState: Int = DEFAULT_INDEX

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initViews() {
        updateErrorState()
    }

    override fun hideContent() {
        // Retry restarts the whole chain from the requester lookup.
        binding.someError.retryButton.setOnClickListener { initData() }
    }

    override fun setLoadingVisibility(visibility: Int) {
        // not needed
    }

    override fun setContentVisibility(visibility: Int) {
        // not needed
    }

    override fun initData() {
        updateErrorState(true)
        loadState = 1
        viewModel.getV4Requester().observe(this, RequesterObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setScreenName(title)

        binding =
            LocationBinding.inflate(inflater, container, false)

        bindLayouts(
            binding.noInternetLayout, binding.someErrorLayout, binding.noInternet,
            binding.someError, binding.mainLayout, binding.contentLayout, binding.bottomLayout
        )

        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.toolbarTitle.text = getString(R.string.title_location)

        requireActivity().intent.getStringExtra("put_extra_floor_reference_number")
        requireActivity().intent.getStringExtra("put_extra_suite_reference_number")
        // A missing extra becomes an empty string instead of null.
        suiteName = requireActivity().intent.getStringExtra("put_extra_suite_name") ?: ""
        floorName = requireActivity().intent.getStringExtra("put_extra_floor_name") ?: ""

        return binding.root
    }

    fun loadFloors() {
        loadState = 2
        binding.mainLayout.visibility = View.VISIBLE
        setProgressVisible(true)
        // A null propertyRefNum is sent as an empty string, and a null call result leaves nothing
        // observed.
        val floorsCall = V4RequesterProvider.getV4Api().getBuildings(propertyRefNum ?: "")
        floorsCall?.f(this, LocationStateObserver(this))
    }

    fun loadSuites(buildingRefNum: String) {
        loadState = 3

        val floorsCall = V4RequesterProvider.getV4Api().getFloors(requesterRefNum ?: "", buildingRefNum)
        floorsCall?.f(this, FloorStateObserver(this))
    }

    /**
     * Branches on the spinner that fired, then always rebuilds the description below.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent) {
            binding.locationSpinner -> {
                selectedLocationName = locations[position].name ?: ""
                locationRefNum = locations[position].refNum ?: ""
                // Only a different location clears the preselect names, so re-picking the same
                // location keeps floorName and suiteName for the reload; loadSuites runs either
                // way.
                if (!locationRefNum.equals(
                        previousLocationRefNum,
                        ignoreCase = true
                    )
                ) {
                    previousLocationRefNum = locationRefNum
                    floorName = ""
                    suiteName = ""
                    locationLoaded = false
                    floorLoaded = false
                }
                loadSuites(locationRefNum)
            }
            binding.floorSpinner -> {
                selectedFloorName = floors[position].name ?: ""
                floorRefNum = floors[position].refNum ?: ""
                // A floor whose name differs from floorName clears suiteName, so the suite spinner
                // falls back to index 0.
                if (!selectedFloorName.equals(floorName, ignoreCase = true)) {
                    floorName = ""
                    suiteName = ""
                    floorLoaded = false
                }
                // Suite picks are cleared before repopulating so the description never pairs a new
                // floor with the old suite.
                selectedSuiteRefNum = ""
                suiteRefNum = ""
                selectedSuiteName = ""
                populateSuiteSpinner(position)


            }
            binding.suiteSpinner -> {
                // Indexes floors by the floor spinner's current position, so it depends on the
                // floor spinner having been populated first.
                selectedSuiteRefNum = floors[binding.floorSpinner.selectedItemPosition]
                    .suites?.get(position)?.refNum ?: ""
                suiteRefNum = floors[binding.floorSpinner.selectedItemPosition]
                    .suites?.get(position)?.refNum ?: ""
                selectedSuiteName = floors[binding.floorSpinner.selectedItemPosition]
                    .suites?.get(position)?.name ?: ""
            }
        }
        // Recomputed after every selection from the three selected names through the view model.
        locationDescription = viewModel.concatenateAddressProps(
            selectedLocationName,
            selectedFloorName,
            selectedSuiteName
        )


        // The cast assumes the spinner item layout's root is a TextView; a null view is skipped.
        if (view != null) {
            (view as TextView).gravity = Gravity.END
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // not needed
    }

    /**
     * Rebuilds the suite list for one floor; an out-of-range floor index gives an empty adapter
     * via getOrNull.
     */
    fun populateSuiteSpinner(floorDefaultPosition: Int) {
        val suites = arrayListOf<String>()
        val suiteRefNum = arrayListOf<String>()
        var defPos = 0
        floors.getOrNull(floorDefaultPosition)?.suites?.forEachIndexed { i, bean ->
            suites.add(bean?.name ?: "")
            suiteRefNum.add(bean?.refNum ?: "")
            // Later matches overwrite earlier ones: with suites A1, B2, b2 and suiteName B2,
            // defPos ends at 2.
            if (suiteName.equals(bean?.name, ignoreCase = true)) {
                defPos = i
            }
        }

        val suitePosition =
            ArrayAdapter(requireContext(), R.layout.view_custom_spinner_tv, suites)
        binding.suiteSpinner.adapter = suitePosition
        binding.suiteSpinner.onItemSelectedListener = this
        // Passing false selects without animation.
        binding.suiteSpinner.setSelection(defPos, false)
    }

    fun setProgressVisible(shouldShow: Boolean) {
        // The view model turns the flag into a View visibility constant.
        val shown = viewModel.visibilityOrGone(shouldShow)
        binding.progressBar.visibility = shown
    }
}
