/*
 * Holds token fields, all nullable; last_fetched alone can be reassigned after construction.
 */
package com.elsavo.sdk.common.models.v4.response

data class V4Token(
    val access_token: String?,
    val expires_in: Int?,
    val token_type: String?,
    val refresh_token: String?,
    var last_fetched: Long?
)
