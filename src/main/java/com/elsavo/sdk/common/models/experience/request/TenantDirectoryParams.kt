/*
 * PropertyId may be null, while ShowLocations is a required non-null Boolean.
 */
package com.elsavo.sdk.common.models.experience.request

data class TenantDirectoryParams(
        val PropertyId: Long?,
        val ShowLocations: Boolean
)
