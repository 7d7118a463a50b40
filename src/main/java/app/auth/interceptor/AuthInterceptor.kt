/*
 * Attaches the stored bearer token and fixed JSON headers to every outgoing OkHttp request, and
 * refreshes the token when OkHttp asks the authenticator to answer a challenge. intercept reads
 * the token from AuthPrefs on each call, so a token saved by authenticate is used by the next
 * request. authenticate calls the token endpoint synchronously through a LoginApi cached in
 * SessionStore, stores the new token, and gives OkHttp a copy of the failed request to retry. Both
 * methods are synchronized on the same instance, so requests through it wait while a refresh runs.
 */
package app.auth.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.auth.api2.LoginApi
import app.auth.prefs.AuthPrefs
import app.network.session.SessionStore
import app.global.GlobalRuntimeVariabletProvider
import app.livedata.LiveDataRegistry
import app.network.client.GsonConverterSingleton
import app.network.client.OkHttpSingleton
import com.elsavo.sdk.common.AuthConstants
import com.elsavo.sdk.common.models.auth.request.TokenRefreshRequest
import com.elsavo.sdk.common.models.auth.response.OAuthTokenResponse
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Locale

/**
 * headers is a public var; a change applies from the next intercept call, and null or empty adds
 * nothing.
 */
class AuthInterceptor(@JvmField var headers: HashMap<String, String>?) : Interceptor, Authenticator {
    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        // appContext must be set before the first request, or the !! throws here.
        val connectivityManager =
            GlobalRuntimeVariabletProvider.appContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        val hasTransport =
            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        // probe DNS reachability when a wifi or cellular transport is present
        if (hasTransport) {
            // An IOException, including a timeout after 1500 ms, is caught, and the request
            // proceeds either way.
            try {
                val socket = Socket()
                socket.connect(
                    InetSocketAddress(AuthPrefs.getSocketProbeHost(), 53),
                    1500
                )
                socket.close()
            } catch (e: IOException) {
            }
        }

        val request = chain.request()
        val builder = request.newBuilder()
        //retrieve token from preferences
        val loginResponse = AuthPrefs.getLoginResponse()
        // With no stored login response the request goes out without Authorization; if the server
        // then answers 401, authenticate also finds no login response and returns null.
        loginResponse?.let {
            val token = "Bearer " + it.access_token
            builder.addHeader("Authorization", token)
        }
        if (headers != null) {
            if (headers!!.size > 0) {
                // addHeader appends, so each map entry is added alongside the Authorization header
                // rather than replacing it.
                for ((key, value) in headers!!.entries) {
                    builder.addHeader(key, value)
                }
            }
        }
        builder.addHeader("Content-Type", "application/json")
        builder.addHeader("Accept", "application/json")
        return chain.proceed(builder.build())
    }

    /**
     * Returns null when there is no stored login response or the refresh does not return status
     * 200. Otherwise it returns a copy of response.request with the new bearer token.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Stays null unless every refresh step succeeds; null tells OkHttp to stop retrying and
        // hand the 401 response to the caller.
        var refreshedRequest: Request? = null
        val loginResponse = AuthPrefs.getLoginResponse()
        loginResponse?.let {
            val refreshTokenRequest = TokenRefreshRequest(
                AuthConstants.clientId,
                AuthConstants.clientSecret,
                it.refresh_token,
                AuthConstants.GRANT_TYPE.REFRESH_TOKEN.toString().lowercase(Locale.getDefault())
            )
            // lazily create the token refresh API against the auth url
            if (SessionStore.cachedSession == null) {
                // Built once and kept in SessionStore.cachedSession, so later refreshes reuse this
                // LoginApi with the shared OkHttp client and Gson converter.
                val authUrl = GlobalRuntimeVariabletProvider.getAuthUrl()!!
                val builder = Retrofit.Builder()
                builder.baseUrl(authUrl)
                builder.converterFactories().add(GsonConverterSingleton.getGsonConverterFactoryInstance)
                builder.client(OkHttpSingleton.instance)
                val retrofit = builder.build()
                SessionStore.cachedSession = retrofit.create(LoginApi::class.java)
            }
            val loginApi = SessionStore.cachedSession!!
            // If the stored refresh_token is null, the !! throws before any network call and the
            // exception leaves authenticate.
            val loginResponseCall = loginApi.login(
                refreshTokenRequest.client_id!!,
                refreshTokenRequest.client_secret!!,
                refreshTokenRequest.refresh_token!!,
                refreshTokenRequest.grant_type!!
            )
            // execute blocks the current thread until the token endpoint answers.
            val responseNew = loginResponseCall.execute()
            if (responseNew.isSuccessful) {
                // A successful code other than 200, such as 204, skips this block and the else
                // branch, so null is returned and nothing is posted.
                if (responseNew.code() == 200) {
                    try {
                        // A null body fails this cast; the catch below absorbs it and null is
                        // returned.
                        val tempToken = responseNew.body() as OAuthTokenResponse
                        // The token is saved before the null check, so a 200 response without
                        // access_token still replaces the stored login response while authenticate
                        // returns null.
                        AuthPrefs.saveLoginResponse(tempToken)
                        if (tempToken.access_token == null) throw IllegalArgumentException("Access token received is null")
                        response.request.let { newReq ->
                            val newHeaders = newReq.newBuilder()
                            // The retried request keeps the url, method, body and tags of
                            // response.request; only the Authorization value changes.
                            newHeaders.removeHeader("Authorization")
                            newHeaders.addHeader(
                                "Authorization",
                                "Bearer " + tempToken.access_token
                            )
                            refreshedRequest = newHeaders.build()
                        }
                        Log.d("TokenRefresh", "Refresh token called")
                    } catch (e: Exception) {
                    }
                }
            } else if ((!responseNew.isSuccessful && responseNew.code() == 401) || responseNew.code() == 400) { // for some reason it has not been able to get a new token, and our existing token cannot be used to access this url
                // Posts true under key 3 when the refresh is answered with 401 or 400;
                // authenticate still returns null.
                LiveDataRegistry.post(
                    3,
                    true
                )
            }
        }
        return refreshedRequest
    }
}
