/*
 * Exposes a composable wrapper that renders the given content through the theme renderer.
 */
package app.navigation5

import androidx.compose.runtime.Composable

object ChatConversationFlowComposables {

    val composableContent: @Composable (content: @Composable () -> Unit) -> Unit =
        { content -> ChatConversationFlowLambda.renderContent(content) }
}
