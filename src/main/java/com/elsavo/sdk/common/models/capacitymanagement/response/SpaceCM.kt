/*
 * Describes a space by id and name, a root flag and an integer capacity limit.
 */
package com.elsavo.sdk.common.models.capacitymanagement.response

data class SpaceCM (
    val spaceId: String,
    val spaceName: String,
    val isRoot: Boolean,
    val capacityLimit: Int
)
