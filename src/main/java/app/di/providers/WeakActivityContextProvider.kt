package app.di.providers

import android.app.Activity
import android.content.Context
import app.callbacks3.ContextProvider
import java.lang.ref.WeakReference
import com.ixbevex.core.model.data.system.ContextHolder

/**
 * Provides the current activity as context, held weakly, and falls back to the
 * context holder when no activity is set.
 */
class WeakActivityContextProvider(
    private val contextHolder: ContextHolder
) : ContextProvider {
    /**
     * Held weakly so this provider does not keep a finished activity from being collected.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Passing null clears the activity, so getContext falls back to the holder.
     */
    fun setActivity(activity: Activity?) {
        activityRef?.clear()
        activityRef = activity?.let { WeakReference(it) }
    }

    override fun getContext(): Context {
        val weakActivityContext = activityRef?.get()
        // Falls back when no activity is set or it has already been collected.
        return weakActivityContext ?: contextHolder.context
    }
}
