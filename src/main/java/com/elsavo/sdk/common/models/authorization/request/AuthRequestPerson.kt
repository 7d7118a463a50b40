package com.elsavo.sdk.common.models.authorization.request

/**
 * Three required string identifiers; the data class gives value equality and copy().
 */
data class AuthRequestPerson(
    val businessId: String,
    val locationId: String,
    val personId: String
)
