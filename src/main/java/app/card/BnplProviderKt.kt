/*
 * Maps each installment provider to the drawable resource shown as its logo.
 */
package app.card

import app.checkout.model2.InstallmentProvider
import com.ixbevex.coreui.R

val InstallmentProvider.titleResId
    get() = when (this) {
        InstallmentProvider.TAMARA -> R.drawable.tamara_icon
        InstallmentProvider.TABBY -> R.drawable.ic_tabby_logo
    }
