/*
 * Enumerates four authorization states; no values or behavior are attached to them.
 */
package com.elsavo.experience.utils.enums

enum class AUTHORIZATION {
    PENDING,
    APPROVED,
    DECLINED,
    REVOKED
}
