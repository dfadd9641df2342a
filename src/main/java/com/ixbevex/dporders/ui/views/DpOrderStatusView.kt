/*
 * A text view that renders an order status as a tinted start icon plus a coloured label. The
 * status comes either from an XML attribute at inflation or from a later setStatus call, and both
 * paths go through setStatus, which reads the label, colour and icon from an OrderStatus entry.
 */
package com.ixbevex.dporders.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import app.component5.StyleableAttrs
import app.ids.AttrIds
import app.card.dpToPxInt
import app.card.getColorCompat
import app.card.getTintedDrawable
import app.card.resolveThemeAttribute
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import kotlin.jvm.JvmOverloads

class DpOrderStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val compoundPadding = context.dpToPxInt(6)

    init {
        context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.attrIds
        ).apply {
            // The status attribute holds the ordinal of an OrderStatus entry.
            val ordinal = getInt(StyleableAttrs.attrCount, -1)
            // The default -1 means the attribute is absent, so no status is applied at inflation.
            if (ordinal >= 0) setStatus(OrderStatus.values()[ordinal])
        }.recycle()
        // The text appearance comes from a theme attribute, so its look follows the active theme.
        setTextAppearance(
            context, context.resolveThemeAttribute(AttrIds.orderStatusTextAppearance)
        )
        gravity = Gravity.CENTER
        compoundDrawablePadding = compoundPadding
    }

    fun setStatus(status: OrderStatus) {
        val icon = context.getTintedDrawable(
            status.icon,
            status.color
        )
        // The same colour resource tints the icon and colours the text, so the two always match.
        text = context.getString(status.label)
        setTextColor(context.getColorCompat(status.color))
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            icon, null, null, null
        )
    }

    /**
     * Each entry bundles the string, colour and drawable resources for one status; its ordinal is
     * also the value the XML attribute stores, so reordering entries changes what existing layouts
     * show.
     */
    enum class OrderStatus(
        @StringRes val label: Int, @ColorRes val color: Int, @DrawableRes val icon: Int
    ) {
        CANCELLED(ResourceIds.orderStatusCancelled, ColorIds.statusCancelled, DrawableIds.icStatusCancelled), COMPLETED(
            ResourceIds.orderStatusCompleted, ColorIds.statusCompleted, DrawableIds.icStatusCompleted
        ),
        PROCESSING(ResourceIds.orderStatusProcessing, ColorIds.statusProcessing, DrawableIds.icStatusProcessing)
    }
}
