/*
 * Names an image asset with an optional tint colour, as C3Content.
 */
package app.ui.promo

import app.ui.style2.Color2
import com.ixbevex.coreentity.entity.catalog.content.C3Content

data class C3ImageAsset(
    val name: String,
    val tint: Color2?
) : C3Content
