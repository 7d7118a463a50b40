/*
 * Immutable value with nullable camera and attendant modes, location text and an optional SpaceDb.
 */
package com.elsavo.sdk.common.models.contactless

data class LandingPage(
    val cameraMode: String?,
    val attendantMode: String?,
    val space: SpaceDb?,
    val location: String?
)
