/*
 * Card view showing a driver's avatar, rating, title, vehicle name and plate, with swipe handling
 * and the sound URI inherited from SwipeView. The init block sets layout, padding, elevation and
 * background once. bindDriver fills the content and can be called again when the card is reused.
 */
package ui.swipe

import com.ixbevex.coreui.R

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.card.dpToPx
import app.theme3.setDriverInfo
import app.ui.DateFormatter as UiLocalizator
import app.ui.binding9.AvatarHeaderBinding
import com.ixbevex.coreentity.entity.driver.Driver

class DriverCardView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : SwipeView(context, attributeSet, defStyleAttr) {

    private val binding = AvatarHeaderBinding.inflate(LayoutInflater.from(context), this)
    
    init {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // 4dp margin on every side, converted to pixels and truncated by toInt.
            val margin = context.dpToPx(4f).toInt()
            setMargins(margin, margin, margin, margin)
        }

        val horizontalPadding = context.dpToPx(16f).toInt()
        val verticalPadding = context.dpToPx(20f).toInt()
        setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        elevation = context.dpToPx(6f)
        setBackgroundResource(R.drawable.card_background)

        binding.ratingTextView.apply {
            val imageSize = context.dpToPx(12f).toInt()
            // Takes the start compound drawable from the inflated layout and resizes it to 12dp
            // square; the layout must define one, since index 0 is used directly.
            val rating = compoundDrawablesRelative[0].apply { setBounds(0, 0, imageSize, imageSize) }

            setCompoundDrawablesRelative(rating, null, null, null)
        }
    }

    fun bindDriver(title: String, driver: Driver, soundUri: Uri?, uiLocalizator: UiLocalizator) {

        binding.avatarView.setDriverInfo(driver)

        // A missing rating shows as a formatted 0.
        binding.ratingTextView.text = uiLocalizator.formatFloat(driver.rating ?: 0f)
        binding.titleText.text = title
        // With no vehicle both texts are set to null, which clears values from a previous bind.
        binding.amountText.text = driver.vehicle?.getDisplayName()
        binding.statusText.text = driver.vehicle?.plateNumber

        // Stored on SwipeView, which clears it in reset().
        this.soundUri = soundUri
    }
}
