package app.context5

import android.content.Context

/**
 * Told of the current context by [ContextHolder]: once on subscribe if one is held, then on each
 * update.
 */
interface ContextListener {
    fun onContextChanged(context: Context)
}
