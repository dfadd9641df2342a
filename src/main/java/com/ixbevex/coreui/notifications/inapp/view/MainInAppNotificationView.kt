/*
 * Builds a general in-app notification card with an optional title, body text and tinted icon,
 * using colors taken from resource IDs. The constructor applies the same margins, padding,
 * elevation and background as the driver card and inflates the layout. setData then decides which
 * fields are visible, how the body is aligned and what tint the background gets, and stores the
 * sound URI in the base class.
 */
package com.ixbevex.coreui.notifications.inapp.view

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.ViewNotificationInappBinding
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getCompatDrawable

class MainInAppNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : InAppNotificationView(
    context,
    attrs,
    defStyleAttr,
) {

    private val viewBinding: ViewNotificationInappBinding

    init {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            val margin = context.dpToPx(4f).toInt()

            setMargins(margin, margin, margin, margin)
        }

        context.run {
            val padding = dpToPx(16f).toInt()
            val verticalPadding = dpToPx(20f).toInt()

            setPaddingRelative(padding, verticalPadding, padding, verticalPadding)
            setElevation(dpToPx(6f))
        }

        setBackgroundResource(R.drawable.bkg_in_app_notification)

        viewBinding = ViewNotificationInappBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(
        title: String,
        text: String?,
        soundUri: Uri?,

        @DrawableRes iconResId: Int?,
        @ColorRes iconTintResId: Int?,

        @ColorRes titleColorResId: Int,
        @ColorRes textColorResId: Int,
        @ColorRes backgroundColorResId: Int,
    ) {
        // When text is present, title and text are both trimmed and shown. When text is null, the
        // title becomes the body and the title view is hidden, so title " Paid " with text null
        // shows only "Paid" in the body.
        val formattedTitle: String?
        val formattedText: String

        if (text != null) {
            formattedTitle = title.trim()
            formattedText = text.trim()
        } else {
            formattedTitle = null
            formattedText = title.trim()
        }

        viewBinding.apply {
            titleTextView.run {
                this.text = formattedTitle

                visibility = if (formattedTitle != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                val colorRes = context.getCompatColor(titleColorResId)
                setTextColor(colorRes)
            }

            textTextView.run {
                this.text = formattedText
                val colorRes = context.getCompatColor(textColorResId)
                setTextColor(colorRes)
            }
            // The body is centered only when it stands alone, with no title and no icon. Otherwise
            // it is start-aligned and vertically centered beside them.
            textTextView.gravity =
                if (formattedTitle == null && iconResId == null) {
                    Gravity.CENTER
                } else {
                    Gravity.START or Gravity.CENTER_VERTICAL
                }

            iconImageView.run {
                // A null icon ID skips the lookup and yields no drawable, which hides the view.
                // iconTintResId is passed to getCompatDrawable unchanged, even when it is null.
                val iconDrawable =
                    iconResId
                        ?.let { context.getCompatDrawable(it, iconTintResId) }

                setImageDrawable(iconDrawable)

                visibility = if (iconDrawable != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        // This tints the background drawable set in the constructor instead of replacing it, so
        // the drawable itself stays while its color follows backgroundColorResId.
        backgroundTintList = ColorStateList.valueOf(context.getCompatColor(backgroundColorResId))

        this.soundUri = soundUri
    }
}
