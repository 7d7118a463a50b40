package app.auth

import app.auth.api.AuthApi

/**
 * AppConfig's shared AuthApi under the name some Kotlin callers use.
 */
object AuthApiHolder {
    var authApi: AuthApi?
        get() = AppConfig.client
        set(value) { AppConfig.client = value }
}
