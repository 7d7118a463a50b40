package com.elsavo.experience.utils.enums

/**
 * Work-order status codes. Complete is the highest: callers treat every code from it upward as
 * done.
 */
enum class REQUEST_STATUS(val status: Int) {
    STATUS_OPEN(1),
    STATUS_INPROGRESS(2),
    STATUS_DELAYED(3),
    STATUS_CANCELLED(4),
    STATUS_DECLINED(5),
    STATUS_COMPLETE(6)
}
