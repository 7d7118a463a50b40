/*
 * Holds an optional display name and icon string for a button.
 */
package com.elsavo.sdk.common.models.experience.response.building

data class HandbookButton(val name: String?, val icon: String?)
