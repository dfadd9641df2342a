/*
 * Describes one action tile by its icon, tint colour and label resource ids, and marks it as the
 * camera or gallery action so the click handler can tell them apart.
 */
package com.ixbevex.mediagallery.ui.delegates

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class ImageActionStub(@DrawableRes
                      val drawableId: Int,
                      @ColorRes
                      val colorId: Int,
                      @StringRes
                      val textId: Int,
                      val type: Type) {
    enum class Type {
        CAMERA,
        GALLERY
    }
}
