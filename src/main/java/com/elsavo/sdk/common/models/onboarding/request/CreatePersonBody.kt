/*
 * Holds every field for creating a person as nullable, so any of them may be left null.
 */
package com.elsavo.sdk.common.models.onboarding.request

data class CreatePersonBody(
    val baseLocationId: Long?,
    val basePropertyId: Long?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val organizationId: Long?,
    val password: String?,
    val phoneNumbers: List<PhoneNumber?>?
) {
    /**
     * Element type of phoneNumbers, whose entries may themselves be null.
     */
    data class PhoneNumber(
        val category: String?,
        val number: String?,
        val primary: Boolean?
    )
}
