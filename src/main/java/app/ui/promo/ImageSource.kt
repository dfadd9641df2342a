/*
 * Sealed image content: either a C3ImageAsset or a URL string, and each variant carries its own
 * position.
 */
package app.ui.promo

import com.ixbevex.coreentity.entity.catalog.content.C3Content

sealed interface ImageSource : C3Content {
    data class Asset(val asset: C3ImageAsset, val position: C3ImagePosition) : ImageSource
    data class Url(val url: String, val position: C3ImagePosition) : ImageSource
}
