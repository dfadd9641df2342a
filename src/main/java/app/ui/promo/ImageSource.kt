package app.ui.promo

/**
 * Either a named asset or a remote URL, each with its own placement.
 */
internal sealed interface ImageSource : AnalyticsEvent {
    data class Asset(val asset: C3ImageAsset, val position: C3ImagePosition) : ImageSource
    data class Url(val url: String, val position: C3ImagePosition) : ImageSource
}
