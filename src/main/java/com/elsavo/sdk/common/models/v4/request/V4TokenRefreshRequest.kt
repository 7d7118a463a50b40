/*
 * Carries a refresh token in a property named refresh_token, which may be null.
 */
package com.elsavo.sdk.common.models.v4.request

data class V4TokenRefreshRequest (
    val refresh_token: String?,
)
