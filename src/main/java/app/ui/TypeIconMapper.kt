/*
 * Maps installment options to their drawable icon resources, keeping the list's order and length.
 */
package app.ui

import com.ixbevex.coreui.R

import app.checkout.model2.InstallmentOption

class TypeIconMapper : ListTransformer<InstallmentOption, Int> {

    /**
     * The when has no else branch, so a new enum constant will not compile until it gets an icon
     * here.
     */
    private fun iconFor(type: InstallmentOption) = when (type) {
        InstallmentOption.TABBY -> R.drawable.tabby_icon
        InstallmentOption.TAMARA -> R.drawable.tamara_icon
    }

    override fun transform(types: List<InstallmentOption>): List<Int> {
        return types.map { iconFor(it) }
    }
}
