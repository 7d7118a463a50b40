package app.global

import android.content.Context

/**
 * AppGlobals' shared values under the name some Kotlin callers use.
 */
object GlobalRuntimeVariabletProvider {
    var appContext: Context?
        get() = AppGlobals.appContext
        set(value) { AppGlobals.appContext = value }

    // the auth URL is kept in AppGlobals.userAgent
    fun getAuthUrl(): String? = AppGlobals.userAgent
}
