/*
 * A horizontal row showing a selection icon beside up to three lines of option text, used to draw
 * one answer choice. The constructor builds both child views once and preloads the radio and
 * checkbox images and two text colours. setState only swaps which image, colour and opacity apply,
 * so a caller can rebind the same view to different options.
 */
package com.ixbevex.chat.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.ixbevex.chat.ui.R
import com.ixbevex.chat.ui.util.dpToPx
import com.ixbevex.chat.ui.util.getCompatColor
import com.ixbevex.chat.ui.util.getCompatDrawable

@SuppressLint("ViewConstructor")
internal class AnswerOptionView(
    context: Context
) : LinearLayout(context) {

    private val optionTextView = TextView(context)
    private val iconImageView = ImageView(context)
    /**
     * Radio images are for single-choice options and checkbox images for multiple-choice ones.
     * These fields are nullable, so setImageDrawable may receive null if a lookup yields nothing.
     */
    private val iconSingleCheckedDrawable: Drawable? = context.getCompatDrawable(R.drawable.btn_radio_on)
    private val iconSingleUncheckedDrawable: Drawable? = context.getCompatDrawable(R.drawable.btn_radio_off)
    private val iconMultipleCheckedDrawable: Drawable? = context.getCompatDrawable(R.drawable.btn_checkbox_on)
    private val iconMultipleUncheckedDrawable: Drawable? = context.getCompatDrawable(R.drawable.btn_checkbox_off)
    private val textCheckedColor = context.getCompatColor(R.color.cerulean)
    private val textUncheckedColor = context.getCompatColor(R.color.mine_shaft)

    init {
        orientation = HORIZONTAL
        background = context.getCompatDrawable(R.drawable.answer_option_background)

        // The view gets 12dp of padding on every side, converted by dpToPx and cut to whole pixels
        // by toInt.
        val padding = context.dpToPx(12f).toInt()
        setPaddingRelative(padding, padding, padding, padding)

        iconImageView.run {
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                marginStart = context.dpToPx(3f).toInt()
                gravity = Gravity.CENTER_VERTICAL
            }

            this@AnswerOptionView.addView(this)
        }

        optionTextView.run {
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_ToYou_Medium)

            maxLines = 3
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                marginStart = context.dpToPx(9f).toInt()
            }

            this@AnswerOptionView.addView(this)
        }
    }

    /**
     * Every visual property is reset on each call and nothing is remembered between calls, so
     * callers must pass all four values every time.
     */
    fun setState(
        text: String,
        isChecked: Boolean,
        isSingleCheckable: Boolean,
        isEnabled: Boolean
    ) {
        // The four branches cover every combination of the two flags, so the else branch is never
        // taken. For example, isChecked=false with isSingleCheckable=true picks the unchecked
        // radio image.
        iconImageView.setImageDrawable(
            when {
                isChecked && isSingleCheckable -> iconSingleCheckedDrawable
                isChecked && !isSingleCheckable -> iconMultipleCheckedDrawable
                !isChecked && isSingleCheckable -> iconSingleUncheckedDrawable
                !isChecked && !isSingleCheckable -> iconMultipleUncheckedDrawable
                else -> null
            }
        )

        optionTextView.setTextColor(if (isChecked) textCheckedColor else textUncheckedColor)
        optionTextView.text = text
        // Only opacity changes here. A disabled option is drawn at half alpha, and the view's
        // enabled flag is not touched.
        alpha = if (isEnabled) 1f else 0.5f
    }
}
