/*
 * Reads an AnnouncementRule from fragment arguments by key and uses the default when the arguments
 * or the entry are missing.
 */
package announcements.ui

import androidx.fragment.app.Fragment
import announcement3.AnnouncementRule

class RuleArgumentProvider(private val key: String, private val default: AnnouncementRule? = null) : (Fragment) -> AnnouncementRule {

    override fun invoke(thisRef: Fragment): AnnouncementRule {
        val value = thisRef.arguments?.get(key) ?: default
        if (value != null && value !is AnnouncementRule) {
            throw ClassCastException("Property $key has different class type")
        }
        // With no value and no default, this cast of null throws NullPointerException.
        @Suppress("UNCHECKED_CAST")
        return value as AnnouncementRule
    }
}
