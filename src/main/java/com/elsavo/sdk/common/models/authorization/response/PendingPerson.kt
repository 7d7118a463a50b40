/*
 * Groups a list of Authorization records under one location, name and creation date.
 */
package com.elsavo.sdk.common.models.authorization.response

data class PendingPerson(
    val dateCreated: String,
    val locationId: String,
    val name: String,
    val persons: List<Authorization>
)
