package app.common

import android.content.Context

object ContextGuard {
    /**
     * Callers may pass any Context; this never throws or rejects it.
     */
    fun checkContext(context: Context) {
        // No checks are performed on the context.
    }
}
