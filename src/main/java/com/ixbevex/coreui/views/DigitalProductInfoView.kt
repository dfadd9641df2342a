/*
 * Shows a product's title and price with an optional image. setProductInfo is the only public
 * entry point: a non-null URL loads the image through Glide into a rounded, clipped image view,
 * and a null URL hides the image view entirely.
 */
package com.ixbevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import databinding.DigitalProductInfoViewBinding
import designsystem.Drawables

class DigitalProductInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout's children at construction, so
     * binding is ready before setProductInfo is first called.
     */
    private val binding: DigitalProductInfoViewBinding =
        DigitalProductInfoViewBinding.inflate(LayoutInflater.from(context), this)

    private fun hideImage() {
        binding.imageView.visibility = View.GONE
    }

    private fun loadImage(imageUrl: String) {
        // The background drawable supplies the outline that clipToOutline clips the image to.
        // Visibility is reset to VISIBLE because an earlier call with a null URL may have hidden
        // the image view.
        setBackgroundResource(Drawables.imageBackground)
        binding.imageView.clipToOutline = true
        binding.imageView.visibility = View.VISIBLE
        Glide.with(this)
            .load(imageUrl)
            .apply(RequestOptions.F0())
            .into(binding.imageView)

    }

    fun setProductInfo(
        title: String,
        price: String,
        imageUrl: String?,
    ) {
        if (imageUrl != null) loadImage(imageUrl) else hideImage()

        binding.titleTextView.text = title
        binding.priceTextView.text = price
    }

}
