package app.actions2

import androidx.compose.runtime.Composable

// Slot content that draws nothing for the given blocks
internal val emptyBlocksContent: @Composable (List<Any>) -> Unit = {}
