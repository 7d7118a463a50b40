/*
 * Holds minimum alphabetic, numeric and total lengths plus expiry days for passwords, with a
 * separate nullable set of these values for contacts and for employees.
 */
package com.elsavo.sdk.common.models.onboarding

data class PasswordRules(
    val contactMinimumAlpha: Int?,
    val contactMinimumLength: Int?,
    val contactMinimumNumeric: Int?,
    val contactPasswordExpireDays: Int?,
    val employeeMinimumAlpha: Int?,
    val employeeMinimumLength: Int?,
    val employeeMinimumNumeric: Int?,
    val employeePasswordExpireDays: Int?
)
