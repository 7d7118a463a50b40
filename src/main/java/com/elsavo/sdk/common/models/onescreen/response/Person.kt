/*
 * Holds a person's contact record as immutable data with nested email and phone entries; every
 * field, including each list, is nullable, so readers must handle absent values.
 */
package com.elsavo.sdk.common.models.onescreen.response

data class Person(
    val address: String?,
    val address2: Any?,
    val city: String?,
    val countryCode: String?,
    val emailAddresses: List<EmailAddresse>?,
    val firstName: String?,
    val fullName: String?,
    val id: String?,
    val lastName: String?,
    val locale: String?,
    val middleName: Any?,
    val phoneNumbers: List<PhoneNumber>?,
    val stateCode: String?,
    val zipCode: String?
) {
    /**
     * Links back to its owner through personId; primaryEmail and verified can be null, not only
     * false.
     */
    data class EmailAddresse(
        val email: String?,
        val normalizedEmail: String?,
        val personId: String?,
        val primaryEmail: Boolean?,
        val verified: Boolean?
    )

    data class PhoneNumber(
        val category: String?,
        val number: String?,
        val personId: String?,
        val primaryPhone: Boolean?
    )
}
