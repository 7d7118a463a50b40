/*
 * Reacts to a Boolean flag on the handbook screen. True shows the content and, when the handbook
 * list is still empty and a property id is known, requests the navigation-only handbook for that
 * property; false hides the content. The request goes through one shared API service, which is
 * built with the shared Retrofit instance only when either is still null. Its result is handed to
 * a HandbookObserver bound to the activity.
 */
package app.assessment

import androidx.lifecycle.Observer
import app.experience.ExperienceApiHolder
import app.network2.IExperienceApi
import app.network.client.GsonConverterSingleton
import app.network.client.OkHttpSingleton
import app.network.client.RetrofitInstanceProvider
import app.network.config.ApiConfig
import com.elsavo.experience.ui.home.HandbookActivity
import retrofit2.Retrofit
import app.extensions.observeLiveData
import app.network.adapter.LiveDataCallAdapterFactory

class HandbookLiveDataObserver(private val activity: HandbookActivity) : Observer<Any> {
    override fun onChanged(flag: Any) {
        val a = activity
        // The value must be a Boolean; any other type makes the cast throw.
        if (flag as Boolean) {
            if (a.handbookAdapter.isEmpty) {
                // A null property id skips the request, but the content is still shown. For a
                // property id of 7 the request path ends in property/handbook/7?navonly=true.
                val propertyId = a.viewModel.propertyId?.toLong()
                if (propertyId != null) {
                    a.setErrorVisible(true)
                    // Create the API service on first use
                    if (ExperienceApiHolder.api == null) {
                        if (RetrofitInstanceProvider.instanceLiveData == null) {
                            RetrofitInstanceProvider.instanceLiveData = Retrofit.Builder()
                                .baseUrl(ApiConfig.baseUrl)
                                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)
                                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                                .client(OkHttpSingleton.instance)
                                .build()
                        }
                        ExperienceApiHolder.api =
                            RetrofitInstanceProvider.instanceLiveData!!.create(IExperienceApi::class.java)
                    }
                    val api = ExperienceApiHolder.api!!
                    // The path is read under the API base URL.
                    observeLiveData(
                        api.getHandbook(ApiConfig.baseUrl + "property/handbook/$propertyId?navonly=true"),
                        a,
                        HandbookObserver(a)
                    )
                    a.setErrorVisible(false)
                }
            }
            a.setContentVisibility(true)
        } else
            a.setContentVisibility(false)
    }
}
