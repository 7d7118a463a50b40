/*
 * Adds the stored V4 bearer token and JSON headers to each outgoing OkHttp request. When OkHttp
 * asks it to answer an authentication challenge, it trades the stored refresh token for a new
 * token and builds a retry request that carries the new token. Both paths read the token through
 * AuthPrefs. The TokenApi client is built lazily, kept in SessionCacheHolder, and shared by
 * authenticate and fetchAndStoreToken. Both overridden methods are synchronized on the instance,
 * so a refresh running in authenticate blocks other requests passing through this instance until
 * it finishes.
 */
package app.auth.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import app.auth.api2.TokenApi
import app.auth.prefs.AuthPrefs
import app.global.AppGlobals
import app.global.PreferenceKeys
import app.livedata.LiveDataRegistry
import app.network.client.GsonConverterHolder
import app.network.client.HttpClientProvider
import app.network.config.ApiConfig
import app.network.session.SessionCacheHolder
import com.elsavo.sdk.common.models.v4.request.V4TokenRefreshRequest
import com.google.gson.Gson
import okhttp3.Authenticator
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Interceptor to fetch token and refresh token
 *
 */
class TokenAuthenticator(map: HashMap<String, String>?) : Interceptor, Authenticator {

    /**
     * Interceptor
     *
     * @return response
     */
    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        //Check if there is an active network

        val cm = AppGlobals.appContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = cm.activeNetwork
        val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ) {
                try {
                    //Checks if a socket to a public DNS server can be opened
                    val socket = Socket()
                    socket.connect(InetSocketAddress(AuthPrefs.getSocketProbeHost(), 53), 1500)
                    socket.close()
                } catch (e: IOException) {
                }
            }
        }
        // Headers.Builder.add appends rather than replaces, so any headers already on the original
        // request stay alongside these. When no token is stored, the request goes out with no
        // Authorization header.
        val original = chain.request()

        val builder: Headers.Builder = original.headers.newBuilder()
        val token = AuthPrefs.getV4Token()
        token?.let {
            val appending = "Bearer ${it.access_token}"
            builder.add("Authorization", appending)
        }
        builder.add("Content-Type", "application/json")
        builder.add("Accept", "application/json")
        val newRequest =
            original.newBuilder().headers(builder.build()).build()
        // proceeds with the new request
        return chain.proceed(newRequest)
    }

    /**
     * Authenticator
     *
     * @return request
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // A null return tells OkHttp to stop retrying, and the failed response is then handed back
        // to the caller. Every path below that does not build a request ends this way.
        var request : Request? = null

        val mToken = AuthPrefs.getV4Token()
        if(mToken != null){
            val oldRequest = V4TokenRefreshRequest(mToken.refresh_token)
            // The TokenApi proxy is created only once and cached, and fetchAndStoreToken reuses
            // the same cached instance.
            if (SessionCacheHolder.getCachedSession() == null) {
                val client: Retrofit = Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl!!)
                    .addConverterFactory(GsonConverterHolder.getGsonConverterFactory())
                    .client(HttpClientProvider.getHttpClient())
                    .build()
                SessionCacheHolder.setCachedSession(client.create(TokenApi::class.java))
            }

            // This runs synchronously on the thread that called authenticate, while the instance
            // lock is held.
            val tokenResponse = SessionCacheHolder.getCachedSession()!!.refreshToken(oldRequest).execute()
            if(tokenResponse.isSuccessful){
                // isSuccessful covers every 2xx code, but only 200 goes on to build a retry. A
                // 204, for example, returns null.
                if(tokenResponse.code() == 200){
                    try {
                        var passcode = tokenResponse.body()!!
                        // The refreshed token is saved before its access_token is checked, so the
                        // stored refresh data is current even if the fetch below fails.
                        AuthPrefs.saveV4Token(passcode) // SAVE IT HERE!!! VERY IMPORTANT
                        if(passcode.access_token == null){
                            fetchAndStoreToken()
                            // The token is re-read through AuthPrefs after fetchAndStoreToken. If
                            // it is null there, the !! throws, the catch swallows the exception,
                            // and request stays null.
                            passcode = AuthPrefs.getV4Token()!!
                        }
                        val newRequest: Request = response.request
                        val builderExisting: Headers.Builder = newRequest.headers.newBuilder()
                        // Removing every existing Authorization value first means the retried
                        // request carries exactly one bearer header.
                        builderExisting.removeAll("Authorization")
                        builderExisting.add("Authorization", "Bearer ${passcode.access_token}")
                        request = newRequest.newBuilder().headers(builderExisting.build()).build()
                        Log.d("TokenRefresh","Refresh token called")
                    }catch (e:Exception){}
                }
            }else if((!tokenResponse.isSuccessful && tokenResponse.code() == 401) || (!tokenResponse.isSuccessful && tokenResponse.code() == 500) || tokenResponse.code() == 400){
                LiveDataRegistry.post(3, true)
            }
        }
        return request
    }

    /**
     * Performs a GET to the token endpoint and stores the resulting token. Nothing is stored when
     * the response is not 200 or when any step throws.
     */
    fun fetchAndStoreToken(){
        if (SessionCacheHolder.getCachedSession() == null) {
            val client: Retrofit = Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl!!)
                .addConverterFactory(GsonConverterHolder.getGsonConverterFactory())
                .client(HttpClientProvider.getHttpClient())
                .build()
            SessionCacheHolder.setCachedSession(client.create(TokenApi::class.java))
        }

        val tokenResponse = SessionCacheHolder.getCachedSession()!!.fetchToken().execute()
        if(tokenResponse.isSuccessful){
            if(tokenResponse.code() == 200){
                try {
                    val passcode = tokenResponse.body()!!
                    // The timestamp is set before serialization, so last_fetched is written into
                    // the stored JSON.
                    passcode.last_fetched = System.currentTimeMillis()
                    val context = AppGlobals.appContext!!
                    val prefKey = PreferenceKeys.key!!
                    val json = Gson().toJson(passcode)
                    val editor = context.getSharedPreferences(prefKey, Context.MODE_PRIVATE).edit()
                    editor.putString("app_v4_access_token_pref_key_for_sp", json)
                    // commit writes synchronously, so the value is persisted before this method
                    // returns.
                    editor.commit()
                }catch (e:Exception){}
            }
        }
    }



}
