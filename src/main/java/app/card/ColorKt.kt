package app.card

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour int of a colour resource, read through [ContextCompat] so it follows the context's theme. */
@ColorInt
fun getColor(context: Context, @ColorRes colorId: Int): Int = ContextCompat.getColor(context, colorId)

/** The colour int of a colour resource, read from the view's context. */
@ColorInt
fun View.getColor(@ColorRes colorId: Int): Int = getColor(context, colorId)

/** The colour state list of a colour resource, read through [ContextCompat]. */
fun getColorStateList(context: Context, @ColorRes colorId: Int): ColorStateList =
    ContextCompat.getColorStateList(context, colorId)!!

/** The colour state list of a colour resource, read from the view's context. */
fun getColorStateList(view: View, @ColorRes colorId: Int): ColorStateList = getColorStateList(view.context, colorId)
