/*
 * Carries client credentials and a refresh token for an OAuth 2.0 refresh-token grant; every field
 * is nullable.
 */
package com.elsavo.sdk.common.models.auth.request

data class TokenRefreshRequest(
    val client_id: String?,
    val client_secret: String?,
    val refresh_token: String?,
    val grant_type: String?,
)
