/*
 * Exposes the entry point and dependency wiring for the manage-subscription sheet. Callers pass
 * Args holding a subscription id and get back the bottom sheet. A Dagger component combines those
 * Args with a host-supplied ParentComponent and exposes the view model the sheet uses.
 */
package app.subscription.manage

import androidx.fragment.app.DialogFragment
import app.core.args.PaymentParcelable
import app.ui.DateFormatter
import app.ui.StringResolver
import app.subscriptions.ui.SubscriptionsListViewModel
import dagger.BindsInstance
import dagger.Component
import kotlinx.parcelize.Parcelize
import subscriptions.EventsInteractor
import subscriptions.SubscriptionsListInteractor

object ManageSubscriptionFeature {
	fun createFragment(args: Args): DialogFragment {
		return ManageSubscriptionBottomSheet.newInstance(args)
	}

	sealed interface ManageSubscriptionEvent {
		class Unsubscribe(val subscriptionId: String) : ManageSubscriptionEvent
		class Renew(val subscriptionId: String) : ManageSubscriptionEvent
		class Reactivate(val subscriptionId: String) : ManageSubscriptionEvent
		class Upgrade(val subscriptionId: String, val bundleId: String) : ManageSubscriptionEvent
	}

	@Parcelize
	class Args(
		val subscriptionId: String,
	) : PaymentParcelable

	/**
	 * The host must provide these dependencies. The sheet looks for them first on its parent
	 * fragment, then on its activity.
	 */
	interface ParentComponent {
		val subscriptionData: EventsInteractor
		val billing: SubscriptionsListInteractor
		val navigator: StringResolver
		val tracker: DateFormatter
	}

	@Component(dependencies = [ParentComponent::class])
	abstract class SubscriptionComponent {
		@Component.Factory
		interface Factory {
			fun create(
				@BindsInstance args: Args,
				parentComponent: ParentComponent
			): SubscriptionComponent
		}

		abstract val subscriptionViewModel: SubscriptionsListViewModel
	}
}
