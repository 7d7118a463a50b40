/*
 * Holds a user's account data as an immutable value; every field is nullable, so callers must
 * handle each being absent, and Properties nests a list of records.
 */
package com.elsavo.sdk.common.models.contactless.response

data class UserInfo(
    val sub: String?,
    val preferred_username: String?,
    val email: String?,
    val email_verified: Boolean?,
    val given_name: String?,
    val family_name: String?,
    val name: String?,
    val locale: String?,
    val CompanyId: Int?,
    val CompanyName: String?,
    val EmployeeId: Int?,
    val ErrorMessage: String?,
    val FirstName: String?,
    val HasVs: Boolean?,
    val LastName: String?,
    val Properties: List<Property>?,
    val UserName: String?
) {
    /**
     * One Properties entry; data class equality compares all six fields.
     */
    data class Property(
        val HasVs: Boolean?,
        val Id: Int?,
        val IsActive: Boolean?,
        val Name: String?,
        val PrimaryAddress: String?,
        val SecondaryAddress: String?
    )
}
