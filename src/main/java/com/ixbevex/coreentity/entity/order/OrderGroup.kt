/*
 * A plain enum of order groups; unlike its siblings, it carries no @Json names.
 */
package com.ixbevex.coreentity.entity.order

enum class OrderGroup {
    DRIVER,
    DELIVERY,
    COURIER
}
