/*
 * Backs the share-via-app list by showing the supplied targets in order and always appending a
 * copy-link tile at the end. One ShareItemDelegate handles every row. Clicks on an app item go to
 * onAppClickListener, while other items run their attached action, which is how the copy-link tile
 * reaches onCopyLinkListener.
 */
package sharedialog.adapter

import android.content.Context
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import app.card.getTintedDrawable
import app.chatshare.DrawableIds
import app.resources.ColorIds
import app.resources.IconIds
import app.resources.ResourceIds
import sharedialog.adapter.delegate.ShareItem
import sharedialog.adapter.delegate.ShareItemDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class ShareViaAppAdapter(
    private val context: Context,
    private val onAppClickListener: (ShareItem) -> Unit,
    private val onCopyLinkListener: () -> Unit
) : ListDelegationAdapter() {

    init {
        // An OtherShareItem supplied by the caller also runs its own action and never reaches
        // onAppClickListener.
        a.b(
            ShareItemDelegate(clickHandler = { item ->
                when(item) {
                    is ShareItem.AppShareItem -> onAppClickListener(item)
                    is ShareItem.OtherShareItem -> item.action()
                }
            })
        )
    }

    /**
     * An empty input still produces one row, the copy-link tile. Because the list is rebuilt on
     * each call, the tile is never duplicated.
     */
    fun updateItems(shareViaAppItems: List<ShareItem>) {
        val items = mutableListOf<ShareItem>().apply {
            addAll(shareViaAppItems)

            val icon = context.getCompatDrawable(IconIds.copyLink)
            val colorId = context.getTintedDrawable(DrawableIds.shareItemImage, ColorIds.shareItemTint)
            add(
                ShareItem.OtherShareItem(
                    appIcon = icon,
                    appName = context.getString(ResourceIds.copyLink),
                    image = colorId,
                    action = onCopyLinkListener
                )
            )
        }
        // This replaces the list wholesale, and notifyDataSetChanged redraws every row.
        b = items
        notifyDataSetChanged()
    }

}
