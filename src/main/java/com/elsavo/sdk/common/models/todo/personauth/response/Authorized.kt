/*
 * Immutable response model for an authorized person; every field may be null except
 * personCategory, which is always required.
 */
package com.elsavo.sdk.common.models.todo.personauth.response

data class Authorized(
    val personId: String?,
    val businessId: String?,
    val locationId: String?,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val fullName: String?,
    val email: String?,
    val phone: String?,
    val status: String?,
    val dateModified: String?,
    val personCategory: PersonCategory
) {
    /**
     * Category nested in the person record, where key and name can both be null.
     */
    data class PersonCategory(
        val key: String?,
        val name: String?
    )
}
