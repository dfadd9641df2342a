/*
 * Shows a subscription's management screen inside a Compose bottom sheet. The view model is built
 * through a Dagger component from the fragment's Args and a ParentComponent taken from the parent
 * fragment or the activity, and it starts loading the subscription as soon as it is created. While
 * the view is resumed, the sheet collects the view model's events and closes itself on Dismiss.
 * Its content draws the view model's state and sends button clicks back to the view model. Create
 * it with newInstance so the arguments bundle holds the Args.
 */
package app.subscription.manage

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics2.ValueSource
import app.core.args.ViewModelFactory
import app.subscriptions.ui.DialogAction
import app.subscriptions.ui.SubscriptionsListViewModel
import bottomsheet.ComposeBottomSheetFragment
import app.theme5.DsUiParamsDefaults
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import app.subscription.manage.ManageSubscriptionFeature.Args
import app.subscription.manage.ManageSubscriptionFeature.ParentComponent

class ManageSubscriptionBottomSheet : ComposeBottomSheetFragment() {
	/**
	 * The factory runs only when the store has no instance yet, so loadSubscription runs once per
	 * view model and not once per view.
	 */
	private val viewModel by viewModels<SubscriptionsListViewModel> { ViewModelFactory(this) { handle ->
		createViewModel(
			handle
		)
	} }

	/**
	 * Throws if neither the parent fragment nor the activity supplies a ParentComponent. Reading
	 * args here also throws when the fragment has no arguments.
	 */
	private fun createViewModel(handle: SavedStateHandle): SubscriptionsListViewModel {
		// The parent component comes from the parent fragment, else from the hosting activity
		return DaggerManageSubscriptionFeature_SubscriptionComponent.factory().create(
			args,
			(parentFragment as? ValueSource)?.provide() as? ParentComponent ?:
			(activity as? ValueSource)?.provide() as? ParentComponent ?:
			throw Exception("ParentComponent not provided for ${this.javaClass.name}")
		).subscriptionViewModel.also { it.loadSubscription() }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val owner = viewLifecycleOwner
		owner.lifecycleScope.launch {
			// Collection is cancelled when the view drops below RESUMED and restarts when it
			// returns, so dismiss() runs only while the sheet is resumed.
			owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
				viewModel.eventsFlow.collect { event ->
					when (event) {
						DialogAction.Dismiss -> {
							dismiss()
						}
					}
				}
			}
		}
	}

	@Composable
	override fun SheetContent() {
		// The sheet recomposes each time the view model's state flow emits a new value.
		val state by viewModel.state.collectAsState()

		Decorator(
			horizontalPadding = DsUiParamsDefaults.padding,
		) {
			ManageSubscriptionScreen(
				state = state,
				modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
				onUnsubscribeClick = viewModel::onUnsubscribeClick,
				onUpgradeClick = viewModel::onUpgradeClick,
				onRenewClick = viewModel::onRenewClicked,
			)
		}
	}

	companion object {
		fun newInstance(args: Args): DialogFragment {
			return ManageSubscriptionBottomSheet().apply {
				arguments = Bundle(1).apply {
					// The key is the qualified name of the Args class, which is the same key
					// ArgsProperty reads back.
					putParcelable(Args::class.qualifiedName, args)
				}
			}
		}
	}

	private val args: Args by ArgsProperty()

	private class ArgsProperty : ReadOnlyProperty<Fragment, Args> {
		// Reads the bundle on every access. requireArguments throws if no bundle was set, and the
		// trailing !! throws if there is no Args under the key.
		override fun getValue(thisRef: Fragment, property: KProperty<*>): Args {
			return BundleCompat.getParcelable(thisRef.requireArguments(), Args::class.qualifiedName!!, Args::class.java)!!
		}
	}
}
