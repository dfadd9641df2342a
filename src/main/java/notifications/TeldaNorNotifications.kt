/*
 * Turns the offline sync session's notification queue into a stream of order ids for finished
 * TeldaNor tasks. The queue flow passes first through a filter that keeps only user-task
 * notifications whose task resolves to TeldaNorFinished. It then passes through a mapper that
 * pulls out that order id and wraps it in AppStateInfoWrapper. Both stages are hand-written cold
 * Flow wrappers, so nothing runs until a collector subscribes, and each collect call on the result
 * starts a fresh collect of the queue flow.
 */
package notifications

import app.filter.AppStateInfoWrapper
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TeldaNorNotifications(private val notificationManager: OfflineSyncSession) {

    /**
     * The filter must come before the mapper: the mapper casts without checking and relies on
     * seeing only values the filter let through.
     */
    fun orderFinishedFlow(): Flow<AppStateInfoWrapper> {
        return notificationManager.getQueue()
            .filteredByTeldaNorFinished()
            .mappedToOrderId()
    }

    private fun Flow<AppNotification>.filteredByTeldaNorFinished(): Flow<AppNotification> {
        return FilteredNotifications(this)
    }

    private fun Flow<AppNotification>.mappedToOrderId(): Flow<AppStateInfoWrapper> {
        return MappedNotifications(this)
    }

    private class MappedNotifications(private val upstream: Flow<AppNotification>) : Flow<AppStateInfoWrapper> {
        override suspend fun collect(collector: FlowCollector<AppStateInfoWrapper>) {
            upstream.collect(MappedEmitter(collector))
        }

        private class MappedEmitter(private val collector: FlowCollector<AppStateInfoWrapper>) : FlowCollector<AppNotification> {
            override suspend fun emit(value: AppNotification) {
                // Unchecked cast: any other notification kind would throw ClassCastException here,
                // which only the preceding filter prevents.
                value as AppNotification.UserTaskNotification

                val orderFinished = value.userTask.findOrderId()

                // This cast holds only because the filter has already checked that findOrderId
                // returns TeldaNorFinished for this same task.
                orderFinished as UserTaskData.TeldaNorFinished

                collector.emit(AppStateInfoWrapper(orderFinished.orderId))
            }
        }
    }

    private class FilteredNotifications(private val upstream: Flow<AppNotification>) : Flow<AppNotification> {
        override suspend fun collect(collector: FlowCollector<AppNotification>) {
            upstream.collect(FilteredEmitter(collector))
        }


        private class FilteredEmitter(private val collector: FlowCollector<AppNotification>) : FlowCollector<AppNotification> {
            override suspend fun emit(value: AppNotification) {
                if (value is AppNotification.UserTaskNotification) {
                    // findOrderId runs here and again in the mapper, so it is evaluated twice for
                    // every notification that passes.
                    if (value.userTask.findOrderId() is UserTaskData.TeldaNorFinished) {
                        collector.emit(value)
                    }
                }
            }
        }
    }
}
