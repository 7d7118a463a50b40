/*
 * Carries a status, a title and nested lists of Email and Password error messages, all nullable.
 */
package com.elsavo.sdk.common.models.onboarding

data class CreatePerson(
    val errors: Errors?,
    val status: Int?,
    val title: String?
) {
    data class Errors(
        val Email: List<String>?,
        val Password: List<String>?
    )
}
