/*
 * Shows a product's first media item in an ImageView through Glide, cropped to fill the view and
 * drawn with rounded corners.
 */
package com.ixbevex.toyou.android.utils

import android.content.Context
import android.widget.ImageView
import com.ixbevex.chat.coreui.R
import com.ixbevex.coreui.ui.RoundedCornersWithBoundsTransformation
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.toyou.android.model.client.order.orderitems.product.Product
import com.ixbevex.toyou.android.model.client.order.orderitems.product.mediaitem.MediaItem
import com.ixbevex.toyou.android.model.client.order.orderitems.product.mediaitem.MediaItemType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop

fun Product.loadRoundedImageTo(context: Context, productImageView: ImageView) {
    // The first media item must exist, so an empty list throws here; a video shows its thumbnail
    // instead of its url.
    val mediaItem =  this.mediaItems[0] as MediaItem
    val imageUrl = when (mediaItem.type) {
        MediaItemType.IMAGE -> mediaItem.url
        MediaItemType.VIDEO -> mediaItem.thumbnail
    }
    productImageView.visible = true
    // CenterCrop runs before the rounding, so the corners are cut from the cropped image; the 4 dp
    // radius is converted to pixels, with a zero-width transparent stroke.
    Glide.with(context)
        .load(imageUrl)
        .transform(
            CenterCrop(),
            RoundedCornersWithBoundsTransformation(
                context = context,
                radius = context.dpToPx(4F).toInt(),
                strokeColor = context.getCompatColor(R.color.transparent),
                strokeWidth = 0
            )
        )
        .into(productImageView)
}
