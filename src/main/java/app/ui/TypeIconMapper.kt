package app.ui

import app.checkout.model2.InstallmentOption
import app.resources.DrawableIds

/**
 * Maps installment options to their icon drawables in the same order.
 */
class TypeIconMapper : ListTransformer<InstallmentOption, Int> {

    /**
     * The when is exhaustive, so a new option fails to compile until it has an icon.
     */
    private fun iconFor(type: InstallmentOption) = when (type) {
        InstallmentOption.TABBY -> DrawableIds.tabbyIcon
        InstallmentOption.TAMARA -> DrawableIds.tamaraIcon
    }

    override fun transform(types: List<InstallmentOption>): List<Int> {
        return types.map { iconFor(it) }
    }
}
