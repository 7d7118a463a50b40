/*
 * Three request statuses, the same names as AUTHORIZATION minus REVOKED.
 */
package com.elsavo.experience.utils.enums

enum class TODO_REQUEST_STATUS {
    APPROVED, DECLINED, PENDING
}
