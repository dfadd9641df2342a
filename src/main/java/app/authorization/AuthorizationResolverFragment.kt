/*
 * A navigation container fragment that hosts a flow of up to three child screens: a prompt built
 * from the authorization title and message strings, a contact-selection screen, and a merchant
 * screen for a chosen contact. Its view model is built on first use from a ParentComponent found
 * on the parent fragment or activity. Child screens report through onCommand, which routes each
 * action to a handler. A handler either moves this container's router or turns the action into a
 * ContactFlow action run by the injected coordinator.
 */
package app.authorization

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.events.SourceType
import analytics2.ValueSource
import app.cart.component.ContactFlow.Action.AddressSelected
import app.cart.component.ContactFlow.Action.DismissAction
import app.cart.component.ContactFlow.Action.OrderOpenedAction
import app.cart.component.ContactFlow.Action.OrderProgressAction
import app.cart.component.ContactFlow.Action.OrderRatedAction
import app.cart.component.ContactFlow.Action.PhoneNumberChanged
import app.cart.component.ContactFlow.Action.ReloadAction
import app.cart.component.ContactFlow.Action.RetryAction
import app.cart.component.ContactFlow.Model
import app.cart.component.ContactFlow.ParentComponent
import app.cart.component.MerchantScreenFactory
import app.cart.component.NotificationSource
import app.cart.component.SubComponentFactory
import app.core.args.stringArg
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.faq.FaqScreen
import app.resources.ResourceIds
import app.ui.NavContainerFragment
import javax.inject.Inject

class AuthorizationResolverFragment : NavContainerFragment() {

    /**
     * Lazily created and scoped to this fragment; the first access is attachTo in onCreate, so a
     * missing ParentComponent throws there.
     */
    private val viewModel: Model by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val factory = SubComponentFactory.createFactory()
                // The parent fragment is asked first, then the hosting activity.
                val parentComponent = (parentFragment as? ValueSource)?.provide() as? ParentComponent
                        ?: (activity as? ValueSource)?.provide() as? ParentComponent
                        ?: throw Exception("ParentComponent not provided for ${this@AuthorizationResolverFragment::class.java.name}")
                // The unchecked cast relies on createViewModel returning the Model type that
                // viewModels asks for.
                return factory.createViewModel(parentComponent) as T
            }
        }
    })
    /**
     * Must be injected before any child action or root-screen exit reaches the handlers, or the
     * lateinit access throws.
     */
    @Inject lateinit var coordinator: FeatureCoordinator<FeatureAction>

    override val initialScreen get() = SCREEN_AUTHORIZATION
    override val ciceroneHost get() = viewModel
    override fun provide(): Any? = viewModel

    /**
     * The when has no else branch, so an action of any other type is silently ignored.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is MerchantScreenFactory.FeatureAction -> handleContactAction(action)
            is FaqScreen.FaqAction -> handleAuthorizationAction(action)
            is NotificationSource.Action -> handleDeliveryAction(action)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is attached before super.onCreate, which may restore and create child
        // screens that reach it through provide() or ciceroneHost.
        viewModel.attachTo(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Leaving the root screen asks the coordinator to reload instead of only closing.
     */
    override fun onRootScreenExit() = coordinator.execute(ReloadAction())

    /**
     * Most cases map one-to-one onto ContactFlow actions with the same payload, but Reload exits
     * this container's router instead of reaching the coordinator.
     */
    private fun handleContactAction(action: MerchantScreenFactory.FeatureAction) = when(action) {
        is MerchantScreenFactory.FeatureAction.Dismiss -> coordinator.execute(DismissAction())
        is MerchantScreenFactory.FeatureAction.OrderOpened -> coordinator.execute(OrderOpenedAction(action.orderId))
        is MerchantScreenFactory.FeatureAction.OrderRated -> coordinator.execute(OrderRatedAction(action.orderId))
        is MerchantScreenFactory.FeatureAction.OrderProgress -> coordinator.execute(OrderProgressAction(action.orderProgressInfo))
        is MerchantScreenFactory.FeatureAction.Reload -> router.exit()
        is MerchantScreenFactory.FeatureAction.PhoneNumberChanged -> coordinator.execute(PhoneNumberChanged(action.phoneNumber))
        is MerchantScreenFactory.FeatureAction.AddressSelected -> coordinator.execute(AddressSelected(action.address))
    }

    /**
     * Cancelled and OpenFaq are ignored, and SelectContact pushes the contact-selection screen
     * onto this container's stack.
     */
    private fun handleAuthorizationAction(action: FaqScreen.FaqAction) = when(action) {
        is FaqScreen.FaqAction.Close -> router.exit()
        is FaqScreen.FaqAction.Cancelled -> {}
        is FaqScreen.FaqAction.Retry -> coordinator.execute(RetryAction())
        is FaqScreen.FaqAction.SelectContact -> router.navigateTo(SCREEN_DELIVERY)
        is FaqScreen.FaqAction.OpenFaq -> {}
    }

    /**
     * The contact name travels as navigation data and reaches createFragment as data for
     * SCREEN_CONTACT.
     */
    private fun handleDeliveryAction(action: NotificationSource.Action) = when(action) {
        is NotificationSource.Action.DeliverToContact -> router.navigateTo(SCREEN_CONTACT, action.contactName)
        is NotificationSource.Action.Close -> router.exit()
    }

    /**
     * A null or unknown key yields null, so the container gets no fragment for it.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? = when (screenKey) {
        SCREEN_AUTHORIZATION -> FaqScreen.instance.createFragment(
            FaqScreen.UiParams(
                getString(ResourceIds.authorization_title),
                getString(ResourceIds.authorization_message)
            ),
            SourceType.CHECKOUT
        )
        SCREEN_DELIVERY -> NotificationSource.instance.createFragment()
        // The cast throws if the navigation data is null or not a String; merchantId comes from
        // this fragment's arguments.
        SCREEN_CONTACT -> MerchantScreenFactory.instance.createMerchantScreen(merchantId, data as String)
        else -> null
    }

    /**
     * Read from arguments on access, so it needs the bundle set by newInstance.
     */
    private val merchantId by stringArg(ARG_MERCHANT_ID)

    companion object Factory {
        fun newInstance(merchantId: String) =
            AuthorizationResolverFragment().apply {
                // The String is stored with putSerializable under the key that stringArg reads
                // back.
                arguments = Bundle().apply { putSerializable(ARG_MERCHANT_ID, merchantId) }
            }
    }
}

private const val ARG_MERCHANT_ID = "arg_merchant"
/**
 * Screen keys must stay distinct, because navigation and createFragment match on these exact
 * values.
 */
private const val SCREEN_AUTHORIZATION = "authorization_resolver_screen"
private const val SCREEN_DELIVERY = "select_contact_screen"
private const val SCREEN_CONTACT = "deliver_to_contact_screen"
