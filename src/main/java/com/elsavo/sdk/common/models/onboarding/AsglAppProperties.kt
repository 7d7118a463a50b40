/*
 * Holds one property's address, GUID, numeric id, image and name, each nullable.
 */
package com.elsavo.sdk.common.models.onboarding

data class AsglAppProperties(
    val propertyAddress: String?,
    val propertyGuid: String?,
    val propertyId: Long?,
    val propertyImage: String?,
    val propertyName: String?
)
