/*
 * Immutable QR code details for one person; any field may be null.
 */
package com.elsavo.sdk.common.models.onescreen.response

data class PersonQRCodeInfo(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val securityCode: String?,
    val validUntil: String?
)
