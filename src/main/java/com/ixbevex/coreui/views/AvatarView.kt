package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixbevex.coreui.databinding.ViewAvatarBinding
import app.core.args.loadWithDiskCache
import app.theme3.AvatarViews
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.OrderUser
import com.ixbevex.coreentity.entity.user.UserProfile
import java.util.Locale
import kotlin.math.abs

/**
 * A reusable avatar view that displays either:
 * - A profile image drawn as a circle when a URL is provided
 * - A monogram with a background color otherwise
 *
 * The displayed monogram is derived from [updateAvatar]'s `name` parameter.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewAvatarBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Updates the avatar view with either an image URL or a text fallback.
     *
     * @param name full name used to derive the monogram and its background color
     * @param url image URL to load; when non-null and non-empty, shows the image view
     * @param useCache passed on to [loadWithDiskCache]
     */
    fun updateAvatar(name: String, url: String?, useCache: Boolean = false) {
        // An empty URL counts as absent and falls back to the monogram.
        val isValidUrl =
            url != null && url.isNotEmpty()

        if (isValidUrl) {
            // Image mode
            binding.textView.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
            binding.bgView.visibility = View.GONE

            val requestManager = Glide.with(context)
            // Each loaded bitmap is wrapped in a circular drawable before display.
            requestManager.loadWithDiskCache(
                binding.imageView,
                Uri.parse(url),
                useCache,
                RequestOptions.centerCropTransform()
            ) { createRoundedDrawable(binding, it) }
        } else {
            // Monogram mode
            binding.textView.visibility = View.VISIBLE
            binding.imageView.visibility = View.GONE
            binding.bgView.visibility = View.VISIBLE

            // Takes the first character of each whitespace-separated word, keeps letters only,
            // uppercases, and caps at two. "ada  de 9x" gives "AD"; a name with no letters gives
            // "".
            val monogram = name
                .split(whitespaceRegex)
                .asSequence()
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .filter { it.isLetter() }
                .joinToString("")
                .uppercase(Locale.getDefault())
                .let { if (it.length > 1) it.slice(0..1) else it }

            binding.textView.text = monogram

            // Pick a color deterministically from the full name
            val colors = AvatarViews.getAvatarColors()
            // hashCode can be Int.MIN_VALUE, whose abs stays negative and would make a negative
            // index; otherwise the same name always picks the same color.
            val colorIndex = abs(name.hashCode()) % colors.size
            binding.bgView.backgroundTintList = ContextCompat.getColorStateList(context, colors[colorIndex])
        }
    }

    private fun createRoundedDrawable(binding: ViewAvatarBinding, it: Bitmap) =
        RoundedBitmapDrawableFactory.create(binding.imageView.context.resources, it).apply {
            isCircular = true
        }

    /**
     * Shows the given text as is, with the fixed default background instead of a name-derived
     * color.
     */
    fun setText(text: String) {
        binding.imageView.visibility = View.GONE

        binding.bgView.visibility = View.VISIBLE
        binding.textView.visibility = View.VISIBLE
        binding.textView.text = text
        binding.bgView.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.avatar_default_background)
    }

    // Separates the words of a name
    private val whitespaceRegex = "\\s".toRegex()
}

/** Shows the driver's photo, or the monogram of the driver's name when there is none. */
fun AvatarView.setDriver(driver: Driver) = AvatarViews.bindDriver(this, driver)

/** Shows the contact's photo from the address book, or the monogram of the contact's name. */
fun AvatarView.setContact(contact: Contact) =
    updateAvatar(name = contact.name, url = contact.avatarUri?.toString(), useCache = true)

fun AvatarView.setOrderUser(orderUser: OrderUser) = AvatarViews.bindOrderUser(this, orderUser)

/** Shows the user's own photo, or the monogram of the user's full name when there is none. */
fun AvatarView.setUserProfile(userProfile: UserProfile) =
    updateAvatar(name = userProfile.fullName, url = userProfile.avatar)
