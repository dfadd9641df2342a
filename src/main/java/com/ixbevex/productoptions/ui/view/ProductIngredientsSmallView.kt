/*
 * Shows one compact row of product contents: a name label, a formatted nutrient value and a
 * divider, all inflated from one layout into this LinearLayout. setNutrientInfo sets all three on
 * each call, and the divider appears only when both the label and the value are visible.
 */
package com.ixbevex.productoptions.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.productoptions.databinding.IngredientItemBinding
import app.catalog.format.formatNutrient
import com.ixbevex.coreentity.entity.product.Nutrient
import kotlin.jvm.JvmOverloads

/**
 * Вью компактной версии содержимого продукта в виде рядов
 */
internal class ProductIngredientsSmallView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : LinearLayout(context, attributeSet) {

    // region Views
    // ------------------------------------------------------------------------------------------
    private val binding = IngredientItemBinding.inflate(LayoutInflater.from(context), this)
    // ------------------------------------------------------------------------------------------
    // endregion

    // region Methods
    // ------------------------------------------------------------------------------------------
    fun setNutrientInfo(isAllergensVisible: Boolean, nutrient: Nutrient?) {
        // The label depends only on the flag, so it can be hidden even when a value is shown.
        binding.nameText.isVisible = isAllergensVisible

        // When nutrient is null, textValue is null and the value view is hidden. Its old text is
        // left in place but not shown.
        val textValue = nutrient?.formatNutrient()
        if (textValue != null) {
            binding.valueText.text = textValue
            binding.valueText.isVisible = true
        } else {
            binding.valueText.isVisible = false
        }
        // This must run after both views above are updated, because it reads their new visibility.
        // For example, isAllergensVisible = false with a non-null value hides the divider.
        binding.divider.isVisible =
            binding.nameText.isVisible && binding.valueText.isVisible
    }
    // ------------------------------------------------------------------------------------------
    // endregion

}
