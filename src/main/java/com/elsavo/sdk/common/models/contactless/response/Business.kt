/*
 * Holds one business record as immutable nested data classes, business to space to address, with
 * every property nullable so any field may be absent.
 */
package com.elsavo.sdk.common.models.contactless.response

/**
 * Data class equality and copy cover all fourteen properties, including the nested space.
 */
data class Business (
    val active: Boolean?,
    val businessId: String?,
    val businessTypeId: String?,
    val dateInactive: String?,
    val manageEmployee: Boolean?,
    val manageMember: Boolean?,
    val managePublic: Boolean?,
    val manageVisitor: Boolean?,
    val isOwner: Boolean?,
    val name: String?,
    val parentId: Any?,
    val phoneNumber: String?,
    val rootId: String?,
    val space: Space?
) {
    /**
     * Space carries its own business and root identifiers, separate from those of the enclosing
     * business.
     */
    data class Space (
        val address: Address?,
        val businessId: String?,
        val locationId: String?,
        val businessIdRoot: String?,
        val name: String?,
        val parentId: String?,
        val rootId: String?,
        val spaceId: String?,
        val requireAssessment: Boolean?
    ) {
        /**
         * The field address2 is typed Any?, so it accepts a value of any type.
         */
        data class Address (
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
}
