/*
 * Shows one catalog category as a card whose image, gradient and title views are looked up by id
 * on each access. Callers may size the image and set the title's text appearance, then showItem
 * fills in the title, image and label color. It recomputes title visibility and gravity on each
 * call, so a reused view drops the previous category's layout.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.resolveId
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.model.client.catalog.Category
import com.ixbevex.toyou.android.model.client.catalog.CategoryItemKind
import com.ixbevex.toyou.android.utils.AndroidUtils
import com.bumptech.glide.Glide

import android.view.View
import android.widget.ImageView

class TaldeMexItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        inflate(context, R.layout.view_catalog_main_item, this)
    }

    // The views of view_catalog_main_item, looked up by id.
    private val cardView: View get() = findViewById(R.id.cardView)
    private val catalogItemImage: ImageView get() = findViewById(R.id.catalogItemImage)
    private val catalogItemImageGradient: ImageView get() = findViewById(R.id.catalogItemImageGradient)
    private val catalogItemTitle: TextView get() = findViewById(R.id.catalogItemTitle)

    /**
     * Clicks go to the inner card, not to this frame itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        cardView.setOnClickListener(l)
    }

    fun setImageHeight(height: Int) {
        catalogItemImage.layoutParams.height = height
    }

    fun setTextStyle(titleTextStyle: Int) {
        catalogItemTitle.setTextAppearance(context.resolveId(titleTextStyle))
    }

    fun showItem(category: Category, showLabel: Boolean = true) {
        updateCatalogItemTitleGravity(catalogItemTitle, showLabel, category.name, category.contains)
        // An IllegalArgumentException thrown while starting the load is swallowed, leaving the
        // image view with whatever it showed before.
        try {
            Glide.with(context)
                .load(category.image)
                .into(catalogItemImage)
        } catch (e: IllegalArgumentException) {
            // image loading errors are ignored
        }
        AndroidUtils.setVisible(catalogItemImageGradient, false)
        // A missing label color falls back to midnight, so a reused view does not keep an earlier
        // category's color.
        catalogItemTitle.setTextColor(category.labelColor ?: getCompatColor(com.ixbevex.chat.ui.R.color.midnight))
    }

    private fun updateCatalogItemTitleGravity(catalogItemTitle: TextView, showLabel: Boolean, name: String?, categoryItemKind: CategoryItemKind?) {
        val visible = showLabel && !name.isNullOrEmpty()
        AndroidUtils.setVisible(catalogItemTitle, visible)
        // Returns early when the title is not visible, leaving its text and gravity as they were.
        if (catalogItemTitle.visibility != VISIBLE) {
            return
        }
        catalogItemTitle.text = name
        // The cast requires the title's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        val layoutParams = catalogItemTitle.layoutParams as LinearLayout.LayoutParams
        // Top-ups, order-again and subscriptions tiles get a centered title; other kinds get the
        // default gravity.
        if (categoryItemKind == CategoryItemKind.TOP_UPS || categoryItemKind == CategoryItemKind.ORDER_AGAIN || categoryItemKind == CategoryItemKind.SUBSCRIPTIONS) {
            if (layoutParams.gravity != Gravity.CENTER_HORIZONTAL) {
                val centeredLayoutParams = catalogItemTitle.layoutParams as LinearLayout.LayoutParams
                centeredLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
                // Reassigning the mutated params through setLayoutParams makes the view apply the
                // change.
                catalogItemTitle.layoutParams = centeredLayoutParams
            }
        } else {
            if (layoutParams.gravity == Gravity.CENTER_HORIZONTAL) {
                // copying only the margin params drops the centered gravity
                val updatedLayoutParams = LinearLayout.LayoutParams(layoutParams as ViewGroup.MarginLayoutParams)
                catalogItemTitle.layoutParams = updatedLayoutParams
            }
        }
    }
}
