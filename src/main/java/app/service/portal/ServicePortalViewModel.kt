/*
 * Supplies what a service-portal screen needs: portal and login URLs, login form parameters, an
 * authorization header, a token expiry check and a refresh-token request. Construction reads two
 * encrypted [data, iv] pairs from preferences. Only when both pairs are present does it decrypt
 * them through the Android keystore into the username and password that buildLoginParams uses. The
 * other methods read the stored requester or login response on each call, so they reflect whatever
 * was saved last, including the token that getTokenLiveData saves.
 */
package app.service.portal

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.api2.LoginApi
import app.auth.prefs.AuthPrefs.AuthPrefsStore
import app.base.ExperienceViewModel
import app.experience.repository.ExperienceRepository
import app.env.switcher.KeyStoreCrypto
import app.global.AppGlobals
import app.global.PreferenceKeys
import app.net.base.ApiErrorResponse
import app.net.base.ApiSuccessResponse
import app.net.base.Resource
import app.network.client.GsonConverterHolder
import app.network.client.HttpClientProvider
import app.network.session.SessionStore
import com.elsavo.sdk.common.AuthConstants
import com.elsavo.sdk.common.models.auth.response.OAuthTokenResponse
import com.elsavo.experience.utils.enums.PORTAL_TYPE
import com.elsavo.sdk.common.models.v4.response.V4Requester
import java.security.KeyStore
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class ServicePortalViewModel(
    application: Application,
    repository : ExperienceRepository, preferences : AuthPrefsStore) : ExperienceViewModel(application,repository, preferences,null)
{
    /**
     * Both stay null unless both encrypted pairs are found, and buildLoginParams then leaves out
     * the matching keys.
     */
    private var username : String? = null
    private var password : String? = null
    init {
        // Stored credentials are kept encrypted as [data, iv] pairs
        val encryptedDataTala = preferences.readPref(
            AppGlobals.appContext!!,
            PreferenceKeys.key!!,
            "app_service_portal_pref_key_for_data_tala",
            ByteArray::class.java
        )
        val encryptedIvTala = preferences.readPref(
            AppGlobals.appContext!!,
            PreferenceKeys.key!!,
            "app_service_portal_pref_key_for_iv_tala",
            ByteArray::class.java
        )
        // Holds either nothing or exactly two entries, with the data at index 0 and the iv at
        // index 1. A lone half is discarded.
        val talaParts = ArrayList<ByteArray>()
        if (encryptedDataTala != null && encryptedIvTala != null) {
            talaParts.add(0, encryptedDataTala)
            talaParts.add(1, encryptedIvTala)
        }
        val keyTala = talaParts.toList()
        val encryptedDataChabi = preferences.readPref(
            AppGlobals.appContext!!,
            PreferenceKeys.key!!,
            "app_service_portal_pref_key_for_data_chabi",
            ByteArray::class.java
        )
        val encryptedIvChabi = preferences.readPref(
            AppGlobals.appContext!!,
            PreferenceKeys.key!!,
            "app_service_portal_pref_key_for_iv_chabi",
            ByteArray::class.java
        )
        val chabiParts = ArrayList<ByteArray>()
        if (encryptedDataChabi != null && encryptedIvChabi != null) {
            chabiParts.add(0, encryptedDataChabi)
            chabiParts.add(1, encryptedIvChabi)
        }
        val keyChabi = chabiParts.toList()
        if (keyTala.isNotEmpty() && keyChabi.isNotEmpty()) {
            // Creates the shared KeyStoreCrypto and loads the Android keystore only on first use,
            // so later instances of this view model reuse it.
            if (KeyStoreCrypto.instance == null) {
                KeyStoreCrypto.instance = KeyStoreCrypto()
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                KeyStoreCrypto.keyStore = keyStore
                keyStore?.load(null)
            }
            val passwordCrypto = KeyStoreCrypto.instance as KeyStoreCrypto
            // decrypt receives the iv from index 1 and the encrypted data from index 0.
            password = passwordCrypto.decrypt("XeBnBdeQUEKbK4%2bR%2blTpqg%3d%3d", keyChabi[1], keyChabi[0])

            if (KeyStoreCrypto.instance == null) {
                KeyStoreCrypto.instance = KeyStoreCrypto()
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                KeyStoreCrypto.keyStore = keyStore
                keyStore?.load(null)
            }
            val usernameCrypto = KeyStoreCrypto.instance as KeyStoreCrypto
            username = usernameCrypto.decrypt("3bf4ca59777f7dedcaf41a495d96d984", keyTala[1], keyTala[0])
        }
    }
    fun buildPortalUrl(tag: String): String {
        val portalBase = preferences.readPref(
            AppGlobals.appContext!!,
            PreferenceKeys.key!!,
            "app_v4_requester_pref_key_for_sp",
            V4Requester::class.java
        )
        // Any other tag, including VISITOR_LIST and RESERVATION_LIST, adds no path and yields just
        // the base URI. With no stored requester the base is empty. For example, RESERVATION gives
        // the base followed by ?returnUrl=RR/ResourceReservations.aspx#/calendar.
        val path = when (tag) {
            PORTAL_TYPE.APPROVE_WO.name -> "?returnUrl=ta/authorizationlists.aspx"
            PORTAL_TYPE.VISITOR.name -> "?returnUrl=VS/VisitSearch.aspx"
            PORTAL_TYPE.RESERVATION.name -> "?returnUrl=RR/ResourceReservations.aspx#/calendar"
            else -> ""
        }
        return (portalBase?.servicePortalBaseUri ?: "") + path
    }
    fun isTokenValid(): Boolean {
        val loginResponse = preferences.getLoginResponse()

        // Treat the token as expired five minutes before its real expiry
        val expiryTimeMillis = if (loginResponse?.last_fetched != null) {
            loginResponse.last_fetched?.let { lastFetched ->
                lastFetched + (loginResponse.expires_in!! * 1000 - 300000)
            }!!
        } else {
            0L
        }
        val currentTimeMillis = System.currentTimeMillis()
        val isValid = expiryTimeMillis >= (currentTimeMillis)

        return isValid
    }
    fun buildLoginParams(tag: String): HashMap<String, String> {
        val params = hashMapOf<String, String>()

        // Unlike buildPortalUrl, the two list tags map to plain paths without the returnUrl query,
        // and any other tag sends an empty Returnurl.
        val returnUrl = when (tag) {
            PORTAL_TYPE.APPROVE_WO.name -> "?returnUrl=ta/authorizationlists.aspx"
            PORTAL_TYPE.VISITOR.name -> "?returnUrl=VS/VisitSearch.aspx"
            PORTAL_TYPE.VISITOR_LIST.name -> "/VS/VisitSearch.aspx"
            PORTAL_TYPE.RESERVATION.name -> "?returnUrl=RR/ResourceReservations.aspx#/calendar"
            PORTAL_TYPE.RESERVATION_LIST.name -> "/RR/ResourceReservations.aspx#/calendar"
            else -> ""
        }

        username?.let { params["username"] = it }
        password?.let { params["password"] = it }
        params["Returnurl"] = returnUrl
        params["webview"] = "true"
        params["theme"] = "light"

        return params
    }
    fun buildLoginUrl() : String{
        // A missing requester leaves just the stored app URL.
        return preferences.getAppUrl()+ (getRequester()?.servicePortalLoginUrl ?: "")
    }

    fun buildAuthHeaders() :HashMap<String, String>{
        return hashMapOf<String, String>().apply {
            // The raw access token is sent with no scheme prefix. With no stored login response
            // the header value is an empty string.
            this["Authorization"] = preferences.getLoginResponse()?.access_token ?: ""
        }
    }

    /**
     * Renews the stored sign-in with its refresh token; the new login response is saved before it
     * is delivered.
     */
    fun getTokenLiveData(): LiveData<Resource<OAuthTokenResponse>> {
        // A fresh LiveData per call, which receives one value from whichever callback runs.
        val tokenLiveData = MutableLiveData<Resource<OAuthTokenResponse>>()
        // The LoginApi is built once and cached in SessionStore. LoginStateObserver nulls this
        // cache after saving a new token, which forces a rebuild on the next call.
        if (SessionStore.cachedSession == null) {
            SessionStore.cachedSession = Retrofit.Builder()
                .baseUrl(AppGlobals.userAgent!!)
                .addConverterFactory(GsonConverterHolder.getGsonConverterFactory())
                .client(HttpClientProvider.getHttpClient())
                .build()
                .create(LoginApi::class.java)
        }
        // Sends the stored refresh token with the client credentials and the lowercased
        // refresh-token grant type. With no stored login response the refresh token sent is null.
        SessionStore.cachedSession!!.login(
            AuthConstants.clientId,
            AuthConstants.clientSecret,
            preferences.getLoginResponse()?.refresh_token,
            AuthConstants.GRANT_TYPE.REFRESH_TOKEN.toString().lowercase(Locale.getDefault())
        ).enqueue(object : Callback<OAuthTokenResponse> {
            override fun onResponse(call: Call<OAuthTokenResponse>, response: Response<OAuthTokenResponse>) {
                val body = response.body()
                // The new response is saved before it is posted, so observers that read
                // preferences see it. A non-2xx status or an empty body becomes an error carrying
                // the HTTP code.
                if (response.isSuccessful && body != null) {
                    preferences.saveLoginResponse(body)
                    tokenLiveData.postValue(ApiSuccessResponse(body, response.code()))
                } else {
                    tokenLiveData.postValue(ApiErrorResponse(response.code(), response.message()))
                }
            }

            override fun onFailure(call: Call<OAuthTokenResponse>, t: Throwable) {
                // A transport failure has no HTTP code, so it is reported as -1 with the exception
                // message or an empty string.
                tokenLiveData.postValue(ApiErrorResponse(-1, t.message ?: ""))
            }
        })
        return tokenLiveData
    }



}
