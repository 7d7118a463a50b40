/*
 * Describes a location with an optional nested address, where every field is nullable, so
 * incomplete data still builds an instance.
 */
package com.elsavo.sdk.common.models.todo.personauth.response

data class AuthLocation(
    val businessId: String?,
    val businessTypeId: String?,
    val locationId: String?,
    val name: String?,
    val capacity: Number?,
    val sequence: Number?,
    val spaceCount: Number?,
    val rootSpaceId: String?,
    val address: Address?
) {
    /**
     * address2 is typed Any?, so check its runtime type before treating it as text.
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
