/*
 * Hosts the wallet transactions flow: it builds the feature's Dagger component, injects its
 * coordinator, starts on the transactions screen and turns actions from that screen into actions
 * for the outer coordinator. The component is created through viewModels with a factory that
 * returns it as the ViewModel, so it lives in this fragment's ViewModelStore and survives
 * configuration changes instead of being rebuilt with each fragment instance.
 */
package com.ixbevex.wallet.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.wallet.DaggerWalletTransactionsFeature_Component
import com.ixbevex.wallet.WalletTransactionsFeature
import com.ixbevex.wallet.ui.transactions.TransactionsFeature
import javax.inject.Inject

class TransactionsFlowFragment : FlowFragment() {
	@Inject
	internal lateinit var coordinator: FeatureCoordinator<WalletTransactionsFeature.Action>

	private val componentDelegate: Lazy<WalletTransactionsFeature.Component> = viewModels(
		ownerProducer = { this },
		factoryProducer = {
			object : ViewModelProvider.Factory {
				override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
					@Suppress("UNCHECKED_CAST")
					return createComponent() as VM
				}
			}
		}
	)

	// Dependencies come from the parent fragment's component, or else from the activity's.
	private fun createComponent(): WalletTransactionsFeature.Component {
		return DaggerWalletTransactionsFeature_Component.factory()
			.create(
				(parentFragment as? ComponentOwner)?.component as? WalletTransactionsFeature.Dependencies
					?: (activity as? ComponentOwner)?.component as? WalletTransactionsFeature.Dependencies
					?: throw Exception("ParentComponent not provided for ${javaClass.name}")
			)
	}

	override val component: Any?
		get() = getComponent()

	override fun getComponent(): HostComponent = componentDelegate.value

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injecting before super.onCreate means coordinator is already set for anything the base
		// class runs during creation.
		componentDelegate.value.inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun getStartScreen(): String = SCREEN_TRANSACTIONS

	/**
	 * Any screen key other than the start screen yields null.
	 */
	override fun createFragment(screenKey: String?, data: Any?): Fragment? =
		when (screenKey) {
			SCREEN_TRANSACTIONS -> TransactionsFeature.createFragment()
			else -> null
		}

	/**
	 * Exit from the inner screen only steps back in this flow's router; the other two actions are
	 * rewrapped with their trigger or order id and passed outward.
	 */
	override fun executeFeatureAction(action: FeatureAction) {
		when (action) {
			is TransactionsFeature.Action.Exit -> router.exit()
			is TransactionsFeature.Action.OpenSupportConversation ->
				coordinator.execute(
					WalletTransactionsFeature.Action.OpenSupportConversation(action.trigger)
				)

			is TransactionsFeature.Action.OpenOrderDetails ->
				coordinator.execute(WalletTransactionsFeature.Action.OpenOrderDetails(action.orderId))
		}
	}

	/**
	 * Leaving the whole flow is reported to the outer coordinator as its own Exit action.
	 */
	override fun onExit() {
		coordinator.execute(WalletTransactionsFeature.Action.Exit())
	}

	companion object {
		private const val SCREEN_TRANSACTIONS = "screen_transactions"

		fun create(): TransactionsFlowFragment = TransactionsFlowFragment()
	}
}
