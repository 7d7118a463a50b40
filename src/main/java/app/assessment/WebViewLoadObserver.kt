/*
 * Loads the web screen's content when a Boolean flag turns true and hides it when the flag is
 * false. A false value hides the portal and marks a load as pending; the next true value then
 * performs one load and clears the mark, so repeated true values do not reload. With no URL, the
 * activity's handbook and custom-page flags choose between fetching a handbook child page and a
 * custom property page, each through the shared API service and passed to its own observer. With a
 * URL, the web view loads it directly.
 */
package app.assessment

import androidx.lifecycle.Observer
import app.experience.ExperienceApiHolder
import app.network2.IExperienceApi
import app.network.client.GsonConverterSingleton
import app.network.client.OkHttpSingleton
import app.network.client.RetrofitInstanceProvider
import app.network.config.ApiConfig
import com.elsavo.experience.ui.home.WebViewActivity
import retrofit2.Retrofit
import app.network.adapter.LiveDataCallAdapterFactory

class WebViewLoadObserver(private val activity: WebViewActivity) : Observer<Any> {
    override fun onChanged(flag: Any) {
        val a = activity
        if (flag as Boolean) {
            val pageId: String?
            val propertyId: Long?
            if (a.pendingLoad) {
                val url = a.url
                if (url.isNullOrEmpty()) {
                    if (a.isHandbook) {
                        pageId = a.intent.getStringExtra("com.elsavo.experience.ui.home.page_id")
                        propertyId = a.viewModel.getPropertyId()
                        // A missing page id skips the fetch, yet the load is still marked done
                        // below. The id must be numeric, since toInt throws otherwise, and the
                        // property id must be non-null for the !! to pass.
                        if (pageId != null) {
                            val handbookPageId = pageId.toInt()
                            val propertyIdValue = propertyId!!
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
                            api.getHandbookChildren(
                                ApiConfig.baseUrl + "property/handbook/$propertyIdValue/page/$handbookPageId"
                            ).observe(a, HandbookChildPageObserver(a))
                        }
                    } else if (a.hasCustomPage) {
                        pageId = a.intent.getStringExtra("com.elsavo.experience.ui.home.page_id")
                        propertyId = a.viewModel.getPropertyId()
                        if (pageId != null) {
                            val propertyPageId = pageId.toInt()
                            val propertyIdValue = propertyId!!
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
                            // Custom pages use a different path, property/page/<property>/<page>,
                            // and a HandbookPageObserver instead of the child page observer.
                            api.getHandbookPage(
                                ApiConfig.baseUrl + "property/page/$propertyIdValue/$propertyPageId"
                            ).observe(a, HandbookPageObserver(a))
                        }
                    }
                } else {
                    // Auth headers, when present, are sent with the request; otherwise the URL is
                    // loaded without extra headers.
                    val headers = a.authHeaders    // Additional headers
                    if (headers != null) {
                        a.binding.webView.loadUrl(a.url!!, headers)
                    } else
                        a.binding.webView.loadUrl(a.url!!)
                }
                // These run after every branch above, including those where nothing was fetched,
                // so the portal is shown and the pending mark cleared either way.
                a.pendingLoad = false
                a.setPortalVisibility(true)
            }
        } else {
            a.setPortalVisibility(false)
            a.pendingLoad = true
        }
    }
}
