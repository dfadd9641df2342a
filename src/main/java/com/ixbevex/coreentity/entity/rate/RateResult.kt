package com.ixbevex.coreentity.entity.rate

/**
 * [RateResult] returns a `isShouldRate` flag to determine whether the rate popup should be shown or not.
 *
 * @param isShouldRate The flag to determine whether the rate popup should be shown or not.
 */
data class RateResult(val isShouldRate: Boolean)
