/*
 * Runs the deliver-to-friend flow as a nested navigation host. It opens on the guest-mode
 * authorization screen, moves to contact selection once the user is authorized, and then to the
 * delivery screen for the chosen contact. Child screens report back through executeFeatureAction,
 * which either moves this flow's router between those screens or turns the action into a
 * DeliverToFriendFeature action for the injected coordinator. The Dagger component lives in the
 * fragment's ViewModel store and is built and injected in onCreate, before anything else uses it.
 */
package com.ixbevex.delivery.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.events.GuestModeEntranceSource
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.delivery.DaggerDeliverToFriendFeature_Component
import com.ixbevex.delivery.DeliverToContactFeature
import com.ixbevex.delivery.DeliverToFriendFeature
import com.ixbevex.delivery.SelectDeliveryFriendFlowFeature
import com.ixbevex.guestmode.GuestModeFeature
import java.io.Serializable
import javax.inject.Inject

class DeliverToFriendFlowFragment : FlowFragment() {

    companion object {
        /**
         * Screen keys shared by getStartScreen, createFragment and the replaceScreen calls;
         * createFragment returns null for any other key.
         */
        private const val AUTHORIZATION_RESOLVER_SCREEN = "authorization_resolver_screen"
        private const val SELECT_CONTACT_SCREEN = "select_contact_screen"
        private const val DELIVER_TO_CONTACT_SCREEN = "deliver_to_contact_screen"

        private const val ARG_MERCHANT = "arg_merchant"

        fun create(merchant: Merchant): DeliverToFriendFlowFragment {
            val fragment = DeliverToFriendFlowFragment()
            val bundle = Bundle()
            // The cast throws at runtime unless the Merchant passed in is Serializable.
            bundle.putSerializable(ARG_MERCHANT, merchant as Serializable)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<DeliverToFriendFeature.Action>

    /**
     * Read back from the arguments under the same key that create writes.
     */
    private val merchant: Merchant by argument(ARG_MERCHANT)

    /**
     * Held through viewModels, so the factory runs only on first access, which is the inject call
     * in onCreate. The same component is returned while the ViewModel store lives.
     */
    private val featureComponent: DeliverToFriendFeature.Component
            by viewModels {
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // This unchecked cast only works if the component is itself a ViewModel of
                        // the requested class.
                        return createComponent() as T
                    }
                }
            }

    // Dependencies come from the parent fragment if it provides them, otherwise from the activity
    private fun createComponent(): DeliverToFriendFeature.Component {
        // The parent fragment is checked first. If neither it nor the activity is a ComponentOwner
        // whose component implements Dependencies, this throws.
        val parentComponent: DeliverToFriendFeature.Dependencies =
            (parentFragment as? ComponentOwner)?.let { it.component as? DeliverToFriendFeature.Dependencies }
                ?: (activity as? ComponentOwner)?.let { it.component as? DeliverToFriendFeature.Dependencies }
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

        return DaggerDeliverToFriendFeature_Component.factory().create(parentComponent)
    }

    /**
     * The feature component is exposed as this host's component, and the component property below
     * returns the same object.
     */
    override fun getComponent(): HostComponent = featureComponent

    override val component: Any?
        get() = getComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that coordinator is set before the superclass
        // code runs.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getStartScreen(): String? {
        return AUTHORIZATION_RESOLVER_SCREEN
    }

    /**
     * data is only used for the delivery screen, where it carries the contact id sent by the
     * SelectContact action.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            AUTHORIZATION_RESOLVER_SCREEN -> GuestModeFeature.createFragment(
                uiParams = GuestModeFeature.UIParams(
                    title = getString(CoreUiR.string.cart_checkout_title),
                    description = getString(CoreUiR.string.cart_checkout_guest_mode_message)
                ),
                source = GuestModeEntranceSource.CHECKOUT
            )

            SELECT_CONTACT_SCREEN -> SelectDeliveryFriendFlowFeature.createFragment()
            // The cast throws if data is null or not a String.
            DELIVER_TO_CONTACT_SCREEN -> DeliverToContactFeature.createFragment(
                merchant = merchant,
                ixbevexUserId = data as String
            )
            else -> null
        }
    }

    /**
     * Leaving the whole flow is reported to the coordinator instead of going through this flow's
     * router.
     */
    override fun onExit() {
        coordinator.execute(DeliverToFriendFeature.Action.Exit())
    }

    /**
     * There is no else branch, so actions of any other type are ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is DeliverToContactFeature.Action -> executeDeliverToContactAction(action)
            is GuestModeFeature.Action -> executeGuestModeAction(action)
            is SelectDeliveryFriendFlowFeature.Action -> executeSelectDeliveryFriendFlowAction(action)
        }
    }

    /**
     * Each child action is forwarded as the matching DeliverToFriendFeature action with its
     * payload, except Exit. Exit only steps back within this flow's router.
     */
    private fun executeDeliverToContactAction(action: DeliverToContactFeature.Action) {
        when (action) {
            is DeliverToContactFeature.Action.Done -> coordinator.execute(
                DeliverToFriendFeature.Action.Done(
                    order = action.order
                )
            )
            is DeliverToContactFeature.Action.OpenOrderPaymentFailed -> coordinator.execute(
                DeliverToFriendFeature.Action.OpenOrderPaymentFailed(action.orderId)
            )
            is DeliverToContactFeature.Action.OpenOrderPaymentInProgress -> coordinator.execute(
                DeliverToFriendFeature.Action.OpenOrderPaymentInProgress(action.orderId)
            )
            is DeliverToContactFeature.Action.Exit -> router.exit()
            is DeliverToContactFeature.Action.OpenCallSupport -> coordinator.execute(
                DeliverToFriendFeature.Action.OpenCallSupport(
                    phoneNumber = action.phoneNumber
                )
            )
            is DeliverToContactFeature.Action.OpenSupportConversation -> coordinator.execute(
                DeliverToFriendFeature.Action.OpenSupportConversation(
                    trigger = action.trigger
                )
            )
            is DeliverToContactFeature.Action.OpenTabbyScreen -> coordinator.execute(
                DeliverToFriendFeature.Action.OpenTabbyScreen()
            )
        }
    }

    private fun executeGuestModeAction(action: GuestModeFeature.Action) {
        // OpenCart is ignored here. UserAuthorized swaps the authorization screen for contact
        // selection.
        when (action) {
            is GuestModeFeature.Action.OpenCart -> Unit // nothing to do
            is GuestModeFeature.Action.OpenLogin ->
                coordinator.execute(DeliverToFriendFeature.Action.OpenLogin())
            is GuestModeFeature.Action.Exit -> router.exit()
            is GuestModeFeature.Action.UserAuthorized -> router.replaceScreen(SELECT_CONTACT_SCREEN)
        }

    }

    private fun executeSelectDeliveryFriendFlowAction(action: SelectDeliveryFriendFlowFeature.Action) {
        // SelectContact swaps in the delivery screen and passes the contact id as its data.
        when (action) {
            is SelectDeliveryFriendFlowFeature.Action.Exit -> router.exit()
            is SelectDeliveryFriendFlowFeature.Action.SelectContact ->
                router.replaceScreen(
                    DELIVER_TO_CONTACT_SCREEN,
                    action.ixbevexContactId
                )
        }
    }
}
