/*
 * Module-internal promo label: a background plus text attributes, neither of them nullable.
 */
package app.ui.promo

import app.ui.style2.C3Background
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes

internal data class C3PromoLabel(
    val background: C3Background,
    val textAttributes: C3TextAttributes
)
