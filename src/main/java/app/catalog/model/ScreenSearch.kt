package app.catalog.model

/**
 * The search a catalogue screen offers: none, or a search local to one merchant.
 */
sealed class ScreenSearch {
    object Empty : ScreenSearch()

    data class Local(val merchantId: String) : ScreenSearch()
}
