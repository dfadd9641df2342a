/*
 * Two message kinds, information and attention, each turn their text into the matching
 * InfoMessageViewState during composition.
 */
package app.payment3

import androidx.compose.runtime.Composable
import app.daltetia.infomessage.InfoMessageViewState

sealed interface PaymentMethodInfoMessageModel {

    /**
     * Composable, so it can only be called from another composable function.
     */
    @Composable
    fun toInfoMessageViewState(): InfoMessageViewState

    class Information(private val message: CharSequence) : PaymentMethodInfoMessageModel {

        @Composable
        override fun toInfoMessageViewState(): InfoMessageViewState = InfoMessageViewState.createInformation(message)
    }

    class Attention(private val message: CharSequence) : PaymentMethodInfoMessageModel {

        @Composable
        override fun toInfoMessageViewState(): InfoMessageViewState = InfoMessageViewState.createAttention(message)
    }
}
