package app.card

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat

/**
 * Sets the image resource and applies a color tint.
 *
 * @param imageRes Drawable resource ID.
 * @param tintColor Tint color resource ID.
 */
fun ImageView.setTintedImage(
    @DrawableRes imageRes: Int,
    @ColorRes tintColor: Int,
) {
    // The tint is set before the image, so the new drawable is never shown untinted.
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(context.getColorCompat(tintColor)),
    )
    setImageResource(imageRes)
}
