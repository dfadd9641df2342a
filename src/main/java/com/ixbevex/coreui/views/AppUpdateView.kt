package com.ixbevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding9.ButtonCardBinding
import app.card.setDebouncedClickListener

/**
 * App update card with a title, a description, an update button, an image and a logo.
 */
class AppUpdateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Lazy, so the card layout is inflated and attached on the first property or setter access,
     * not at construction.
     */
    private val binding by lazy { inflateBinding(context) }

    private fun inflateBinding(context: Context) =
        ButtonCardBinding.inflate(LayoutInflater.from(context), this, true)

    /** Title text accessor */
    var title: String?
        get() = binding.titleText.text.toString()
        set(value) {
            // A null value clears the text; the getter then returns "" rather than null.
            binding.titleText.text = value
        }

    /** Description text accessor */
    var description: String?
        get() = binding.descriptionText.text.toString()
        set(value) {
            binding.descriptionText.text = value
        }

    /** Update button text accessor */
    var buttonText: String?
        get() = binding.actionButton.text.toString()
        set(value) {
            binding.actionButton.text = value
        }

    /** Sets the image resource */
    fun setImageResource(resId: Int) {
        binding.rightIcon.setImageResource(resId)
    }

    /** Sets the logo resource */
    fun setLogoResource(resId: Int) {
        binding.leftIcon.setImageResource(resId)
    }

    /** Register click listener for the update button */
    fun setOnUpdateClickListener(click: () -> Unit) {
        // Each call replaces the previous listener; taps within the debounce window are dropped.
        binding.actionButton.setDebouncedClickListener() { _ ->
            click.invoke()
        }
    }
}
