/*
 * Combines two sources into one shared stream of saved delivery locations, each tagged with the
 * reason it was emitted. Tabby banner visibility notifications from the OfflineSyncSession
 * snapshot become TABBY_CHANGED and are paired with saved locations from the interactor. Changes
 * to the delivery locations become DELIVERY_ADDRESS_CHANGED. Both RxJava chains are converted to
 * flows with latest-value backpressure, merged, and shared in the given scope while stateFlow has
 * collectors.
 */
package app.delivery4

import app.availability.LocationSelection
import app.merchant2.ChangesPayload
import app.merchant2.CheckoutUpdate
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.notification.UserTaskData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.reactive.asFlow

class DeliveryLocationMonitor(
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val notificationManager: OfflineSyncSession,
    coroutineScope: CoroutineScope
) {

    // Each Tabby change re-emits the current saved delivery location with that reason.
    private fun notificationReasonFlow(): Flow<ChangesPayload> = notificationManager.snapshot
        .M(LocationTaskPredicate)
        .l0(LocationTaskReasonMapper)
        .Q { reason ->
            deliveryLocationsInteractor
                .locations()
                .q(LocationEventPredicate)
                .K()
                .l0(LocationEventMapper(reason))
        }
        .e1(io.reactivex.BackpressureStrategy.LATEST)
        .asFlow()

    /**
     * Only SavedLocation selections pass the filter, so other selection kinds emit nothing, and
     * each one that passes is tagged DELIVERY_ADDRESS_CHANGED.
     */
    private fun deliveryLocationsFlow(): Flow<ChangesPayload> = deliveryLocationsInteractor
        .deliveryLocations()
        .K0(1L)
        .e1(io.reactivex.BackpressureStrategy.LATEST)
        .asFlow()
        .filterIsInstance<LocationSelection.SavedLocation>()
        .map { ChangesPayload(it, CheckoutUpdate.DELIVERY_ADDRESS_CHANGED) }

    /**
     * WhileSubscribed starts both upstream chains when the first collector arrives and stops them
     * when the last one leaves. No replay is set, so a late collector sees only later emissions.
     */
    val stateFlow: Flow<ChangesPayload> = merge(notificationReasonFlow(), deliveryLocationsFlow())
        .shareIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(),
        )

    /**
     * Accepts only user-task notifications whose data is TabbyBannerVisibilityChanged, and
     * LocationTaskReasonMapper's cast depends on this filter running first.
     */
    private object LocationTaskPredicate : io.reactivex.functions.Predicate<AppNotification> {
        override fun b(notification: AppNotification): Boolean =
            notification is AppNotification.UserTaskNotification &&
                notification.userTask.data is UserTaskData.TabbyBannerVisibilityChanged

    }

    private object LocationTaskReasonMapper : io.reactivex.functions.Function<AppNotification, CheckoutUpdate> {
        /**
         * The cast and the throwing else branch assume LocationTaskPredicate has already filtered
         * the stream; any other data would reach the stream as an IllegalStateException.
         */
        override fun apply(notification: AppNotification): CheckoutUpdate =
            when (val data = (notification as AppNotification.UserTaskNotification).userTask.data) {
                is UserTaskData.TabbyBannerVisibilityChanged -> CheckoutUpdate.TABBY_CHANGED
                else -> throw IllegalStateException("Unreachable state: $data")
            }

    }

    private object LocationEventPredicate : io.reactivex.functions.Predicate<LocationSelection> {
        override fun b(it: LocationSelection): Boolean = it is LocationSelection.SavedLocation
    }

    /**
     * Holds the reason from one notification so that every location emitted in that notification's
     * chain carries it. The cast relies on LocationEventPredicate having passed only
     * SavedLocation.
     */
    private class LocationEventMapper(
        private val reason: CheckoutUpdate,
    ) : io.reactivex.functions.Function<LocationSelection, ChangesPayload> {
        override fun apply(location: LocationSelection): ChangesPayload =
            ChangesPayload(location as LocationSelection.SavedLocation, reason)
    }

}
