/*
 * Carries nullable space and business IDs with a person security code.
 */
package com.elsavo.sdk.common.models.contactless.request

data class SpaceParams(
    val spaceId: String?,
    val businessId: String?,
    val personSecurityCode: String?
)
