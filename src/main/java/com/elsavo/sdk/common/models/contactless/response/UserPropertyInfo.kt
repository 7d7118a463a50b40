/*
 * Holds a property's display data, such as header, footer and image URLs, as immutable nullable
 * fields.
 */
package com.elsavo.sdk.common.models.contactless.response

data class UserPropertyInfo(
    val bg_image_url: String?,
    val company_id: Int?,
    val company_name: String?,
    val footer: String?,
    val header: String?,
    val logo_url: String?,
    val property_id: Int?,
    val property_name: String?,
    val success: String?,
    val unsuccessful: String?
)
