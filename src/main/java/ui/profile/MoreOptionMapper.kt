/*
 * Converts settings options into list rows, rekeying each option's per-language resources by
 * language code and attaching an icon looked up from its type.
 */
package ui.profile

import androidx.annotation.DrawableRes
import com.ixbevex.coreentity.entity.locale.Language
import app.resources.R
import com.ixbevex.coreentity.entity.settings.LocalizedMoreOption
import com.ixbevex.coreentity.entity.settings.LocalizedUrlResource

internal class MoreOptionMapper {

    @DrawableRes
    private fun iconIdForType(type: String): Int? = when (type) {
        "BECOME_A_MERCHANT" -> R.drawable.ic_become_a_merchant
        "BECOME_A_REP"      -> R.drawable.ic_become_a_rep
        else                -> null
    }

    private fun toItem(
        option: Map<Language, LocalizedUrlResource>,
        type: String,
    ): MoreExternalOptionListItem {
        val map = mutableMapOf<String, LocalizedOptionResource>().apply {
            // If two languages share a code, the later entry in iteration order overwrites the
            // earlier.
            option.forEach { (key, entry) ->
                this[key.code] = LocalizedOptionResource(entry.title, entry.url)
            }
        }
        return MoreExternalOptionListItem(map, iconIdForType(type), type)
    }

    fun toItems(moreOptions: List<LocalizedMoreOption>): List<MoreExternalOptionListItem> =
        moreOptions.map { toItem(it.localizedResource, it.type) }
}
