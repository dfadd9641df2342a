/*
 * Defines the events the help screen can emit as a closed set, so a `when` over HelpEvent can
 * cover every case. Only OpenUrl and OpenFaq carry data.
 */
package app.help

import coordinator.ProductListView
import app.nav.FaqSource

/**
 * Apart from OpenUrl, each subclass here is a plain class, so two instances are never equal. Match
 * them with `is`, not `==`.
 */
sealed class HelpEvent : ProductListView {
    class Close : HelpEvent()
    class Confirm : HelpEvent()
    class Cancel : HelpEvent()
    class Reload : HelpEvent()
    class Retry : HelpEvent()
    class Collapse : HelpEvent()
    class Expand : HelpEvent()
    class Search : HelpEvent()
    class Submit : HelpEvent()
    class Clear : HelpEvent()
    class Refresh : HelpEvent()
    class Dismiss : HelpEvent()
    /**
     * As a data class, two OpenUrl events with the same url compare equal.
     */
    data class OpenUrl(val url: String) : HelpEvent()

    class OpenFaq(val faqSource: FaqSource) : HelpEvent()

    class Share : HelpEvent()

    class Skip : HelpEvent()
}
