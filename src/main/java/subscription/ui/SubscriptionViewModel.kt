/*
 * Holds the subscription screen state in a StateFlow and moves it between Loading, Stub and
 * Content as callers report loading, errors, fresh lists, bundle choices and single-subscription
 * changes. Each change goes through MutableStateFlow.update, so every transition is computed from
 * the latest state, and Content-only actions leave other states untouched. Loading keeps the state
 * it replaced, which lets a reload reuse earlier Content with its bundle choices. Descriptions are
 * rebuilt by SubscriptionsMapper from raw subscriptions plus the selected-bundle map rather than
 * edited.
 */
package subscription.ui

import app.builder.SubscriptionListRoute.SubscriptionArgs
import app.errors.ErrorKind
import com.ixbevex.coreentity.entity.wallet.Subscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import subscriptionstate.SubscriptionsMapper
import subscriptions.SelectedBundle

public class SubscriptionViewModel(
    initialState: SubscriptionState,
    private val args: SubscriptionArgs,
    private val subscriptionDescriptionsFactory: SubscriptionsMapper,
) {

    /**
     * Starts from a Loading with no previous state, so hasLoadingSuccess is false and the first
     * loadSubscriptions call fires its callback.
     */
    public constructor(
        args: SubscriptionArgs,
        subscriptionDescriptionsFactory: SubscriptionsMapper,
    ) : this(
        initialState = SubscriptionState.Loading(),
        args = args,
        subscriptionDescriptionsFactory = subscriptionDescriptionsFactory,
    )

    private val mutableState: MutableStateFlow<SubscriptionState> =
        MutableStateFlow(initialState)

    public val uiState: StateFlow<SubscriptionState> = mutableState.asStateFlow()

    public fun selectBundle(selectedBundle: SelectedBundle) {
        // Only Content stores bundle choices, so a choice made during Loading or Stub is dropped.
        // The map is keyed by subscription id, so choosing again for the same subscription
        // overwrites the earlier bundle.
        mutableState.update { state ->
            when (state) {
                is SubscriptionState.Content -> {
                    val newSelectedBundles =
                        state.selectedBundles.toMutableMap().apply {
                            put(selectedBundle.subscriptionId, selectedBundle.bundleId)
                        }.toMap()

                    // Every description is remapped, not only the touched one, so the mapper
                    // always sees the full selection map.
                    state.copy(
                        subscriptions = subscriptionDescriptionsFactory.mapSubscriptions(
                            state.subscriptions.map { it.subscription },
                            newSelectedBundles
                        ),
                        selectedBundles = newSelectedBundles
                    )
                }

                else -> state
            }
        }
    }

    public fun startLoading() {
        // Sets hasSubscriptionSuccess on whichever state is current and changes nothing else; the
        // when has no else branch, so a new SubscriptionState variant must be handled here before
        // the code compiles.
        mutableState.update { state ->
            when (state) {
                is SubscriptionState.Content -> state.copy(hasSubscriptionSuccess = true)
                is SubscriptionState.Loading -> state.copy(hasSubscriptionSuccess = true)
                is SubscriptionState.Stub -> state.copy(hasSubscriptionSuccess = true)
            }
        }
    }

    public fun updateSubscription(updatedSubscription: Subscription) {
        mutableState.update { state ->
            when (state) {
                is SubscriptionState.Content -> {

                    // Swaps in the new Subscription by id; destructuring keeps only the
                    // subscription because the bottom bar state and bundle are recomputed below.
                    // An unknown id leaves the list as it was, though it is still remapped.
                    val updatedSubscriptions =
                        state.subscriptions.map { (subscription, _, _) ->
                            if (subscription.id == updatedSubscription.id) {
                                updatedSubscription
                            } else {
                                subscription
                            }
                        }

                    state.copy(
                        subscriptions = subscriptionDescriptionsFactory.mapSubscriptions(
                            updatedSubscriptions,
                            state.selectedBundles
                        ),
                    )
                }

                else -> state
            }
        }
    }

    public fun loadSubscriptions(
        subscriptions: List<Subscription>,
        onFirstLoadingCallback: (isOpenedBySearch: Boolean) -> Unit
    ) {
        // Both flags are written inside the update lambda, which may rerun on contention; the
        // values from the run that succeeds are the ones read afterwards.
        var hasLoadingState = false
        var isOpenedBySearch = false
        mutableState.update { state ->
            hasLoadingState = state.hasLoadingSuccess
            // An empty list becomes a NO_SUBSCRIPTIONS stub but still counts as a finished load,
            // so later calls skip the first-load callback.
            if (subscriptions.isEmpty()) {
                SubscriptionState.Stub(
                    hasSubscriptionSuccess = state.hasSubscriptionSuccess,
                    hasLoadingSuccess = true,
                    errorDisplayType = ErrorKind.NO_SUBSCRIPTIONS,
                )
            } else {
                // Content shown now or before the current loading, if any, is reused with its selected bundles
                val previousContent = state as? SubscriptionState.Content
                    ?: (state as? SubscriptionState.Loading)?.previousState as? SubscriptionState.Content
                // Looks back through one Loading only: after two showLoading calls in a row, the
                // earlier Content is not found and selection starts empty.
                val selectedBundles = previousContent?.selectedBundles ?: emptyMap()
                val subscriptionDescriptions =
                    subscriptionDescriptionsFactory.mapSubscriptions(subscriptions, selectedBundles)
                // Example: subscriptionId "b" with ids [a, b, c] gives page 1. An absent id gives
                // -1, sets isOpenedBySearch and falls back to page 0. A null id gives page 0 and
                // leaves the flag false.
                val preselectedPageIdx = args.subscriptionId?.let { subscriptionId ->
                    subscriptions.indexOfFirst { it.id == subscriptionId }.also {
                        isOpenedBySearch = it < 0
                    }.coerceAtLeast(0)
                } ?: 0

                // Reused Content keeps its own preselectedPageIdx and hasSubscriptionSuccess, so
                // the index computed above applies only when no earlier Content exists.
                previousContent?.copy(
                    subscriptions = subscriptionDescriptions,
                ) ?: SubscriptionState.Content(
                    hasSubscriptionSuccess = state.hasSubscriptionSuccess,
                    preselectedPageIdx = preselectedPageIdx,
                    subscriptions = subscriptionDescriptions
                )
            }
        }
        // The flag comes from the state before this update, and the callback runs outside update,
        // so it fires once per call and only if no load had succeeded before.
        if (!hasLoadingState) {
            onFirstLoadingCallback(isOpenedBySearch)
        }
    }

    public fun showError(throwable: Throwable) {
        // Replaces any state, Content included, with a stub while carrying both flags over, so an
        // error after a successful load still reports hasLoadingSuccess.
        mutableState.update { state ->
            SubscriptionState.Stub(
                hasSubscriptionSuccess = state.hasSubscriptionSuccess,
                hasLoadingSuccess = state.hasLoadingSuccess,
                errorDisplayType = ErrorKind.fromThrowable(throwable)
            )
        }
    }

    public fun showLoading() {
        // Keeps the replaced state as previousState so that its hasLoadingSuccess and any Content
        // can be picked up again by loadSubscriptions.
        mutableState.update { state ->
            SubscriptionState.Loading(
                hasSubscriptionSuccess = state.hasSubscriptionSuccess,
                previousState = state,
            )
        }
    }
}
