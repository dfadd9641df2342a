/*
 * Models the subscription screen's data as loading, an error stub or content. Each state carries
 * whether a subscription action succeeded and whether any load has succeeded. Loading derives the
 * load flag from the state it replaced, Content always reports true, and Stub stores it
 * explicitly.
 */
package subscription.ui

import app.errors.ErrorKind

public sealed interface SubscriptionState {

    public val hasSubscriptionSuccess: Boolean
    public val hasLoadingSuccess: Boolean

    public data class Loading(
        override val hasSubscriptionSuccess: Boolean = false,
        val previousState: SubscriptionState? = null,
    ) : SubscriptionState {
        /**
         * A chain of nested Loading states resolves recursively; with no previous state the result
         * is false.
         */
        override val hasLoadingSuccess: Boolean
            get() = previousState?.hasLoadingSuccess == true
    }

    public data class Stub(
        override val hasSubscriptionSuccess: Boolean,
        override val hasLoadingSuccess: Boolean,
        val errorDisplayType: ErrorKind,
    ) : SubscriptionState

    public data class Content(
        override val hasSubscriptionSuccess: Boolean,
        val preselectedPageIdx: Int = 0,
        val subscriptions: List<SubscriptionDescription> = emptyList(),
        val selectedBundles: Map<String, String> = mapOf(),
    ) : SubscriptionState {

        override val hasLoadingSuccess: Boolean = true
    }
}
