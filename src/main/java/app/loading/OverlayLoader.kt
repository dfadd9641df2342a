/*
 * Draws a centred LoadingIndicator on a layer that fills the outer Box, placed after the optional
 * content so it sits on top. With content, the layer gets a scrim at 0.75 alpha so the content
 * shows dimmed beneath it. Without content, the layer is transparent.
 */
package app.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.theme5.AppTheme

@Composable
fun OverlayLoader(
    modifier: Modifier = Modifier,
    content: (@Composable BoxScope.() -> Unit)? = null
) {
    Box(modifier = modifier) {
        // Invoked first because later Box children draw above earlier ones.
        content?.invoke(this)
        Box(
            modifier = Modifier.then(
                if (content != null) Modifier.fillMaxSize()
                    .background(AppTheme.colorScheme.scrim.copy(alpha = 0.75f)) else Modifier.fillMaxSize()
            // Empty pointer handler keeps touches from reaching the content beneath
            ).pointerInput(Unit) {},
            contentAlignment = Alignment.Center
        ) {
            LoadingIndicator()
        }
    }
}
