/*
 * Models a user with name, email, id and a list of phone numbers, and every field is nullable.
 */
package com.elsavo.sdk.common.models.experience.response

data class NewUsersList(
    val emailAddress: String?,
    val firstName: String?,
    val phoneNumbers: List<PhoneNumbers>?,
    val id: Long?,
    val lastName: String?
) {
    data class PhoneNumbers(
        val category: String?,
        val number: String?,
        val primary: Boolean?
    )
}
