/*
 * Forwards string lookups to the Android resources of the given context.
 */
package resources2

import android.content.Context
import android.content.res.Resources
import com.ixbevex.coreui.ui.ResourceManager

class ResourceStringProvider(private val context: Context) : ResourceManager {


    /**
     * This is read from the context on each access and is not cached.
     */
    private val resources: Resources
        get() = context.resources

    override fun getStringArray2(id: Int): Array<String> {
        return resources.getStringArray(id)
    }

    override fun getString2(id: Int, vararg formatArgs: Any): String {
        return resources.getString(id, *formatArgs)
    }

    override fun getQuantityString2(id: Int, quantity: Int, vararg formatArgs: Any): String {
        // The quantity picks the plural form and is also the first format argument, so formatArgs
        // start at position 2.
        return resources.getQuantityString(id, quantity, quantity, *formatArgs)
    }
}
