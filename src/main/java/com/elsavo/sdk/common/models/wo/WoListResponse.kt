/*
 * Nests Results, and through it Data, beside a nullable result code and message.
 */
package com.elsavo.sdk.common.models.wo

data class WoListResponse(
    val resultCode: Int?,
    val resultMessage: String?,
    val results: Results?
)
