/*
 * Persists app settings and auth tokens as JSON strings in one private SharedPreferences file
 * named by PreferenceKeys.key. Each typed getter and setter passes a fixed value key to readPref
 * or writePref, which convert through Gson, so a value comes back as the type it was saved as when
 * the same key and class are used. Token saves stamp last_fetched before writing, and clearSession
 * removes the token entries together. Every call dereferences appContext and PreferenceKeys.key
 * with !!, so both must be set before first use.
 */
package app.auth.prefs

import android.content.Context
import app.global.GlobalRuntimeVariabletProvider
import app.global.PreferenceKeys
import com.elsavo.sdk.common.models.auth.response.OAuthTokenResponse
import com.elsavo.sdk.common.models.v4.response.V4Token
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class AuthPrefs {
    /**
     * The one preference store of the app; Java and view models reach it as AuthPrefs.prefs.
     */
    companion object AuthPrefsStore {
        /**
         * prefs and store are both the companion itself, so AuthPrefs.prefs.getAppUrl(),
         * AuthPrefs.store.getAppUrl() and AuthPrefs.getAppUrl() run the same code.
         */
        @JvmField
        val prefs: AuthPrefsStore = this
        @JvmField
        val store: AuthPrefsStore = this
        /**
         * Stored as a JSON string, so saving abc writes the text "abc" with quotes, and readPref
         * turns it back into abc.
         */
        fun saveAuthUrl(authUrl: String): Boolean {
            return writePref(
                GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!, "app_auth_url_pref_key_for_sp",
                authUrl
            )
        }
        fun saveAppUrl(baseUrl: String): Boolean {
            return writePref(
                GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!, "app_url_pref_key_for_sp",
                baseUrl
            )
        }
        fun saveAssessmentUrl(authUrl: String): Boolean {
            return writePref(
                GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!,
                "assessment_url_pref_key_for_sp", authUrl
            )
        }
        fun getAssessmentUrl(): String? {
            return readPref(
                GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!,
                "assessment_url_pref_key_for_sp", String::class.java
            )
        }
        fun getAppUrl(): String? {
            return readPref(
                GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!,
                "app_url_pref_key_for_sp", String::class.java
            )
        }
        /** The connectivity probe's address and the socket probe's host (settings seeded by AsglApplication). */
        fun getConnectivityProbeUrl(): String? = readPref(
            GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!, "connectivity_probe_url_pref_key_for_sp", String::class.java)
        fun saveConnectivityProbeUrl(url: String): Boolean = writePref(
            GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!, "connectivity_probe_url_pref_key_for_sp", url)
        fun getSocketProbeHost(): String? = readPref(
            GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!, "socket_probe_host_pref_key_for_sp", String::class.java)
        fun saveSocketProbeHost(host: String): Boolean = writePref(
            GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!, "socket_probe_host_pref_key_for_sp", host)
        /** The help tab's page (a setting seeded by AsglApplication from R.string.help_url). */
        fun getHelpUrl(): String? = readPref(
            GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!, "help_url_pref_key_for_sp", String::class.java)
        fun saveHelpUrl(url: String): Boolean = writePref(
            GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!, "help_url_pref_key_for_sp", url)
        /**
         * null means the flag was never saved, which is distinct from a saved false.
         */
        fun getAppSalesFlag(): Boolean? {
            return readPref(
                GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!,
                "pref_app_sales_key", Boolean::class.java
            )
        }
        fun saveAppSalesFlag(salesFlag: Boolean): Boolean {
            return writePref(
                GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!,
                "pref_app_sales_key", salesFlag
            )
        }
        /**
         * Parses the stored value as a JSON array of integers, so [1,2] becomes listOf(1, 2); null
         * when the key is absent.
         */
        fun getSnackbarList(): List<Int>? {
            val snackList =
                readPref(GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!, "snackbar_sp",
                    Array<Int>::class.java)
            if (snackList == null) return null
            return snackList.toList()

        }
        fun saveLoginResponse(token: OAuthTokenResponse): Boolean {
            // last_fetched is set on the caller's own object before serialising, so the caller
            // sees the new timestamp too, and a later getLoginResponse returns it with the token.
            token.last_fetched = System.currentTimeMillis()
            return writePref(
                GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!, "app_access_token_pref_key_for_sp",
                token
            )
        }
        /**
         * Same stamping as saveLoginResponse, under a separate key, so the two tokens are stored
         * and read independently.
         */
        fun saveV4Token(token: V4Token): Boolean {
            token.last_fetched = System.currentTimeMillis()
            return writePref(
                GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!,
                "app_v4_access_token_pref_key_for_sp", token
            )
        }
        /**
         * Returns null until saveLoginResponse has run and again after clearSession;
         * AuthInterceptor treats null as having no token.
         */
        fun getLoginResponse(): OAuthTokenResponse? {
            return readPref(
                GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!,
                "app_access_token_pref_key_for_sp", OAuthTokenResponse::class.java
            )

        }
        fun getV4Token(): V4Token? {
            return readPref(
                GlobalRuntimeVariabletProvider.appContext!!, PreferenceKeys.key!!,
                "app_v4_access_token_pref_key_for_sp", V4Token::class.java
            )
        }
        /**
         * Removes the access token, the two service portal entries and the V4 token; the result is
         * true only when the first three commits succeed, because the V4 removal's result does not
         * enter it.
         */
        fun clearSession(): Boolean {
            val accessTokenRemove: Boolean = removePref(
                GlobalRuntimeVariabletProvider.appContext!!,
                PreferenceKeys.key!!,
                "app_access_token_pref_key_for_sp"
            )
            val dataChabiRemove: Boolean =
                removePref(
                    GlobalRuntimeVariabletProvider.appContext!!,
                    PreferenceKeys.key!!,
                    "app_service_portal_pref_key_for_data_chabi"
                )
            val ivChabiRemove: Boolean = removePref(
                GlobalRuntimeVariabletProvider.appContext!!,
                PreferenceKeys.key!!,
                "app_service_portal_pref_key_for_iv_chabi"
            )
            removePref(
                GlobalRuntimeVariabletProvider.appContext!!,
                PreferenceKeys.key!!,
                "app_v4_access_token_pref_key_for_sp"
            )
            return accessTokenRemove && dataChabiRemove && ivChabiRemove
        }


        fun removePref(context: Context, prefKey: String, prefValueKey: String): Boolean {
            val sharedPreferences = context.getSharedPreferences(prefKey, Context.MODE_PRIVATE)
            return sharedPreferences.edit().remove(prefValueKey).commit()
        }

        /**
         * Returns null when the key is absent; otherwise the stored string is parsed into clazz,
         * e.g. a stored true read with Boolean::class.java gives true.
         */
        fun <T> readPref(
            context: Context,
            prefKey: String,
            prefValueKey: String,
            clazz: Class<T>
        ): T? {
            val sharedPreferences = context.getSharedPreferences(prefKey, Context.MODE_PRIVATE)
            if (sharedPreferences.contains(prefValueKey)) {
                val token = sharedPreferences.getString(prefValueKey, null)
                val parser = GsonBuilder()
                // Lenient mode accepts JSON that strict parsing rejects, such as unquoted strings
                // or single quotes.
                parser.setLenient()
                // A string that cannot be parsed as clazz makes fromJson throw rather than return
                // null.
                return parser.create().fromJson(token, clazz)
            }
            return null
        }

        /**
         * Replaces any existing value under prefValueKey with the string from
         * Gson().toJson(generiObject). commit blocks until the write finishes and returns false if it
         * fails.
         */
        fun writePref(
            context: Context,
            prefKey: String,
            prefValueKey: String,
            generiObject: Any
        ): Boolean {
            // A new Gson with default settings leaves null fields of generiObject out of the JSON.
            val json = Gson().toJson(generiObject)
            val editor = context.getSharedPreferences(prefKey, Context.MODE_PRIVATE).edit()
            editor.putString(prefValueKey, json)
            return editor.commit()
        }

        // readPref and writePref under the names some callers use
        fun <T> getPref(context: Context, prefKey: String, prefValueKey: String, clazz: Class<T>): T? =
            readPref(context, prefKey, prefValueKey, clazz)

        /**
         * saveList accepts any object, not only lists; a List<Int> saved under snackbar_sp in the
         * same file is written as a JSON array that getSnackbarList can read.
         */
        fun saveList(context: Context, prefKey: String, prefValueKey: String, generiObject: Any): Boolean =
            writePref(context, prefKey, prefValueKey, generiObject)
    }
}
