/*
 * Draws the shared loading indicator inside a box that takes the caller's modifier.
 */
package app.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.loading.LoadingIndicator

/**
 * Loading Block with Loading indicator
 */
@Composable
fun showLoadingBlock(modifier: Modifier = Modifier) {
    Box(modifier) {
        LoadingIndicator()
    }
}
