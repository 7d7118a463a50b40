/*
 * Three nullable image strings for branding, so callers must handle null for each.
 */
package com.elsavo.sdk.common.models.branding

data class BrandingContent(
    val appIconSrc: String?,
    val headerBgUrl: String?,
    val headerLogoUrl: String?
)
