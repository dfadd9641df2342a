package com.ixbevex.chat.ui.view

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.ixbevex.chat.ui.databinding.ViewAvatarBinding
import com.bumptech.glide.request.target.BitmapImageViewTarget

/**
 * A custom implementation of BitmapImageViewTarget that applies a rounded bitmap drawable to the ImageView.
 *
 * This class is used to load images with Glide and set them into an ImageView, converting the image to a rounded shape.
 *
 * @property binding The binding object whose image view receives the rounded bitmap.
 * @param view The ImageView where the image will be loaded.
 */
class AvatarImageTarget(
    private val binding: ViewAvatarBinding,
    view: ImageView,
) : BitmapImageViewTarget(view) {
    /**
     * Sets the resource (bitmap) to the ImageView, applying a circular rounded effect.
     *
     * @param resource The bitmap to be set as the ImageView's drawable.
     */
    override fun setResource(resource: Bitmap?) {
        // Only a non-null bitmap is wrapped; null goes to the base class, which handles clearing
        // the view.
        if (resource != null) {
            // The drawable is set on the image view from the binding, not on the view passed to
            // the constructor; AvatarView passes the same view for both.
            val imageView = binding.imageView
            val circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(imageView.context.resources, resource)
            // A circular drawable shows the centre-cropped bitmap as a circle, with no extra view
            // clipping needed.
            circularBitmapDrawable.isCircular = true
            imageView.setImageDrawable(circularBitmapDrawable)
        } else {
            super.setResource(resource)
        }
    }
}
