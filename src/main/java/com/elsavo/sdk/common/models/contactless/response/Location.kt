/*
 * Holds one location's details as a data class; every field is nullable, so readers must handle
 * null for any value.
 */
package com.elsavo.sdk.common.models.contactless.response

data class Location(
    val businessId: String?,
    val businessTypeId: String?,
    val locationId: String?,
    val name: String?,
    val phoneNumber: String?,
    val capacity: Number?,
    val sequence: Number?,
    val spaceCount: Number?,
    val address: Address?
) {
    /**
     * Nested address type, also reused by Space for its address field.
     */
    data class Address(
        val address1: String?,
        val address2: Any?,
        val city: String?,
        val state: String?,
        val stateCode: String?,
        val country: String?,
        val countryCode: String?,
        val zipCode: String?
    )
}
