/*
 * Renders the given composable content inside AppTheme2.Content, serving as the public wrapper's
 * body.
 */
package app.navigation5

import androidx.compose.runtime.Composable
import app.theme5.AppTheme2

internal object ChatConversationFlowLambda {

    @Composable
    fun renderContent(content: @Composable () -> Unit){
        AppTheme2.Content(content)
    }
}
