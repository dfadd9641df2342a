/*
 * Offers an initialize call that does nothing with the given context.
 */
package com.ixbevex.toyou.android.controller.analytics

import android.content.Context

object OAIDInitializer {

    fun initialize(context: Context) {
    }
}
