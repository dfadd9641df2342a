/*
 * Currency enum mapping each constant to its code; only SAR exists.
 */
package com.ixbevex.coreentity.entity.locale

enum class Currency(val code: String) {
    SAR("SAR")
}
