/*
 * Declares what the unsubscribe-confirmation dialog needs. That is its one action, the coordinator
 * the host must provide to receive it, and a Dagger component whose factory takes only those
 * Dependencies and injects the bottom sheet. createDialogFragment returns a new
 * SubscriptionUnsubscribeBottomSheetDialog.
 */
package com.ixbevex.wallet.ui.subscriptions.unsubscribe

import androidx.fragment.app.DialogFragment

import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator

object SubscriptionUnsubscribeDialogFeature {

	sealed class Action : FeatureAction {

		class ConfirmUnsubscribe : Action()
	}

	interface Dependencies {

		/**
		 * The dialog's confirm button sends ConfirmUnsubscribe to this coordinator.
		 */
		val subscriptionUnsubscribeCoordinator: FeatureCoordinator<Action>
	}

	@FeatureRetainScope
	@dagger.Component(dependencies = [Dependencies::class])
	abstract class Component : ScopedComponent() {

		abstract fun inject(dialogFragment: SubscriptionUnsubscribeBottomSheetDialog)

		@dagger.Component.Factory
		interface Factory {
			fun create(
				dependencies: Dependencies
			): Component
		}
	}

	fun createDialogFragment(): DialogFragment {
		return SubscriptionUnsubscribeBottomSheetDialog.create()
	}
}
