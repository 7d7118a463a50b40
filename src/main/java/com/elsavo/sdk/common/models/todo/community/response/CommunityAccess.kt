/*
 * Read model that nests community, location and person details beside a status and modification
 * date; every property is nullable, so callers must null-check at each nesting level.
 */
package com.elsavo.sdk.common.models.todo.community.response

data class CommunityAccess(
    val community: Community?,
    val dateModified: String?,
    val location: Location?,
    val person: Person?,
    val status: String?
) {
    data class Community(
        val address: Any?,
        val communityId: String?,
        val name: String?
    )

    /**
     * isPublic is a nullable Boolean, so an absent value is distinct from false.
     */
    data class Location(
        val address: Address?,
        val businessId: String?,
        val isPublic: Boolean?,
        val locationId: String?,
        val locationName: String?
    ) {
        data class Address(
            val address1: String?,
            val address2: Any?,
            val city: String?,
            val stateCode: String?
        )
    }

    /**
     * Both the email list and each of its entries may be null; primaryEmail flags an entry as
     * primary.
     */
    data class Person(
        val emailAddresses: List<EmailAddress?>?,
        val firstName: String?,
        val lastName: String?
    ) {
        data class EmailAddress(
            val email: String?,
            val primaryEmail: Boolean?
        )
    }
}
