/*
 * Handles the result of a sign-in call for OAuthActivity. On success it stamps the token with the
 * fetch time and saves it as JSON in shared preferences. It then clears the cached session, auth
 * and network client state so that later requests are built afresh, and observes the person
 * request through PersonObserver while the screen shows it is busy. On error it re-enables the
 * login control, hides progress and shows the error code.
 */
package app.oauth

import androidx.lifecycle.Observer
import app.auth.interceptor.AuthStateHolder
import app.experience.ExperienceApiHolder
import app.global.AppGlobals
import app.global.PreferenceKeys
import app.net.base.ApiErrorResponse
import app.net.base.ApiSuccessResponse
import app.net.base.Resource
import app.network.client.HttpClientProvider
import app.network.client.RetrofitHolder
import app.network.session.SessionStore
import com.elsavo.experience.AsglApplication
import com.elsavo.experience.ui.oauth.OAuthActivity
import com.elsavo.sdk.common.models.auth.response.OAuthTokenResponse
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import app.extensions.observeLiveData
class LoginStateObserver(private val activity: OAuthActivity) : Observer<Resource<*>> {

    override fun onChanged(result: Resource<*>?) {
        // Only success and error results are acted on; any other Resource, or null, is ignored.
        when (result) {
            is ApiSuccessResponse<*> -> { //condition to check whenever api call completes successfully.

                val loginResponse = result.body as OAuthTokenResponse
                // Stamps the arrival time, the point from which isTokenValid in
                // ServicePortalViewModel measures expiry.
                loginResponse.last_fetched = System.currentTimeMillis()

                // Persist the new token and drop the cached session state
                val context = AppGlobals.appContext!!
                val prefKey = PreferenceKeys.key!!
                val json = Gson().toJson(loginResponse)
                val editor = context.getSharedPreferences(prefKey, 0).edit()
                editor.putString("app_access_token_pref_key_for_sp", json)
                // commit writes synchronously and reports success, and the caches are cleared only
                // then, so a failed write leaves the old token, session and auth state in place.
                if (editor.commit()) {
                    SessionStore.cachedToken = null
                    SessionStore.cachedSession = null
                    AuthStateHolder.authenticator = null
                    AuthStateHolder.authHeaders = null
                }

                val application = activity.application as AsglApplication

                // Reset the API clients so they are rebuilt with the configured base URLs
                HttpClientProvider.client = null
                RetrofitHolder.instanceLiveData = null
                ExperienceApiHolder.instance = null

                activity.setLoginEnabled(true)

                activity.setProgressVisibility(activity.viewModel.visibilityOrInvisible(false))
                FirebaseMessaging.getInstance().setAutoInitEnabled(true)
                // The screen ends with login disabled and progress showing while the person
                // request below runs.
                activity.setLoginEnabled(false)
                activity.setProgressVisibility(activity.viewModel.visibilityOrInvisible(true))
                // Hands off to PersonObserver, bound to the activity's lifecycle.
                observeLiveData(activity.viewModel.getPerson(), activity, PersonObserver(activity))
            }

            is ApiErrorResponse<*> -> { //If api call resulted in an error.
                activity.setLoginEnabled(true)
                activity.setProgressVisibility(activity.viewModel.visibilityOrInvisible(false))
                activity.showSignInError(result.errorCode)
            }
            else -> {}
        }
    }
}
