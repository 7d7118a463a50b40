/*
 * Models an approved community entry that nests community, location and person details, with
 * status and modification time kept as strings.
 */
package com.elsavo.sdk.common.models.personauth.response

data class ApprovedCommunity(
    val community: Community?,
    val location: Location?,
    val person: Person?,
    val dateModified: String?,
    val status: String?
) {
    /**
     * Community and Location share the nested Address type.
     */
    data class Community(
        val communityId: String?,
        val name: String?,
        val address: Address?
    )

    /**
     * isPublic is a nullable Boolean, so null stays distinct from false.
     */
    data class Location(
        val businessId: String?,
        val locationId: String?,
        val locationName: String?,
        val address: Address?,
        val isPublic: Boolean?
    )

    data class Person(
        val firstName: String?,
        val lastName: String?,
        val emailAddresses: List<EmailAddress>?
    )

    data class Address(
        val address1: String?,
        val address2: String?,
        val city: String?,
        val stateCode: String?
    )

    /**
     * primaryEmail is a nullable flag on each address; nothing here limits how many are true.
     */
    data class EmailAddress(
        val email: String?,
        val primaryEmail: Boolean?
    )
}
