/*
 * Shows the "share via" row. setData lists the given app entries and always appends a copy-link
 * entry, and a single delegate draws all of them. Clicks come back through onItemClicked, which
 * sends apps to onAppClickListener and runs the copy-link entry's own action.
 */
package com.ixbevex.chatshare.ui.sharedialog.adapter

import android.content.Context
import com.ixbevex.chatshare.ui.sharedialog.adapter.delegate.ShareItem
import com.ixbevex.chatshare.ui.sharedialog.adapter.delegate.ShareItemAdapterDelegate
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class ShareViaAdapter(
    private val context: Context,
    private val onAppClickListener: (ShareItem.App) -> Unit,
    private val onCopyLinkListener: () -> Unit
) : ListDelegationAdapter<List<Any>>() {

    init {
        delegatesManager.addDelegate(ShareItemAdapterDelegate(::onItemClicked))
    }

    fun setData(shareViaAppItems: List<ShareItem.App>) {
        // The entry is built anew on each call and added after the apps, so copy link is always
        // the last row, even when no apps are passed.
        val copyLinkItem = ShareItem.Other(
            context.getCompatDrawable(R.drawable.ic_copy_link),
            context.getString(R.string.common_sharing_copy_link_sharing_item_title),
            context.getCompatDrawable(com.ixbevex.chatshare.R.drawable.bkg_circle, R.color.cerulean),
            onCopyLinkListener
        )

        val list = ArrayList<Any>()
        list.addAll(shareViaAppItems)
        list.add(copyLinkItem)
        items = list

        notifyDataSetChanged()
    }

    private fun onItemClicked(item: ShareItem) {
        // A ShareItem of any type other than App or Other does nothing when clicked.
        when (item) {
            is ShareItem.App -> onAppClickListener.invoke(item)
            is ShareItem.Other -> item.action.invoke()
            else -> {}
        }
    }
}
