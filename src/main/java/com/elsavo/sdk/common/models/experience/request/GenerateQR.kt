/*
 * Both IDs are non-null Longs, so each must be supplied when the object is built.
 */
package com.elsavo.sdk.common.models.experience.request

data class GenerateQR(
        val personId: Long,
        val propertyId: Long
)
