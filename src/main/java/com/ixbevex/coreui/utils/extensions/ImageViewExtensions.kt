/*
 * Shows a drawable resource tinted with a single colour resource.
 */
package com.ixbevex.coreui.utils.extensions

import android.content.res.ColorStateList
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat

fun ImageView.setImageResourceWithTint(
    @DrawableRes resId: Int,
    @ColorRes colorId: Int,
) {
    // valueOf gives the same colour for every view state.
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(context.getCompatColor(colorId))
    )
    setImageResource(resId)
}
