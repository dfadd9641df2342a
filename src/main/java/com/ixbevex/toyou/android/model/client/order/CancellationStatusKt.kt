/*
 * Converts cancellation status both ways between the core-entity enum and the client enum,
 * constant for constant, so a round trip returns the starting value.
 */
package com.ixbevex.toyou.android.model.client.order

import com.ixbevex.coreentity.entity.order.CancellationStatus as NewCancellationStatus

fun NewCancellationStatus.toOld(): CancellationStatus =
        when (this) {
            NewCancellationStatus.POSSIBLE -> CancellationStatus.POSSIBLE
            NewCancellationStatus.NO_CANCELLATION -> CancellationStatus.NO_CANCELLATION
        }

fun CancellationStatus.toNew(): NewCancellationStatus = when (this) {
    CancellationStatus.POSSIBLE -> NewCancellationStatus.POSSIBLE
    CancellationStatus.NO_CANCELLATION -> NewCancellationStatus.NO_CANCELLATION
}
