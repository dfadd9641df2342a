/*
 * Hosts the cart flow as a navigation container. It starts on the cart screen, builds child
 * screens by key, and turns commands from those screens either into router moves inside the
 * container or into ScreenAction values for the coordinator. onCommand sorts each command by type
 * into one of four handlers. The view model, built from a ScreenHostListener, serves both as
 * ciceroneHost and as the value this fragment provides. hasSelectedLocation carries state from a
 * cart command to the later result of the location picker.
 */
package app.authorization

import addresspicker.ChangeLocationFragments
import addresspicker.ChangeLocationFragments.ChangeLocationResult
import analytics2.ValueSource
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.availability.LocationSelection
import app.base2.DeliveryMerchant
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import component.DeliverToFriendFactory
import component.DeliverToFriendFactory.Action
import component.DeliverToMeFactory
import app.cart.component.ScreenHost
import app.cart.component.ScreenHost.ScreenAction
import component.ScreenHostComponent
import app.cart.component.ShoppingCartFactory
import app.cart.component.ShoppingCartFactory.CartAction
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.CoordinatorAction
import app.ui.NavContainerFragment
import app.core.viewmodel.BaseComponentActivity

internal class ShoppingCartFragment : NavContainerFragment() {

    companion object {
        fun newInstance(): ShoppingCartFragment {
            return ShoppingCartFragment()
        }
    }

    /**
     * Resolves the ScreenHostListener from the parent fragment's provide() first and the
     * activity's second. With neither, it throws, so this fragment can only run under such a host.
     */
    private fun createViewModel(f: ShoppingCartFragment) : ScreenHost.ViewModel {
        val factory = ScreenHostComponent.createFactory()
        val parent = (f.parentFragment as? ValueSource)?.provide() as? ScreenHost.ScreenHostListener
        // The activity is asked only when the parent fragment provides no component
        val component = parent
            ?: (f.activity as? ValueSource)?.provide() as? ScreenHost.ScreenHostListener
            ?: throw Exception("ParentComponent not provided for ${f.javaClass.name}")
        val model = factory.create(component)
        return model
    }

    private val viewModel: ScreenHost.ViewModel by viewModels { viewModelFactoryOf { createViewModel(this) } }

    /**
     * True when the location picker was last opened with a non-null address. It is read when the
     * picker reports LocationSelected.
     */
    private var hasSelectedLocation : Boolean = false

    private fun handleLocationPickerAction(action: ChangeLocationResult) {
        when (action) {
            is ChangeLocationResult.LocationSelected -> {
                // Example: the cart sends LocationSelected with an address, the flag becomes true,
                // and the picker's selection just pops back to the cart. If the picker was opened
                // with a null address, the same selection instead asks the coordinator to exit.
                if (hasSelectedLocation) {
                    router.exit()
                } else {
                    coordinator.execute(ScreenAction.Exit())
                }
            }

            is ChangeLocationResult.LocationCancelled -> {

            }

            is ChangeLocationResult.LocationChanged -> {
                // A changed location always pops the picker, whatever the flag holds.
                router.exit()
            }
        }
    }

    /**
     * Maps friend-delivery actions one to one onto ScreenAction. Only Back is handled locally, by
     * popping the current screen.
     */
    private fun handleDeliverToFriendAction(action: Action) {
        when (action) {
            is Action.Proceed -> coordinator.execute(ScreenAction.Proceed())

            is Action.Refresh -> coordinator.execute(ScreenAction.Refresh())

            is Action.OrderOpened -> coordinator.execute(ScreenAction.OpenOrder(action.orderId))

            is Action.OrderProgress -> coordinator.execute(ScreenAction.ShowOrderProgress(action.progress))

            is Action.MerchantDetails -> coordinator.execute(ScreenAction.ShowMerchantDetails(action.merchant))

            is Action.Back -> router.exit()

            is Action.Message -> coordinator.execute(ScreenAction.ShowMessage(action.message))

            is Action.Options -> coordinator.execute(ScreenAction.SelectOptions(action.options))
        }
    }

