/*
 * Pairs a nullable relationship type id with a nullable Person.
 */
package com.elsavo.sdk.common.models.onescreen.response

data class AffiliatedPerson(
    val personRelationshipTypeId: String?,
    val person: Person?
)
