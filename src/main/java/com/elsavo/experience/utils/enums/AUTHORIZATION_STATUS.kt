package com.elsavo.experience.utils.enums

/**
 * AUTHORIZATION's constants under the name some Java callers use.
 */
object AUTHORIZATION_STATUS {
    @JvmField
    val PENDING = AUTHORIZATION.PENDING
    @JvmField
    val APPROVED = AUTHORIZATION.APPROVED
}
