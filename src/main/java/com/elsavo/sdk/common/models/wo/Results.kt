/*
 * Wraps a nullable list of Data entries for a WoListResponse.
 */
package com.elsavo.sdk.common.models.wo

data class Results(
    val data: List<Data>?
)
