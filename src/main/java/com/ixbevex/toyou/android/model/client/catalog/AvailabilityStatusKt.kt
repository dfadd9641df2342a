/*
 * Converts availability values between this client enum and the core entity enum in both
 * directions, and from the order entities' media.ProductAvailability. The two core mappings are
 * exhaustive when expressions, so a constant added to the enum being converted stops compilation
 * until it gets a branch. The media mapping matches by constant name instead, and valueOf throws
 * IllegalArgumentException for any name that has no constant here.
 */
@file:JvmName("AvailabilityStatusKt")

package com.ixbevex.toyou.android.model.client.catalog

internal fun com.ixbevex.coreentity.entity.AvailabilityStatus.toOld(): AvailabilityStatus = when (this) {
    com.ixbevex.coreentity.entity.AvailabilityStatus.AVAILABLE -> AvailabilityStatus.AVAILABLE
    com.ixbevex.coreentity.entity.AvailabilityStatus.REMOVED -> AvailabilityStatus.REMOVED
    com.ixbevex.coreentity.entity.AvailabilityStatus.TEMPORARY_UNAVAILABLE -> AvailabilityStatus.TEMPORARY_UNAVAILABLE
    com.ixbevex.coreentity.entity.AvailabilityStatus.SCHEDULED_AVAILABILITY -> AvailabilityStatus.SCHEDULED_AVAILABILITY
}

internal fun AvailabilityStatus.toNew(): com.ixbevex.coreentity.entity.AvailabilityStatus = when (this) {
    AvailabilityStatus.AVAILABLE -> com.ixbevex.coreentity.entity.AvailabilityStatus.AVAILABLE
    AvailabilityStatus.REMOVED -> com.ixbevex.coreentity.entity.AvailabilityStatus.REMOVED
    AvailabilityStatus.TEMPORARY_UNAVAILABLE -> com.ixbevex.coreentity.entity.AvailabilityStatus.TEMPORARY_UNAVAILABLE
    AvailabilityStatus.SCHEDULED_AVAILABILITY -> com.ixbevex.coreentity.entity.AvailabilityStatus.SCHEDULED_AVAILABILITY
}

/**
 * The order entities carry availability as media.ProductAvailability, whose constants are the same
 * as the core enum's.
 */
internal fun media.ProductAvailability.toOld(): AvailabilityStatus = AvailabilityStatus.valueOf(name)
