/*
 * Handles the result of a token request on the home screen. On success it builds a subscription
 * request from the returned installation id, the given token and the first three segments of a
 * fixed version string, then posts it and watches the reply. It reuses one shared API service, and
 * builds the shared Retrofit instance and the service only when they are still null. Failure is
 * only logged.
 */
package app.assessment

import android.util.Log
import app.experience.ExperienceApiHolder
import app.network2.IExperienceApi
import app.network.client.GsonConverterSingleton
import app.network.client.OkHttpSingleton
import app.network.client.RetrofitInstanceProvider
import app.network.config.ApiConfig
import com.elsavo.experience.ui.home.HomeActivity
import com.elsavo.sdk.common.models.onescreen.request.SubscriptionParams
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import retrofit2.Retrofit
import app.network.adapter.LiveDataCallAdapterFactory

class FcmTokenTaskListener(private val activity: HomeActivity, private val token: Any?) :
    OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        val a = activity
        if (task.isSuccessful) {
            Log.d(
                a.logTag,
                "FbNotificationService - Installation Id: " + task.result + " -> Token received"
            )

            val appVersion: String = "4.19.0.3"
            val shortVersionName = "4.19.0"
            Log.d(a.logTag, "FbNotificationService - Short Version Name: $shortVersionName")

            // The whole subscription step is skipped when the home content has no view model bound
            // yet.
            val viewModel = a.binding.homeContent.viewModel
            if (viewModel != null) {
                // Fix the app version within 3 segments
                val versionList = appVersion.split(".").map { it.trim() }
                var versionName = ""
                var index = 0
                while (true) {
                    versionName += versionList[index]
                    if (index < 2)
                        versionName += "."

                    if (index + 1 > 2)
                        break
                    index++
                }

                // Both task.result and token must be Strings here; either cast throws otherwise.
                val params = SubscriptionParams(
                    "com.angussystems.connect100peachtree",
                    versionName,
                    task.result as String,
                    token as String,
                    "ANDROID"
                )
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
                // A null LiveData from the API ends the method without observing anything.
                // Otherwise the activity is the lifecycle owner, so the observer stops getting
                // updates once the activity is destroyed.
                val data = api.createSubscription(params) ?: return
                data.observe(a, FbNotificationObserver(a))
            }
        } else {
            Log.d(a.logTag, "FbNotificationService: Something went wrong")
        }
    }
}
