/*
 * A full-screen guest-mode panel. At construction it inflates its binding and fills the title and
 * image from styled attributes. The setters can later change the description, the image and the
 * proceed action.
 */
package com.ixbevex.guestmode.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.guestmode.databinding.ViewGuestModeBinding
import app.card.setDebouncedClickListener
import app.faq.StyleableIds

class GuestModeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding: ViewGuestModeBinding =
    ViewGuestModeBinding.inflate(LayoutInflater.from(context), this)

  init {
    // recycle runs in finally, so the TypedArray is released even if reading an attribute throws.
    context.obtainStyledAttributes(attrs, StyleableIds.styleableAttrs).apply {
      try {
        binding.guestModeTitleTextView.text = getString(StyleableIds.styleIndex)
        binding.imageView.setImageDrawable(getDrawable(StyleableIds.defaultValue))
      } finally {
        recycle()
      }
    }


    // Sets match-parent width and height on the view itself.
    layoutParams = ConstraintLayout.LayoutParams(
      ConstraintLayout.LayoutParams.MATCH_PARENT,
      ConstraintLayout.LayoutParams.MATCH_PARENT
    )

    // Both directions follow the locale, so right-to-left languages mirror the layout and the
    // text.
    layoutDirection = View.LAYOUT_DIRECTION_LOCALE
    textDirection = View.TEXT_DIRECTION_LOCALE
  }

  fun setDescription(description: String?) {
    binding.guestModeDescriptionTextView.text = description
  }

  fun setImageResource(@DrawableRes drawableRes: Int) {
    binding.imageView.setImageResource(drawableRes)
  }

  fun setOnProceedClickListener(action: () -> Unit) {
    binding.guestModeButton.setDebouncedClickListener { action() }
  }
}
