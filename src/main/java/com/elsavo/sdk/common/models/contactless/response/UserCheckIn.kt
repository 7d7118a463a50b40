/*
 * Holds one check-in record as an immutable value, with equality, hashing, copy and toString
 * generated from all listed properties.
 */
package com.elsavo.sdk.common.models.contactless.response

/**
 * Every property is nullable, so readers must null-check each one; DateCheckedOut and
 * DateTermsAccepted are typed Any?, so their runtime type must be tested before use.
 */
data class UserCheckIn(
    val Barcode: String?,
    val BuildingName: String?,
    val Company: String?,
    val DateCheckedIn: String?,
    val DateCheckedOut: Any?,
    val DateExpected: String?,
    val DateExpiry: String?,
    val DateTermsAccepted: Any?,
    val Email: String?,
    val ErrorMessage: String?,
    val FirstName: String?,
    val Floor: String?,
    val HostContactId: Int?,
    val HostContactName: String?,
    val HostTenantId: Int?,
    val HostTenantName: String?,
    val Id: Int?,
    val LastName: String?,
    val Name: String?,
    val Notes: String?,
    val PropertyName: String?,
    val Suite: String?,
    val ValidationError: Int?,
    val VisitId: Int?,
    val VisitStatus: String?
)
