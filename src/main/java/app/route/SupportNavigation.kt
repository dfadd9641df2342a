/*
 * Parcelable support destinations: ToSupport carries no data, while ToChatConversation carries a
 * conversation id string, and both are grouped under SupportDestination.
 */
package app.route

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SupportNavigation: Parcelable {

    @Parcelize
    sealed class SupportDestination: SupportNavigation() {

        @Parcelize
        data object ToSupport: SupportDestination()

        @Parcelize
        data class ToChatConversation(val conversationId: String): SupportDestination()
    }
}
