package app.actions2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dalnevo.preview.PreviewStates

// Preview content with sample state and no-op callbacks
internal val dalneVoLazyPreviewContent: @Composable () -> Unit = {
    DalneVoLazy(
        viewState = PreviewStates.makeComponentViewState(),
        modifier = Modifier.fillMaxSize(),
        onItemAction = {},
        onLazyEvent = {},
        onBlockEvent = {}
    )
}
