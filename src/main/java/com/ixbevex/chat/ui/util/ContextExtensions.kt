/*
 * Context helpers for converting dp to pixels, loading colors and drawables through ContextCompat,
 * and copying text to the clipboard.
 */
package com.ixbevex.chat.ui.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.ContextCompat

fun Context.dpToPx(dp: Float) = dpToPx(resources.displayMetrics, dp)

private fun dpToPx(displayMetrics: DisplayMetrics, dp: Float) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)

fun Context.getCompatColor(id: Int) = ContextCompat.getColor(this, id)

fun Context.getCompatDrawable(id: Int, tintColorId: Int? = null): Drawable =
    ContextCompat.getDrawable(this, id)!!.apply {
        if (tintColorId != null)
            // mutate() keeps the tint from spreading to other drawables loaded from the same
            // resource, since they share constant state.
            mutate().setTint(getCompatColor(tintColorId))
    }

fun Context.copyTextToClipboard(text: String) {
    // If the clipboard service is unavailable, the copy is silently skipped; the text is also used
    // as the clip's label.
    ContextCompat.getSystemService(this, ClipboardManager::class.java)?.setPrimaryClip(
        ClipData.newPlainText(text, text)
    )
}
