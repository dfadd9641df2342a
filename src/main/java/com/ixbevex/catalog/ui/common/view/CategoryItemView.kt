package com.ixbevex.catalog.ui.common.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ixbevex.coreentity.entity.catalog.Category
import com.bumptech.glide.Glide

import com.ixbevex.catalog.utils.extensions.multilineText

import com.ixbevex.catalog.R.styleable as Styleable

import com.ixbevex.catalog.databinding.ViewCategoryItemBinding

import com.ixbevex.coreui.utils.extensions.dpToPx

/**
 * Card showing a category image and name; the maxLines attribute decides the line limit of the
 * name, which is ellipsized at the end.
 */
class CategoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): FrameLayout(context, attrs, defStyleAttr, defStyleRes){

    private val binding = ViewCategoryItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The small bottom padding stays drawable because children are not clipped to it.
        clipToPadding = false
        setPaddingRelative(0, 0, 0, context.dpToPx(2f).toInt())

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, Styleable.CategoryItemView, 0, 0)

        // Defaults to one line when the attribute is absent; the typed array is recycled even if
        // reading it throws.
        val maxLines = try {
            typedArray.getInt(Styleable.CategoryItemView_maxLines, 1)
        } finally {
            typedArray.recycle()
        }

        with(binding) {
            categoryTitleView.maxLines = maxLines
            // The name is cut at the end, whatever the line count.
            categoryTitleView.ellipsize = TextUtils.TruncateAt.END
        }
    }

    fun showItem(category: Category) {
        val imgUrl = category.image

        // With no URL the image view is cleared, so a recycled view shows no earlier image.
        if (imgUrl != null) {
            Glide
                .with(context)
                .asBitmap()
                .load(imgUrl)
                .into(binding.categoryImageView)
        } else {
            Glide.with(context).clear(binding.categoryImageView)
        }

        // Long names are only aligned when the text may span several lines
        binding.categoryTitleView.text = if (category.name.length >= ALIGNED_NAME_MIN_LENGTH && binding.categoryTitleView.maxLines > 1) {
            category.name.multilineText()
        } else {
            category.name
        }
    }

    private companion object {
        /**
         * Names of 20 or more characters qualify for alignment.
         */
        const val ALIGNED_NAME_MIN_LENGTH = 20
    }
}
