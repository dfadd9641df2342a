package app.context5

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {
    @Volatile
    private var context: Context? = null

    private val listeners = CopyOnWriteArraySet<ContextListener>()

    /**
     * Updates the stored context and notifies all listeners.
     */
    @Synchronized
    fun updateContext(context: Context) {
        this.context = context
        // The copy-on-write set iterates over a snapshot, so a listener may unsubscribe from
        // inside its callback without breaking this loop.
        listeners.forEach { it.onContextChanged(context) }
    }

    fun getContext(): Context? = context

    /**
     * Subscribes a new listener.
     * If context is already available, notifies immediately.
     */
    @Synchronized
    fun subscribe(listener: ContextListener) {
        // 1. Immediate pull: Deliver current context if it exists
        context?.let { listener.onContextChanged(it) }

        // 2. Future push: Add to list for future updates
        listeners.add(listener)
    }

    fun unsubscribe(listener: ContextListener) {
        listeners.remove(listener)
    }

    /**
     * Clears the current context.
     */
    fun clear() {
        // Listeners are not notified and stay subscribed. Later subscribers get no immediate
        // callback until the next updateContext.
        context = null
    }
}
