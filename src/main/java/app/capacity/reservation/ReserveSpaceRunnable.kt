package app.capacity.reservation

import android.view.View
import androidx.lifecycle.Observer
import app.experience.ExperienceApiHolder
import app.net.base.ApiSuccessResponse
import app.network.adapter.LiveDataCallAdapterFactory
import app.network.client.GsonConverterHolder
import app.network.client.HttpClientProvider
import app.network.client.RetrofitHolder
import app.network.config.ApiConfig
import app.network2.OlaApiService
import retrofit2.Retrofit

/**
 * Runs on the UI thread once the slot delay has passed after a time change. It asks whether the
 * picked range is still free; a taken range shows the conflict message, as a 409 on submit does.
 */
class ReserveSpaceRunnable(
    private val fragment: TimeSelectionFragment,
    private val startHour: Int,
    private val startMin: Int,
    private val endHour: Int,
    private val endMin: Int
) : Runnable {

    override fun run() {
        val businessId = fragment.location?.businessId
        val locationId = fragment.location?.locationId
        val spaceId = fragment.selectedDate
        // Without the stored location and space there is nothing to check.
        if (businessId == null || locationId == null || spaceId == null) {
            fragment.setProgressShown(false)
            return
        }
        if (ExperienceApiHolder.experienceApi == null) {
            if (RetrofitHolder.instanceLiveData == null) {
                RetrofitHolder.instanceLiveData = Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .addConverterFactory(GsonConverterHolder.getGsonConverterFactory())
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .client(HttpClientProvider.getHttpClient())
                    .build()
            }
            ExperienceApiHolder.experienceApi =
                RetrofitHolder.instanceLiveData!!.create(OlaApiService::class.java)
        }
        val viewModel = fragment.viewModel
        ExperienceApiHolder.experienceApi!!.isSlotAvailable(
            businessId, locationId, spaceId,
            viewModel.formatTimeOnSelectedDate(startHour, startMin),
            viewModel.formatTimeOnSelectedDate(endHour, endMin)
        ).observe(fragment.viewLifecycleOwner, Observer { result ->
            fragment.setProgressShown(false)
            val available = (result as? ApiSuccessResponse<Boolean>)?.body
            fragment.binding.timeSelectionView.conflictMessage.visibility =
                if (available == false) View.VISIBLE else View.GONE
        })
    }
}
