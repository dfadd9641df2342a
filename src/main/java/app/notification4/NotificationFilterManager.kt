/*
 * Lets a notification through only while an on/off flag is set and every filter in two sets
 * accepts it: a fixed set given at construction, and a mutable list that callers add to, remove
 * from, clear, or replace with a single filter. The flag is pushed into a value stream exposed as
 * state and mirrored in isEnabled, which the acceptance check reads.
 */
package app.notification4

import app.chat.state.ValueStream
import app.offline.OfflineSession
import app.push4.AppNotification
import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import io.reactivex.Observable

class NotificationFilterManager(private val defaultFilters: Set<NotificationFilter>) :
    OfflineSession {

    /**
     * Starts at true, matching the initial isEnabled, so state emits the enabled value before any
     * setPaused call.
     */
    private val enabledSubject = ValueStream<Boolean>(true)
    /**
     * Holds only the added filters; pause and notifyListener clear this list but leave
     * defaultFilters untouched.
     */
    private val filters = ArrayList<NotificationFilter>()
    private val enabledObservable = enabledSubject.stream

    override val state: Observable<Boolean>
        get() = enabledObservable

    var isEnabled: Boolean = true
        private set

    // A notification passes only while enabled and when every default and added filter accepts it.
    override fun isReady(notification: AppNotification): Boolean {
        if (isEnabled) {
            for (f in defaultFilters) {
                if (!f.accept(notification)) {
                    return false
                }
            }
            for (f in filters) {
                if (!f.accept(notification)) {
                    return false
                }
            }
        }
        return isEnabled
    }

    override fun pause() {
        filters.clear()
    }

    override fun addListener(filter: NotificationFilter) {
        filters.add(filter)
    }

    override fun removeListener(filter: NotificationFilter) {
        filters.remove(filter)
    }

    override fun notifyListener(filter: NotificationFilter) {
        // Clearing first leaves exactly this one added filter, so each call swaps out whatever was
        // added before.
        pause()
        addListener(filter)
    }

    // The flag is the enabled state; it is published to [state] and stored.
    override fun setPaused(paused: Boolean) {
        enabledSubject.setValue(paused)
        isEnabled = paused
    }


}
