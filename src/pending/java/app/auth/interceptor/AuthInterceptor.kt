package app.auth.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.auth.api2.LoginApi
import app.auth.prefs.AuthPrefs
import app.network.session.SessionStore
import app.global.AppGlobals
import app.livedata.LiveDataRegistry
import app.network.client.GsonConverterHolder
import app.network.client.HttpClientProvider
import com.elsavo.sdk.common.AuthConstants
import com.elsavo.sdk.common.models.auth.request.TokenRefreshRequest
import com.elsavo.sdk.common.models.auth.response.LoginResponse1
import k.a0
import k.e0
import k.j0
import k.m0
import k.n0.h.g_2
import o.z
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale

class AuthInterceptor(@JvmField var headers: HashMap<String, String>?) : a0, k.c {
    /**
     * Both methods lock the same instance monitor, so a request being rebuilt and a token refresh
     * never overlap on one interceptor. Concurrent calls wait their turn.
     */
    @Synchronized
    override fun a(chain: a0.a): j0 {
        val connectivityManager =
            AppGlobals.appContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        val hasTransport =
            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        // probe DNS reachability when a wifi or cellular transport is present
        if (hasTransport) {
            try {
                val socket = Socket()
                socket.connect(
                    InetSocketAddress("8.8.8.8", 53),
                    1500
                )
                socket.close()
            } catch (e: IOException) {
            }
        }

        // Assumes every chain passed in is a g_2; any other type throws ClassCastException.
        val realChain = chain as g_2
        val request = realChain.f
        val url = request.b_4
        val method = request.c_3
        val body = request.e
        // Tags are copied into a mutable map here and frozen again before the new request is
        // built.
        val tags: MutableMap<Class<*>, Any> =
            if (request.f.isEmpty()) LinkedHashMap() else request.f.toMutableMap()
        val builder = request.d.k()
        //retrieve token from preferences
        val loginResponse = AuthPrefs.getLoginResponse()
        loginResponse?.let {
            val token = "Bearer " + it.access_token
            builder.a("Authorization", token)
        }
        // Caller-supplied headers are added after Authorization and before the JSON headers.
        if (headers != null) {
            if (headers!!.size > 0) {
                for ((key, value) in headers!!.entries) {
                    builder.a(key, value)
                }
            }
        }
        builder.a("Content-Type", "application/json")
        builder.a("Accept", "application/json")
        if (url == null) throw IllegalStateException("url == null")
        val immutableTags: Map<Class<*>, Any> =
            if (tags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tags))
        return realChain.c(e0(url, method, builder.c(), body, immutableTags))
    }

    /**
     * Returns null when there is no stored login response or the refresh does not return status
     * 200. Otherwise it returns a copy of response.e0 with the new bearer token.
     */
    @Synchronized
    override fun b(route: m0?, response: j0): e0? {
        var refreshedRequest: e0? = null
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
                val authUrl = AppGlobals.userAgent!!
                val builder = z.b_2()
                builder.a(authUrl)
                builder.d.add(GsonConverterHolder.getGsonConverterFactory())
                builder.c(HttpClientProvider.getHttpClient())
                val retrofit = builder.b()
                SessionStore.cachedSession = retrofit.b(LoginApi::class.java)
            }
            val loginApi = SessionStore.cachedSession!!
            val loginResponseCall = loginApi.login(
                refreshTokenRequest.client_id!!,
                refreshTokenRequest.client_secret!!,
                refreshTokenRequest.refresh_token!!,
                refreshTokenRequest.grant_type!!
            )
            val responseNew = loginResponseCall.i()
            if (responseNew.a()) {
                // Only status 200 produces a retried request.
                if (responseNew.a.h0 == 200) {
                    try {
                        val tempToken = responseNew.b as LoginResponse1
                        AuthPrefs.saveLoginResponse(tempToken)
                        if (tempToken.access_token == null) throw IllegalArgumentException("Access token received is null")
                        response.e0?.let { newReq ->
                            val newUrl = newReq.b_4
                            val newMethod = newReq.c_3
                            val newBody = newReq.e
                            val newTags: MutableMap<Class<*>, Any> =
                                if (newReq.f.isEmpty()) LinkedHashMap() else newReq.f.toMutableMap()
                            val newHeaders = newReq.d.k()
                            // The retried request keeps the url, method, body and tags of
                            // response.e0; only the Authorization value changes.
                            newHeaders.d("Authorization")
                            newHeaders.a(
                                "Authorization",
                                "Bearer " + tempToken.access_token
                            )
                            if (newUrl == null) throw IllegalStateException("url == null")
                            val immutableTags: Map<Class<*>, Any> =
                                if (newTags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(newTags))
                            refreshedRequest = e0(newUrl, newMethod, newHeaders.c(), newBody, immutableTags)
                        }
                        Log.d("TokenRefresh", "Refresh token called")
                    } catch (e: Exception) {
                    }
                }
            } else if ((!responseNew.a() && responseNew.a.h0 == 401) || responseNew.a.h0 == 400) { // for some reason it has not been able to get a new token, and our existing token cannot be used to access this url
                // Posts event 3 with true and leaves refreshedRequest null, so no retry is
                // attempted.
                LiveDataRegistry.post(
                    3,
                    true
                )
            }
        }
        return refreshedRequest
    }
}
