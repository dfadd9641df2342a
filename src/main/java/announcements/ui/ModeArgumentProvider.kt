/*
 * Reads an AnnouncementMode from fragment arguments by key and uses the default when the arguments
 * or the entry are missing.
 */
package announcements.ui

import androidx.fragment.app.Fragment
import app.rules2.AnnouncementMode

class ModeArgumentProvider(private val key: String, private val default: AnnouncementMode? = null) : (Fragment) -> AnnouncementMode {

    override fun invoke(thisRef: Fragment): AnnouncementMode {
        val value = thisRef.arguments?.get(key) ?: default
        if (value != null && value !is AnnouncementMode) {
            throw ClassCastException("Property $key has different class type")
        }
        // With no value and no default, this cast of null throws NullPointerException.
        @Suppress("UNCHECKED_CAST")
        return value as AnnouncementMode
    }
}
