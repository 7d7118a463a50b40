/*
 * Shows the summary of a submitted space reservation and gives the user confirm and done buttons.
 * The reservation is read from a preference-backed LiveData and goes to
 * ReservationSummaryObserver, which is scoped to the view lifecycle. The binding is nullable: it
 * is set in onCreateView and cleared in onDestroyView. Every base-class visibility and error hook
 * is overridden with an empty body, so none of them change this screen.
 */
package app.capacity.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.base.BaseNetworkFragment
import app.main.core.auth.storage.prefs.live.PreferenceLiveData
import app.reservation.viewmodel.LocationViewModel
import app.ui.binding.ReservationConfirmationBinding
import com.angussystems.connect100peachtree.R
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceReservation

class ReservationConfirmationFragment : BaseNetworkFragment() {

    /**
     * This is null before onCreateView and again after onDestroyView, so any code that runs
     * outside the view's lifetime sees null here.
     */
    @JvmField var binding: ReservationConfirmationBinding? = null
    val viewModel: LocationViewModel by viewModels { appViewModel!! }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without a parent and not attached; the fragment returns its root
        // from onCreateView.
        binding = DataBindingUtil.inflate<ReservationConfirmationBinding>(
            layoutInflater,
            R.layout.fragment_reservation_confirmation,
            null,
            false
        ).apply {
            setStatusBarHeight(statusBackgroundMocker)
            statusBackgroundMocker.visibility = View.VISIBLE
            btnConfirm.setOnClickListener(ConfirmClickListener(this@ReservationConfirmationFragment))
            btnDone.setOnClickListener(DismissClickListener(this@ReservationConfirmationFragment))
        }

        // This is registered only after the binding is assigned, so the observer can reach the
        // inflated views when it runs.
        PreferenceLiveData<SpaceReservation>("pref_ola_app_submitted_reservation_for_sp")
            .observe(viewLifecycleOwner, ReservationSummaryObserver(this@ReservationConfirmationFragment))

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the fragment keeps no views once the view is destroyed.
        binding = null
    }

    override fun initViews() {
        // Intentional Overriding
    }

    override fun initData() {
        // Intentional Overriding
    }

    override fun setContentVisibility(visibility: Int) {
        // Intentional Overriding
    }

    override fun setLoadingVisibility(visibility: Int) {
        // Intentional Overriding
    }

    override fun hideContent() {
        // Intentional Overriding
    }

    companion object {
        const val INITIAL_CODE = 0
    }
}
