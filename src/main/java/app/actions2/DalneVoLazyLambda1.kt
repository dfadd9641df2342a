package app.actions2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import app.ui.loading.showLoadingBlock

// Full-width loading placeholder shown as a list item
internal val loadingBlockItem: @Composable LazyItemScope.() -> Unit = {
    showLoadingBlock(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(AppTheme.dsUiParams.style.boxStyle.gap)
    )
}
