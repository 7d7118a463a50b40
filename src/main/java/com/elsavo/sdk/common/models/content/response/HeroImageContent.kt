package com.elsavo.sdk.common.models.content.response

/**
 * Represents hero image data.
 *
 * This class is used to store information about the hero image: the home background and the home logo.
 */
data class HeroImageContent(
    val home_bg: String?,
    val home_logo: String?,
)
