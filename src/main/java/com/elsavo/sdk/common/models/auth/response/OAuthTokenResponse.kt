/*
 * Holds an OAuth token reply plus extra result fields; only last_fetched is var, so it can be set
 * after the object is built.
 */
package com.elsavo.sdk.common.models.auth.response

data class OAuthTokenResponse(
    val access_token: String?,
    val expires_in: Int?,
    val refresh_token: String?,
    val token_type: String?,
    val  urlFragment: String?,
    val requesterId: String?,
    val result: String?,
    var last_fetched: Long?,
)
