/*
 * Feeds ProfileItem rows to a DelegateListAdapter, whose item delegates come from ItemFactory
 * built with the locale manager and the option-click callback, and compares rows by identity and
 * content when the list changes.
 */
package app.help

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.delegate.DelegateListAdapter
import app.providers3.ItemFactory
import com.ixbevex.core.model.data.locale.LocaleManager
import app.share.SelectedExternalMoreOption
import ui.profile.ProfileItem

/**
 * Content:
 * 1. More list adapter
 */
internal class MoreListAdapter(
    localeManager: LocaleManager,
    onOptionClickListener: (SelectedExternalMoreOption) -> Unit
) : DelegateListAdapter<ProfileItem, RecyclerView.ViewHolder>(
    MoreListDiffCallback(),
    ItemFactory.create(localeManager, onOptionClickListener),
) {
    /**
     * Identity and content equality are both left to ProfileItem itself, so list diffs follow
     * whatever those two checks decide.
     */
    private class MoreListDiffCallback : DiffUtil.ItemCallback<ProfileItem>() {
        override fun areItemsTheSame(oldItem: ProfileItem, newItem: ProfileItem) =
            oldItem.isSameItemAs(newItem)

        override fun areContentsTheSame(oldItem: ProfileItem, newItem: ProfileItem) =
            oldItem.isSameContentAs(newItem)
    }
}
