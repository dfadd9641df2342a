/*
 * Offers a shared no-op RowScope lambda for callers that need an empty button body.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

object ButtonComposables {
    // Empty row content
    val emptyContent: @Composable RowScope.() -> Unit = {}
}
