/*
 * Carries an affiliated person's names, relationship type id and age, each of them nullable.
 */
package com.elsavo.sdk.common.models.onescreen.request

data class AffiliatedPersonPostParams(
    val firstName: String?,
    val lastName: String?,
    val relationshipTypeId: String?,
    val age: Int?
)
