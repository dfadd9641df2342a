package app.ui.promo

import app.ui.style2.Color2

/**
 * A null tint means no tint is applied to the asset.
 */
internal data class C3ImageAsset(
    val name: String,
    val tint: Color2?
) : AnalyticsEvent
