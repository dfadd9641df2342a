/*
 * Extension helpers for views: debounced clicks, showing and hiding the keyboard, coordinate and
 * rect calculations, resource lookups through the view's context, enlarged touch areas, one-shot
 * layout callbacks and outline-based rounded corners. The touch-area helpers post to the parent
 * and then install a TouchDelegate on it. Assigning one replaces any delegate the parent already
 * had, so only one child per parent is enlarged this way.
 */
package app.card

import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.core.args.Throttler

private const val DEBOUNCE_DURATION: Long = 500

fun View.setDebouncedClickListener(
    delay: Long = DEBOUNCE_DURATION,
    clickListener: (View) -> Unit
) {
    setOnClickListener(
        object : View.OnClickListener {
            override fun onClick(view: View) {
                // Each click is passed to Throttler.throttleOn together with the view and the
                // delay.
                Throttler.throttleOn(view, delay, clickListener)
            }
        }
    )
}

fun View.showKeyboard() {
    ContextCompat.getSystemService(context, InputMethodManager::class.java)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun ViewGroup.getRectInParent(child: View): Rect {
    return Rect().run {
        child.getDrawingRect(this)
        // Converts the child's drawing rect from its own coordinates to this group's; the child
        // must be a descendant.
        offsetDescendantRectToMyCoords(child, this)
        this
    }
}

fun View.dpToPx(dp: Float): Float = context.dpToPx(dp)

fun View.dpToPxInt(dp: Int): Int = context.dpToPxInt(dp)

fun View.expandTouchArea(correctionsRect: Rect) {
    parent.run {
        if (this !is View) return@run false

        // Posted, so the hit rect is read on a later pass of the main thread rather than during
        // this call.
        post { applyTouchDelegate(this@expandTouchArea, correctionsRect, this) }
    }
}

private fun applyTouchDelegate(view: View, rect: Rect, parent: View) {
    val hitRect =
        Rect().also { hitRect ->
            view.getHitRect(hitRect)
            // Each side moves outward by its matching value: hit rect (10,10,50,50) with
            // corrections (5,5,5,5) becomes (5,5,55,55).
            hitRect.top = hitRect.top - rect.top
            hitRect.left = hitRect.left - rect.left
            hitRect.right = hitRect.right + rect.right
            hitRect.bottom = hitRect.bottom + rect.bottom
        }

    parent.touchDelegate = TouchDelegate(hitRect, view)
}

fun View.expandTouchTarget() {
    parent.run {
        if (this !is View) return@run false

        // The 48 dp minimum is converted to pixels before posting.
        this@expandTouchTarget.dpToPxInt(48).let { minPx ->
            post { applyMinTouchDelegate(this@expandTouchTarget, minPx, this) }
        }
    }
}

// Grows the hit rect so that each side is at least minSize
private fun applyMinTouchDelegate(view: View, minSize: Int, parent: View) {
    Rect().apply {
        view.getHitRect(this)
        var inset = false
        // Half the shortfall is added on each side: a width of 20 px against a 48 px minimum gives
        // 14, so the rect grows to 48 px.
        val touchBoxMinWidth = width().takeIf { it < minSize }?.let {
            (minSize - it) / 2
        } ?: 0
        val touchBoxMinHeight = height().takeIf { it < minSize }?.let {
            (minSize - it) / 2
        } ?: 0
        if (touchBoxMinWidth != 0 || touchBoxMinHeight != 0) {
            inset(-touchBoxMinWidth, -touchBoxMinHeight)
            inset = true
        }
        // When the view already meets the minimum in both directions, no delegate is set and the
        // parent's current one stays.
        inset.takeIf { it }?.let {
            parent.touchDelegate = TouchDelegate(this, view)
        }
    }
}

@ColorInt
fun View.color(@ColorRes colorRes: Int): Int = context.getColorCompat(colorRes)

fun View.colorStateList(@ColorRes colorRes: Int): ColorStateList = context.getColorStateListCompat(colorRes)

fun View.getDrawable(
    @DrawableRes drawableRes: Int,
    @ColorInt tintColor: Int? = null
): Drawable? = ContextCompat.getDrawable(context, drawableRes)?.apply {
    // mutate() keeps the tint from affecting other drawables loaded from the same resource.
    if (tintColor != null) mutate().setTint(tintColor)
}

fun View.dimension(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

/**
 * Truncates the dimension toward zero, so 12.7 px becomes 12.
 */
fun View.dimensionPixelSize(@DimenRes dimenRes: Int): Int = resources.getDimension(dimenRes).toInt()

fun View.getLocationInWindowRect(): Rect {
    val location = IntArray(size = 2)
    val x: Int
    val y: Int
    getLocationInWindow(location)
    x = location[0]
    y = location[1]
    // Window coordinates plus size: a 100x50 view at (10,20) gives Rect(10, 20, 110, 70).
    return Rect(x, y, x + width, y + height)
}

fun View.getQuantityString3(@PluralsRes pluralRes: Int, value: Int): String {
    // The value picks the plural form and also fills the format placeholder.
    return context.resources.getQuantityString(pluralRes, value, value)
}

fun View.getStringFormatted(@StringRes id: Int, vararg formatArgs: Any?): String {
    return context.getString(id, *formatArgs)
}

fun View.hideKeyboard() {
    ContextCompat.getSystemService(context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(rootView.windowToken, 0)
}

fun View.doOnGlobalLayout(callback: (view: View) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed before the callback runs, so the callback fires only on the first global
                // layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback(this@doOnGlobalLayout)
            }
        }
    )
}

fun View.setRoundedCorners(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Uses the view's size at the time the outline is requested.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without clipToOutline the content would not be clipped to the rounded shape.
    clipToOutline = true
}

fun View.setRoundedCornersRes(@DimenRes cornerRes: Int) {
    setRoundedCorners(resources.getDimension(cornerRes))
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(color(colorRes))
}
