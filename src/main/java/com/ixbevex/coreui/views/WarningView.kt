/*
 * Shows one message with a leading icon on a coloured background, inside a frame whose corners are
 * rounded to 6 dp. showWarning sets the icon, text, text colour and background on the inflated
 * label in one pass. Both extension functions pass the same icon and text colour, showAttention
 * keeps the icon upright and showInformation turns it 180 degrees, and they differ otherwise only
 * in the accent and background colours.
 */
package com.ixbevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding9.IncludeTextBinding
import app.card.dpToPx
import app.card.getColorCompat
import app.card.getTintedDrawable
import app.card.rotate
import app.card.setRoundedCorners
import com.ixbevex.coreui.R

class WarningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = IncludeTextBinding.inflateInto(
        LayoutInflater.from(context),
        this,
    )

    init {
        setRoundedCorners(dpToPx(6f))
    }

    fun showWarning(
        // Content
        message: CharSequence,

        // Icon
        iconRes: Int,
        sizeRes: Int,
        offset: Float,

        // Colors
        textRes: Int,
        backgroundRes: Int,
    ) {
        // The icon is tinted from iconRes and sizeRes, and both extensions pass a colour resource
        // as sizeRes; it is then rotated by offset degrees, where 0 leaves it upright and 180
        // turns it upside down.
        val warningIcon = context.getTintedDrawable(iconRes, sizeRes).rotate(
            degrees = offset,
        )
        binding.label.apply {
            // The icon is placed at the start edge, so in right-to-left layouts it sits on the
            // right.
            setCompoundDrawablesRelativeWithIntrinsicBounds(warningIcon, null, null, null)
            text = message
            setTextColor(context.getColorCompat(textRes))
            setBackgroundColor(context.getColorCompat(backgroundRes))
        }
    }
}

/**
 * A warning in the accent's colours with the warning icon upright.
 */
fun WarningView.showAttention(message: CharSequence, accent: AttentionAccent = AttentionAccent.AMARANTH) {
    showWarning(
        message = message,
        iconRes = R.drawable.warning_icon,
        sizeRes = accent.mainColorResId,
        offset = 0f,
        textRes = R.color.mine_shaft,
        backgroundRes = accent.backgroundColorResId,
    )
}

/**
 * An information banner: the warning icon turned 180 degrees, in cerulean or de York.
 */
fun WarningView.showInformation(message: CharSequence, accent: InformationAccent = InformationAccent.CERULEAN) {
    // Because when is used as an expression over the accent, every InformationAccent constant
    // needs a branch here or the code does not compile.
    val (accentColor, backgroundColor) = when (accent) {
        InformationAccent.CERULEAN -> R.color.cerulean_color to R.color.cerulean_background_color
        InformationAccent.DE_YORK -> R.color.de_york_color to R.color.de_york_background_color
    }
    showWarning(
        message = message,
        iconRes = R.drawable.warning_icon,
        sizeRes = accentColor,
        offset = 180f,
        textRes = R.color.mine_shaft,
        backgroundRes = backgroundColor,
    )
}
