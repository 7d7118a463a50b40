/*
 * Describes one business location entry with nested address and category types; only three
 * Booleans are non-null.
 */
package com.elsavo.sdk.common.models.onescreen.response

/**
 * isEmptyList defaults to false, but isPrimary and isPMO have no default and must be passed.
 */
data class AuthorizedEntry (
    val businessId: String?,
    val businessName: String?,
    val locationId: String?,
    val locationName: String?,
    val address: Address?,
    val isPublic: Boolean?,
    val personCategory: PersonCategory?,
    val status: String?,
    val isEmptyList: Boolean = false,
    val isPrimary: Boolean,
    val isPMO: Boolean
) {
    /**
     * Every address part, codes included, is nullable.
     */
    data class Address(
        val address1: String?,
        val address2: String?,
        val city: String?,
        val state: String?,
        val stateCode: String?,
        val country: String?,
        val countryCode: String?,
        val zipCode: String?
    )

    data class PersonCategory(
        val key: String?,
        val name: String?
    )
}
