/*
 * Holds a property record with activity counts, image and logo URLs, string timestamps and a
 * handbook flag.
 */
package com.elsavo.sdk.common.models.experience.response

/**
 * The body field is typed Any?, so callers must check its runtime type before using it.
 */
data class TenantProperty(
    val app_count: Int?,
    val body: Any?,
    val company_id: Int?,
    val created_at: String?,
    val event_count: Int?,
    val featured_count: Int?,
    val id: Int?,
    val image_url: String?,
    val logo_url: String?,
    val name: String?,
    val post_count: Int?,
    val updated_at: String?,
    val has_handbook: Boolean?
)
