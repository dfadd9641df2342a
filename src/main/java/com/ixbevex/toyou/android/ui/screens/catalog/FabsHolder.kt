/*
 * Wires click handling onto the catalog's floating controls and keeps the cart badge in step with
 * the cart button's visibility. The constructor attaches the language and cart listeners once.
 * After that, showProductsCount, hideAll and showAll toggle visibility. The badge text is state
 * shared between them: showProductsCount writes it, and showAll reads it to decide whether the
 * badge returns.
 */
package com.ixbevex.toyou.android.ui.screens.catalog

import androidx.core.view.isVisible

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.toyou.android.utils.NumberUtils.formatNumberWithRtl
import com.ixbevex.toyou.android.utils.makeGone
import com.ixbevex.toyou.android.utils.makeVisible
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabsHolder @JvmOverloads constructor(
    private val fabs: Fabs,
    private val localeManager: LocaleManager,
    private val languageClickListener: () -> Unit = {},
    private val onCartViewClickListener: () -> Unit
) {

    init {
        fabs.changeCatalogLanguage?.setOnClickListener {
            languageClickListener.invoke()
            updateLanguageIcon()
        }

        fabs.openCartScreen?.setOnClickListener {
            onCartViewClickListener.invoke()
        }
    }

    fun updateLanguageIcon() {
    }

    fun hideLanguageButton() {
        fabs.changeCatalogLanguage?.makeGone()
    }

    fun showProductsCount(value: Int) {
        // Example: with the cart button gone and value 3, the badge stays gone but its text
        // becomes 3, so a later showAll reveals it. With value 0 the text is cleared and showAll
        // leaves the badge hidden.
        if (fabs.openCartScreen?.isVisible == true && value > 0) {
            fabs.productsCounter?.makeVisible()
        } else {
            fabs.productsCounter?.makeGone()
        }
        // The text is set even while the counter is hidden, and left empty for no count, so showAll
        // can later tell that a count exists.
        fabs.productsCounter?.text = if (value > 0) formatNumberWithRtl(value, localeManager.isRtl) else ""
    }

    fun getCartButton(): FloatingActionButton? {
        return fabs.openCartScreen
    }

    fun hideAll() {
        fabs.changeCatalogLanguage?.makeGone()
        fabs.openCartScreen?.makeGone()
        fabs.productsCounter?.makeGone()
    }

    fun showAll() {
        fabs.changeCatalogLanguage?.makeVisible()
        fabs.openCartScreen?.makeVisible()
        fabs.productsCounter?.run {
            if (text.isNotEmpty()) makeVisible()
        }
    }
}
