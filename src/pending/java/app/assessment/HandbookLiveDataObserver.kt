package app.assessment

import androidx.lifecycle.Observer
import app.experience.ExperienceApiHolder
import app.api.service.IExperienceApi
import app.network.client.GsonConverterSingleton
import app.network.client.OkHttpSingleton
import app.network.client.RetrofitInstanceProvider
import app.network.config.ApiConfig
import com.elsavo.experience.ui.home.HandbookActivity
import retrofit2.Retrofit

class HandbookLiveDataObserver(private val activity: HandbookActivity) : Observer<Boolean> {
    override fun onChanged(flag: Boolean) {
        val a = activity
        if (flag) {
            // A fetch runs only while the adapter is empty. Later true values just show the
            // content without reloading.
            if (a.handbookAdapter.isEmpty) {
                // If there is no property id, the request is skipped, but the content is still
                // shown below.
                val propertyId = a.handbookViewModel.getPropertyId()?.toLong()
                if (propertyId != null) {
                    // The error view stays visible if anything between here and the hide call
                    // throws while the request is being built.
                    a.setErrorVisible(true)
                    // Create the API service on first use
                    if (ExperienceApiHolder.api == null) {
                        // The Retrofit instance is shared with other callers. It is built only if
                        // none has been built yet.
                        if (RetrofitInstanceProvider.instanceLiveData == null) {
                            RetrofitInstanceProvider.instanceLiveData = Retrofit.Builder()
                                .baseUrl(ApiConfig.baseUrl)
                                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)
                                .addCallAdapterFactory(g.g.a.a.a.d())
                                .client(OkHttpSingleton.instance)
                                .build()
                        }
                        ExperienceApiHolder.api =
                            RetrofitInstanceProvider.instanceLiveData!!.create(IExperienceApi::class.java)
                    }
                    val api = ExperienceApiHolder.api!!
                    // The path prefix is null, so the URL starts with "null"
                    f.t.r.f(
                        api.getHandbook(null + "property/handbook/$propertyId?navonly=true"),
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
