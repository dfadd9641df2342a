/*
 * Builds a Fragment's ComposeView wrapped in AppTheme2, disposing the composition when the view
 * tree's lifecycle is destroyed rather than when the view detaches.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.theme5.AppTheme2

fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView = ComposeView(requireContext()).apply {
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
        AppTheme2.Content {
            content()
        }
    }
}
