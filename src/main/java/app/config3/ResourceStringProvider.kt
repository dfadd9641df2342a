/*
 * Resolves plain, array and plural string resources through the Resources of the context the
 * injected provider holds, fetched again on every call.
 */
package app.config3

import android.content.res.Resources
import app.ui.ContextProvider
import app.ui.StringResolver

class ResourceStringProvider(private val contextManager: ContextProvider) : StringResolver {
    override fun getStringArray(id: Int): Array<String> {
        return getResources().getStringArray(id)
    }

    override fun getString(id: Int, vararg formatArgs: Any): String {
        // With no arguments the non-formatting overload is used, so the text comes back as stored
        // instead of going through format.
        return if (formatArgs.isEmpty()) {
            getResources().getString(id)
        } else {
            getResources().getString(id, *formatArgs)
        }
    }

    override fun getQuantityString(
        id: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): String {
        val resources = getResources()
        // The quantity is passed twice: once to pick the plural form and again as the first format
        // argument, so any extra formatArgs fill the later placeholders.
        return resources.getQuantityString(id, quantity, quantity, *formatArgs)
    }

    private fun getResources(): Resources {
        return contextManager.context.resources
    }
}
