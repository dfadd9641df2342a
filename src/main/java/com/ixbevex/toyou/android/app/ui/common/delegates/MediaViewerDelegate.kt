/*
 * Opens a media viewer through the hosting fragment's child fragment manager, choosing the call by
 * the runtime type of the object passed in.
 */
package com.ixbevex.toyou.android.app.ui.common.delegates

import androidx.fragment.app.Fragment
import com.ixbevex.coreui.ui.showMediaViewer
import com.ixbevex.coreui.ui.showMediaViewerListString
import com.ixbevex.toyou.android.model.client.order.orderitems.CustomItem
import com.ixbevex.toyou.android.model.client.order.orderitems.ServiceItem
import com.ixbevex.toyou.android.model.client.order.orderitems.product.Product
import com.ixbevex.toyou.android.utils.toMediaList

class MediaViewerDelegate(private val fragment: Fragment) {
    fun showMediaViewer(dataObject: Any) {
        // Products disable image saving while service items enable it; custom items and single
        // strings use the string-list viewer with true as the second argument, and any other type
        // shows nothing.
        when (dataObject) {
            is Product -> fragment.childFragmentManager.showMediaViewer(dataObject.mediaItems.toMediaList(), canSaveImage = false)
            is ServiceItem -> fragment.childFragmentManager.showMediaViewer(dataObject.mediaItems.toMediaList(), canSaveImage = true)
            is CustomItem -> fragment.childFragmentManager.showMediaViewerListString(dataObject.images, true)
            is String -> fragment.childFragmentManager.showMediaViewerListString(listOf(dataObject), true)
        }
    }
}
