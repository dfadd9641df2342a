package com.ixbevex.wallet.ui.utils

import android.graphics.drawable.LayerDrawable
import android.view.View
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.resolveId

// Puts the current background under the theme's selectable ripple and uses it as the ripple mask.
fun View.wrapBackgroundWithSelectable() {
    // The safe cast makes this a no-op when the theme's selectable background is not a
    // LayerDrawable, such as a plain color.
    val selectableDrawable = this.getCompatDrawable(context.resolveId(android.R.attr.selectableItemBackground)) as? LayerDrawable
    selectableDrawable?.let {
        // mutate() keeps the layer edits off the drawable shared through the theme's constant
        // state.
        val backgroundDrawable = (it.mutate() as LayerDrawable).apply {
            setDrawableByLayerId(android.R.id.mask, background)
            addLayer(background)
        }
        background = backgroundDrawable
    }
}
