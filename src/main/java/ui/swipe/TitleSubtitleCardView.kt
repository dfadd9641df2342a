/*
 * Card view showing either a title above a value or a single value, plus an optional tinted icon
 * and a tinted background, built on SwipeView. init sets layout, padding, elevation and background
 * once. bindContent decides which text goes where and applies all colors on each call, so a reused
 * card carries nothing over.
 */
package ui.swipe

import com.ixbevex.coreui.R

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.card.getColor
import app.card.getTintedDrawable
import app.card.dpToPx
import app.ui.binding9.AvatarRowBinding

class TitleSubtitleCardView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : SwipeView(context, attributeSet, defStyleAttr) {
    private val binding = AvatarRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            val margin = context.dpToPx(4f).toInt()
            setMargins(margin, margin, margin, margin)
        }

        val horizontalPadding = context.dpToPx(16f).toInt()
        val verticalPadding = context.dpToPx(20f).toInt()
        setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        elevation = context.dpToPx(6f)

        setBackgroundResource(R.drawable.card_background)
    }

    fun bindContent(
            title: String, subtitle: String?, soundUri: Uri?,
            @DrawableRes iconId: Int?, @ColorRes iconColor: Int?,
            @ColorRes titleColor: Int, @ColorRes valueColor: Int,
            @ColorRes backgroundColor: Int
    ) {

        val soleItem: String?
        val stackedItem: String

        // With a subtitle, the title goes in the top text and the subtitle becomes the main text;
        // otherwise the title itself is the main text and the top text is hidden. Example:
        // ("Fare", "12.50") shows Fare over 12.50, while ("Fare", null) shows Fare alone. Both are
        // trimmed.
        if (subtitle != null) {
            soleItem = title.trim()
            stackedItem = subtitle.trim()
        } else {
            soleItem = null
            stackedItem = title.trim()
        }

        binding.titleTextView.text = soleItem
        binding.titleTextView.isVisible = soleItem != null
        binding.titleTextView.setTextColor(getColor(context, titleColor))

        binding.primaryText.text = stackedItem
        binding.primaryText.setTextColor(getColor(context, valueColor))
        // The main text is start-aligned when a title or icon sits beside it, and centered only
        // when it stands alone.
        binding.primaryText.gravity = when {
            soleItem != null || iconId != null -> Gravity.START or Gravity.CENTER_VERTICAL
            else -> Gravity.CENTER
        }

        // Tinting uses the icon view's context; a null iconColor is passed on unchanged to
        // getTintedDrawable.
        val soleIcon = iconId?.let { getTintedDrawable(binding.icon.context, it, iconColor) }

        binding.icon.setImageDrawable(soleIcon)
        // No icon id gives a null drawable and a hidden icon view.
        binding.icon.isVisible = soleIcon != null

        // Tints the card_background drawable set in init rather than replacing it.
        backgroundTintList = ColorStateList.valueOf(getColor(context, backgroundColor))

        // Kept on SwipeView until reset() clears it.
        this.soundUri = soundUri
    }
}