    /**
     * Uses the same mapping as the friend-delivery handler, applied to the deliver-to-me screen's
     * own action types.
     */
    private fun handleDeliverToMeAction(action: DeliverToMeFactory.Action) {
        when (action) {
            is DeliverToMeFactory.Action.Proceed -> coordinator.execute(ScreenAction.Proceed())

            is DeliverToMeFactory.Action.Refresh -> coordinator.execute(ScreenAction.Refresh())

            is DeliverToMeFactory.Action.OrderOpened -> coordinator.execute(ScreenAction.OpenOrder(action.orderId))

            is DeliverToMeFactory.Action.MerchantDetails -> coordinator.execute(ScreenAction.ShowMerchantDetails(action.merchant))

            is DeliverToMeFactory.Action.OrderProgress -> coordinator.execute(ScreenAction.ShowOrderProgress(action.progress))

            is DeliverToMeFactory.Action.Back -> router.exit()

            is DeliverToMeFactory.Action.Message -> coordinator.execute(ScreenAction.ShowMessage(action.message))

            is DeliverToMeFactory.Action.Options -> coordinator.execute(ScreenAction.SelectOptions(action.options))
        }
    }

    /**
     * Cart actions either push a child screen by key, whose data must fit the cast in
     * createFragment, or forward to the coordinator.
     */
    private fun handleShoppingCartAction(action: CartAction) {
        when (action) {
            is CartAction.PhoneNumberChanged ->{
                coordinator.execute(ScreenAction.ShowMessage(action.phoneNumber))
            }
            is CartAction.OptionsSelected -> {
                coordinator.execute(ScreenAction.SelectOptions(action.address))
            }
            is CartAction.MerchantOpened ->
                router.navigateTo("deliver_to_friend_screen", action.merchantId)

            is CartAction.MerchantDetailsLoaded ->
                coordinator.execute(ScreenAction.ShowMerchant(action.merchant))

            is CartAction.MerchantLoaded ->
                router.navigateTo("deliver_to_me_screen", action.merchant)

            is CartAction.CartReloaded ->
                router.exit()

            is CartAction.AddProductToCart ->
                coordinator.execute(ScreenAction.AddProduct(action.productId, null, action.options, action.isFixedQuantity))

            is CartAction.LocationSelected -> {
                // Recorded before navigating so the picker's result can be routed later. A null
                // address both clears the flag and gives the picker a null extra.
                hasSelectedLocation = action.address != null
                router.navigateTo("screen_location_picker", action.address)
            }
            is CartAction.OrderProgress -> coordinator.execute(ScreenAction.ShowOrderProgress(action.orderProgressInfo))
            is CartAction.OrderOpened -> {
                coordinator.execute(ScreenAction.OpenOrder(action.orderId))
            }
        }
    }

    /**
     * Commands of none of the four types are ignored. CartAction is tested first, so a command
     * matching several types goes to the cart handler.
     */
    override fun onCommand(action: CoordinatorAction) {
        if (action is CartAction) {
            handleShoppingCartAction(action)
        } else if (action is DeliverToMeFactory.Action) {
            handleDeliverToMeAction(action)
        } else if (action is Action) {
            handleDeliverToFriendAction(action)
        } else if (action is ChangeLocationResult) {
            handleLocationPickerAction(action)
        }
    }

    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    /**
     * Callers of provide() receive the view model, by way of ciceroneHost.
     */
    override fun provide(): Any {
        return ciceroneHost
    }

    override val ciceroneHost: BaseComponentActivity get() {
        return viewModel
    }

    /**
     * Sends ScreenAction.Exit, the same action a picker selection sends when hasSelectedLocation
     * is false.
     */
    override fun onRootScreenExit() {
        coordinator.execute(ScreenAction.Exit())
    }

    /**
     * Matches the first key in createFragment, which builds the cart screen.
     */
    override val initialScreen: String get() {
        return "shopping_cart_screen"
    }

    /**
     * Keys must match the strings passed to router.navigateTo, and null or unknown keys yield
     * null. The friend and deliver-to-me casts are unchecked and throw ClassCastException on other
     * data types. The picker uses a safe cast, so any data that is not a SavedLocation becomes a
     * null extra.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        if (screenKey == null)
            return null
        return when (screenKey) {
            "shopping_cart_screen" -> 
                ShoppingCartFactory.createCartScreen()

            "deliver_to_friend_screen" ->
                DeliverToFriendFactory.createFragment(data as String)

            "screen_location_picker" -> {
                val location = data as? LocationSelection.SavedLocation
                ChangeLocationFragments.createFragment(ChangeLocationFragments.ChangeLocationArgs(ChangeLocationFragments.Mode.ChooseMode(extra = location ), false))
            }

            "deliver_to_me_screen" ->
                DeliverToMeFactory.createFragment(data as DeliveryMerchant)

            else ->
                null
        }
    }

    /**
     * Reading viewModel here creates it through createViewModel before the base onCreate runs. A
     * missing listener therefore fails early, and ciceroneHost already has its model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.attachFragment(this)
        super.onCreate(savedInstanceState)
    }
}
