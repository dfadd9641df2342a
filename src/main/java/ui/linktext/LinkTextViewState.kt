/*
 * Holds the text to display and the untyped action that LinkText reports on click.
 */
package ui.linktext

import daltetia.text.TextViewState

data class LinkTextViewState(
    val textState: TextViewState,
    val action: Any?
)
