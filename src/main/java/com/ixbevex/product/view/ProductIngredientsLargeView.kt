/*
 * A product header that toggles an allergens icon and caption and shows a styled nutrient
 * description below them. setNutrient drives both parts. buildNutrientDescription joins the
 * nutrient's name and unit, styling each with its own theme attribute and a shared color.
 */
package com.ixbevex.product.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.product.Nutrient
import mappers.NutrientNames
import app.productview.ProductHeaderBinding
import textutils.createSpannable
import app.ids.AttrIds
import uikit.resolveThemeAttribute
import app.resources.ColorIds

class ProductIngredientsLargeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Passing this as the parent attaches the inflated layout as a child of this LinearLayout.
     */
    private val binding = ProductHeaderBinding.inflate(LayoutInflater.from(context), this)

    private fun buildNutrientDescription(
        nutrient: Nutrient, context: Context, lineBreak: Boolean): Spannable? {
        val name = NutrientNames.nameOf(nutrient)
        // Returns null when no name is found or it is blank, so the caller hides the text view
        // instead of showing a bare unit.
        return if (name.isNullOrBlank()) null else
            SpannableString.valueOf(SpannableStringBuilder().apply {
                append(name.createSpannable(context,
                    attrResId = context.resolveThemeAttribute(AttrIds.nutrientNameAttr),
                    colorResId = ColorIds.nutrientDescription))
                // The allergens flag passed as lineBreak puts the unit on a new line when
                // allergens are shown, and after a space otherwise.
                append(if (lineBreak) "\n" else " ")
                append(nutrient.unit.createSpannable(context,
                    attrResId = context.resolveThemeAttribute(AttrIds.nutrientUnitAttr),
                    colorResId = ColorIds.nutrientDescription))
            })
    }

    fun setNutrient(allergensVisible: Boolean, nutrient: Nutrient?) {
        binding.allergensIconImageView.isVisible = allergensVisible
        binding.allergensCaptionTextView.isVisible = allergensVisible

        // A null nutrient and a nameless one both give a null description, which hides the text
        // view.
        val description = nutrient?.let { buildNutrientDescription(it, context, allergensVisible) }
        if (description != null) {
            binding.nutrientDescriptionTextView.text = description
            binding.nutrientDescriptionTextView.isVisible = true
        } else
            binding.nutrientDescriptionTextView.isGone = true
    }
}
