package com.ixbevex.chat.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.theme3.AvatarViews
import com.ixbevex.chat.ui.databinding.ViewAvatarBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlin.math.abs
import app.resources2.ColorResources

/**
 * A custom view that displays an avatar for the user, either as a
 * circular icon with the user's initials or a loaded image using Glide.
 *
 * This view inflates the layout `view_avatar` and binds it using
 * `ViewAvatarBinding`, displaying either text-based initials or an image.
 */
class AvatarView(ctx: Context, attrs: AttributeSet?) : FrameLayout(ctx, attrs) {

    /**
     * Regular expression to match any whitespace characters.
     * Used for extracting initials from the user's name.
     */
    private val whitespaceRegex = "\\s".toRegex()

    /**
     * View binding for the inflated avatar layout.
     * Holds the text, image and background views.
     */
    private val binding = ViewAvatarBinding.inflate(
        LayoutInflater.from(context), this,
    )

    /**
     * Updates the avatar view with the provided name and image URI.
     * Displays either a generated label (initials) or a loaded image using Glide.
     *
     * @param name The user's name for generating initials or applying color.
     * @param uri The URI of the user's avatar image, or null if the avatar is text-based.
     */
    fun updateAvatar(name: String, uri: Uri?) {
        if (uri != null) {
            binding.textView.isVisible = false
            binding.imageView.isVisible = true
            binding.bgView.isVisible = false
            // Decoding goes to a Bitmap so that AvatarImageTarget can wrap it in a circular
            // drawable.
            Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(RequestOptions.centerCropTransform())
                .into(AvatarImageTarget(binding, binding.imageView))
        } else {
            binding.textView.isVisible = true
            binding.imageView.isVisible = false
            binding.bgView.isVisible = true
            // Initials come from the first character of each whitespace-separated word, keeping
            // only letters; "anna  van der berg" gives "AVDB", while "42 Bob" gives "B".
            var initials = name
                .split(whitespaceRegex)
                .asSequence()
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .filter { it.isLetter() }
                .joinToString("")
                .uppercase()
            // Only the first two initials are kept, so "AVDB" is shown as "AV"; a name with no
            // letters leaves the label empty.
            if (initials.length > 1) {
                initials = initials.slice(0..1)
            }
            binding.textView.text = initials
            // The colour is picked from the name's hash, so the same name always gets the same
            // colour. abs keeps the index non-negative, except for Int.MIN_VALUE, whose abs is
            // still negative.
            binding.bgView.backgroundTintList =
                ContextCompat.getColorStateList(
                    context,
                    AvatarViews.getAvatarColors()[abs(name.hashCode()) % AvatarViews.getAvatarColors().size],
                )
        }
    }

    /**
     * Sets a custom text to be displayed in the avatar view.
     * Hides the image and shows the text and background views.
     *
     * @param text The text to be displayed (e.g., custom title or initials).
     */
    fun setText(text: String) {
        // The same three views as in updateAvatar are toggled, so whichever method ran last
        // decides what is visible.
        binding.imageView.isVisible = false
        binding.bgView.isVisible = true
        binding.textView.isVisible = true
        binding.textView.text = text
        binding.bgView.backgroundTintList =
            ContextCompat.getColorStateList(
                context,
                ColorResources.avatarTextBackground,
            )
    }
}
