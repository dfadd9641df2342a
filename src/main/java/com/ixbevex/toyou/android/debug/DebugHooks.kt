/*
 * Debug hook entry point whose init() does nothing when called.
 */
package com.ixbevex.toyou.android.debug

object DebugHooks {
    fun init() { /* no-op */ }
}
