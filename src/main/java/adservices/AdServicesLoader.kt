package adservices

import android.content.Context
import android.util.Log

/**
 * Loads AdServices manager services
 */
object AdServicesLoader {
    /**
     * Load a service
     *
     * @param context Application context
     * @param tag Caller tag
     * @param manager Function to instantiate class
     */
    fun load(
        context: Context,
        tag: String,
        manager: (Context) -> Any?
    ): Any? {
        // Only NoClassDefFoundError is caught, which is thrown when the AdServices classes are
        // absent at runtime; the caller gets null, and any other error from manager propagates.
        return try {
            manager(context)
        } catch (e: NoClassDefFoundError) {
            // The message is logged under the caller tag.
            Log.w(tag, "Unable to find adservices code, check manifest for uses-library tag, versionS=${AdServicesVersions.version()}", e)
            null
        }
    }
}
