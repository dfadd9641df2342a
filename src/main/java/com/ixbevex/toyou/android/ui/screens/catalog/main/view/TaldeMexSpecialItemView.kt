/*
 * Shows a special catalog category as a card with a background image and a title. Clicks go to the
 * inner card, and the image height can be set before showItem fills the views.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.model.client.catalog.Category
import com.bumptech.glide.Glide

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class TaldeMexSpecialItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        inflate(context, R.layout.view_catalog_special_item, this)
    }

    // The views of view_catalog_special_item, looked up by id.
    private val cardView: View get() = findViewById(R.id.cardView)
    private val imageViewBackground: ImageView get() = findViewById(R.id.imageViewBackground)
    private val textViewTitle: TextView get() = findViewById(R.id.textViewTitle)

    override fun setOnClickListener(l: OnClickListener?) {
        cardView.setOnClickListener(l)
    }

    fun setImageHeight(height: Int) {
        imageViewBackground.layoutParams.height = height
    }

    /**
     * Returns Unit when the category has a label color and null otherwise. A null image or label
     * color leaves the background or text color as it was, so a reused view can keep an earlier
     * category's image or color.
     */
    fun showItem(category: Category): Unit? {
        textViewTitle.text = category.name
        category.image?.let {
            try {
                Glide.with(context)
                    .load(it)
                    .into(imageViewBackground)
            } catch (e: IllegalArgumentException) {
                // image loading errors are ignored
            }
        }
        return category.labelColor?.let { textViewTitle.setTextColor(it) }
    }
}
