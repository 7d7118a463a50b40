/*
 * Resolves which server addresses the app uses and switches environments at runtime. Environment
 * names come from spinner labels, which are compared against string resources. getDefaultUrls maps
 * a label to its default URLs, and the three URL helpers build a host from a template plus a short
 * env name. initUrls copies the stored URLs into the shared config objects, so it must run after
 * those preferences are saved. AppGlobals.appContext must be set before any helper that reads it,
 * or the non-null assertions throw.
 */
package app.env.switcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Spinner
import app.auth.AppConfig
import app.auth.prefs.AuthPrefs
import app.global.AppGlobals
import app.global.PreferenceKeys
import app.network.client.RetrofitHolder
import app.network.config.ApiConfig
import app.experience.ExperienceApiHolder
import app.v4.V4RequesterProvider
import com.angussystems.connect100peachtree.R
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat

class EnvironmentUrls {
    companion object {

        @JvmName("formatDate")
        internal fun formatDate(date: String, pattern: String = "MMM d yyyy - hh:mma", parsePattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String {
            return reformatDate(date = date, pattern = pattern, parsePattern = parsePattern)
        }


        internal fun reformatDate(
            date: String,
            pattern: String,
            parsePattern: String
        ): String {
            // Both formats use the device's default locale and time zone, so month names and AM/PM
            // text follow the locale. parse throws ParseException when the start of date does not
            // fit parsePattern.
            val parser = SimpleDateFormat(parsePattern)
            val formatter = SimpleDateFormat(pattern)
            return formatter.format(parser.parse(date))
        }

        // The prod entry carries a third URL; isProdEnvironment relies on that.
        @JvmName("getDefaultUrls")
        internal fun getDefaultUrls(context: Context, env: String): Array<String> {
            // Cases are matched against localized spinner strings, so any label that fits none of
            // them gets the demo pair.
            return when (env) {
                context.getString(R.string.env_spinner_option_dev) -> arrayOf(
                    context.getString(R.string.default_base_dev_env),
                    context.getString(R.string.default_content_dev_env)
                )
                context.getString(R.string.env_spinner_option_qa) -> arrayOf(
                    context.getString(R.string.default_base_qa_env),
                    context.getString(R.string.default_content_qa_env)
                )
                context.getString(R.string.env_spinner_option_demo) -> arrayOf(
                    context.getString(R.string.default_base_demo_env),
                    context.getString(R.string.default_content_demo_env)
                )
                context.getString(R.string.env_spinner_option_prod) -> arrayOf(
                    context.getString(R.string.default_base_prod_env),
                    context.getString(R.string.default_content_prod_env),
                    context.getString(R.string.default_content_prod_env)
                )
                else -> arrayOf(
                    context.getString(R.string.default_base_demo_env),
                    context.getString(R.string.default_content_demo_env)
                )
            }
        }

        @JvmName("getBaseUrl")
        internal fun getBaseUrl(env: String, isMock: Boolean): String {
            // isMock only picks the template. A value that already contains a scheme is returned
            // untouched, and an empty env yields the bare template. Otherwise every "www" in the
            // template becomes the base prefix, a dot and env, so env "qa" gives a host with that
            // prefix followed by ".qa".
            var url: String =
                AppGlobals.appContext!!.getString(if (isMock) R.string.env_url_template_prod else R.string.env_url_template)
            if (env.contains("://")) return env
            if (env.isNotEmpty()) {
                val appContext = AppGlobals.appContext!!
                return url.replace("www", appContext.getString(R.string.prefix_url_base) + "." + env)
            }
            return url
        }

        @JvmName("getContentUrl")
        internal fun getContentUrl(env: String, isMock: Boolean): String {
            // Same rules as getBaseUrl, using the assessments prefix.
            var url: String =
                AppGlobals.appContext!!.getString(if (isMock) R.string.env_url_template_prod else R.string.env_url_template)
            if (env.contains("://")) return env
            if (env.isNotEmpty()) {
                val appContext = AppGlobals.appContext!!
                return url.replace(
                    "www",
                    appContext.getString(R.string.prefix_url_assessments) + "." + env
                )
            }
            return url
        }


        @JvmName("getAuthUrl")
        internal fun getAuthUrl(env: String, isMock: Boolean): String {
            // Same rules again, using the auth prefix.
            var url: String =
                AppGlobals.appContext!!.getString(if (isMock) R.string.env_url_template_prod else R.string.env_url_template)
            if (env.contains("://")) return env
            if (env.isNotEmpty()) {
                val appContext = AppGlobals.appContext!!
                return url.replace("www", appContext.getString(R.string.prefix_url_auth) + "." + env)
            }
            return url
        }

        // Reloads the stored URLs and drops the cached network clients so they are rebuilt.
        @JvmName("initUrls")
        internal fun initUrls() {
            // Both reads assert non-null, so the app URL and the auth URL preference must already
            // be stored, or this throws before any cached client is cleared.
            AppGlobals.cacheDir = AuthPrefs.getAppUrl()!!
            ApiConfig.baseUrl = AppGlobals.cacheDir
            val sp = AuthPrefs.readPref(AppGlobals.appContext!!, PreferenceKeys.key!!, "app_auth_url_pref_key_for_sp", String::class.java)!!
            AppGlobals.userAgent = sp
            AppConfig.client = null
            AppConfig.baseUrl = sp
            ExperienceApiHolder.experienceApi = null
            RetrofitHolder.retrofit = null
            app.network.config.RetrofitHolder.retrofit = null
            V4RequesterProvider.instance = null
        }

        @JvmOverloads
        fun startActivity(fromActivity: Context, toActivity: Activity, keyValuePairs: Map<String?, String?>? = null, flags: Int = 0, boolValuePairs: Map<String?, Boolean>? = null) {
            // The target class comes from the runtime class of the toActivity instance. String
            // extras go in before boolean ones, so a key found in both maps ends up holding the
            // boolean.
            val intent = Intent(fromActivity, toActivity.javaClass)

            keyValuePairs?.forEach {
                intent.putExtra(it.key, it.value)
            }

            boolValuePairs?.forEach {
                intent.putExtra(it.key, it.value)
            }

            // Zero leaves the Intent's default flags alone; any other value replaces them rather
            // than adding to them.
            if (flags != 0){
                intent.flags = flags
            }

            fromActivity.startActivity(intent)
        }



        fun selectEnvironmentSpinner(context: Context, defaultSpinner: Spinner) {
            /** Getting the user's preferred environment from SharedPreferences **/
            val sharedPreferences = AppGlobals.appContext!!.getSharedPreferences(PreferenceKeys.key!!, Context.MODE_PRIVATE)
            // The stored value is JSON text that is decoded leniently into a String. A missing key
            // or a null result becomes the empty string.
            val savedEnv = (if (sharedPreferences.contains("app_env_dropdown_pref_key_for_sp")) {
                GsonBuilder().setLenient().create().fromJson(
                    sharedPreferences.getString("app_env_dropdown_pref_key_for_sp", null),
                    String::class.java
                )
            } else null) ?: ""

            val options = context.resources.getStringArray(R.array.env_spinner_options)
            // Matching is a case-insensitive substring test on the saved value, so a stored full
            // URL can select its option. A saved value holding the prod base URL selects the prod
            // option for each label it does not match. When several calls fire, the last
            // setSelection in the loop wins.
            options?.forEachIndexed { index, value ->
                if (savedEnv.lowercase().contains(value.lowercase())) {
                    defaultSpinner.setSelection(index, false)
                } else if (savedEnv.lowercase().contains(
                        context.getString(R.string.default_base_prod_env).lowercase())) {
                    defaultSpinner.setSelection(
                        options.indexOf(context.getString(R.string.env_spinner_option_prod)), false
                    )
                }
            }
        }

        fun isProdEnvironment(activity: Activity, defaultSpinner: Spinner): Boolean =
            getDefaultUrls(
                context = activity,
                env = defaultSpinner.selectedItem.toString()
            ).size > 2
    }
}
