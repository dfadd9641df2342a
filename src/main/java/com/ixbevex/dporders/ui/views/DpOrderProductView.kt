/*
 * Shows one order product as a horizontal row of an optional image and its name. setProduct
 * decides the path: a URL loads the image through Glide with the shared transformations, while
 * null hides the image view.
 */
package com.ixbevex.dporders.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding5.IconTextItemBinding
import uiutils.dpToPx
import app.card.getColorCompat
import app.resources.ColorIds
import app.ui.CornerBorderTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.cache2.ImageTransformation
import kotlin.jvm.JvmOverloads

class DpOrderProductView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = IconTextItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Built once per view and reused for every load: a center crop, then 12 dp corners converted
     * to pixels, drawn with the product border colour.
     */
    private val transformations = arrayOf<ImageTransformation>(
        CenterCrop(),
        CornerBorderTransformation(
            context,
            dpToPx(context, CORNER_RADIUS_DP).toInt(),
            context.getColorCompat(ColorIds.productImageBorder),
            0
        )
    )

    init {
        orientation = HORIZONTAL
    }

    private fun hideImage() {
        binding.orderProductImage.visibility = GONE
    }

    private fun loadImage(url: String) {
        // Made visible again because an earlier setProduct call with a null URL may have hidden
        // it.
        binding.orderProductImage.visibility = VISIBLE
        Glide.u(context).b().S0(url).u0(*transformations).L0(binding.orderProductImage)
    }

    fun setProduct(name: String, imageUrl: String?) {
        if (imageUrl != null) {
            loadImage(imageUrl)
        } else {
            hideImage()
        }
        binding.label.text = name
    }

    private companion object {
        private const val CORNER_RADIUS_DP = 12f
    }
}
