/*
 * Holds a user name and password for login; either may be null.
 */
package com.elsavo.sdk.common.models.auth.request

data class LoginRequest(
    val password: String?,
    val userName: String?
)
