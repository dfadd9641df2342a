/*
 * Reads strings, string arrays and plurals from the resources of the context held by
 * ContextManager, looking the context up on each call.
 */
package com.ixbevex.coreui.ui

import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.ixbevex.coredi.scope.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class ResourceManager @Inject constructor(private val contextManager: ContextManager) {

    private val resources
        get() = contextManager.context.resources

    fun getString(
        @StringRes stringId: Int
    ): String = resources.getString(stringId)

    fun getString(
        @StringRes stringId: Int,
        vararg formatArgs: Any?
    ): String = resources.getString(stringId, *formatArgs)

    fun getStringArray(
        @ArrayRes stringsId: Int
    ): Array<out String> = resources.getStringArray(stringsId)

    /**
     * The quantity is passed twice, once to pick the plural form and once as the first format
     * argument, so a form like "%d items" receives the count.
     */
    fun getQuantityString(
        @PluralsRes stringsId: Int,
        quantity: Int
    ): String = resources.getQuantityString(stringsId, quantity, quantity)
}
