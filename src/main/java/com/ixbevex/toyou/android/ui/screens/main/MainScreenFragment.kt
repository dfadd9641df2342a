/*
 * Hosts a bottom-navigation flow whose nested screens are built by string key and whose child
 * actions are translated into MainScreenFeature actions. The fragment builds its own Dagger
 * component, stored as a ViewModel, and injects itself before the base onCreate runs; the Moxy
 * presenter is taken from that same component. The presenter fills the tab bar through the
 * MainScreenView callbacks (items, current position, badges), and tab taps go back to it. Each
 * FeatureAction from a child is handled in one of three ways: locally through the router, by
 * passing it to the presenter, or by re-emitting it to the coordinator. A location-picker result
 * is matched by request code and handed to the presenter.
 */
package com.ixbevex.toyou.android.ui.screens.main

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.analytics.events.CityChangedSource
import com.ixbevex.analytics.events.SubscriptionSource
import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.analytics.events.TopUpSource
import com.ixbevex.analytics.events.WalletSource
import com.ixbevex.catalog.TaldeMexFlowFeature
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FeatureResultReceiver
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.more.ChooseCityFeature
import com.ixbevex.more.MoreFeature
import com.ixbevex.orders.OrdersFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paymentmethodstopup.entity.SelectPaymentWithTopUpParams
import com.ixbevex.paymentmethodstopup.entity.WalletDisplayWithTopUpParams
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.ui.catalog.main.TaldeMexFeature
import com.ixbevex.toyou.android.app.ui.catalog.main.TaldeMexFragment
import com.ixbevex.toyou.android.app.ui.chat.conversations.MessagesTabFeature
import com.ixbevex.toyou.android.databinding.FragmentMainFlowBinding
import com.ixbevex.toyou.android.model.client.catalog.Category
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.toNew
import com.ixbevex.toyou.android.ui.screens.catalog.AhBottomNavItem
import com.ixbevex.wallet.WalletFeature
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.notification.AHNotification

import io.reactivex.disposables.Disposable

import java.io.Serializable

import javax.inject.Inject

import moxy.ktx.moxyPresenter

import com.ixbevex.android.apps.toyou.R as CoreUiR
import com.ixbevex.chat.ui.R as ChatUiR
import com.ixbevex.mediagallery.R as MediaGalleryR

/**
 * Acts as the presenter's view and as the bar's tab listener at once. getStartScreen, getStartData
 * and createFragment are the overrides that decide which screen the flow starts on, what data it
 * gets, and how each screen key becomes a fragment.
 */
class MainScreenFragment : FlowFragment(), MainScreenView,
    AHBottomNavigation.OnTabSelectedListener {
    /**
     * Receives the MainScreenFeature actions this fragment emits. It handles onExit and every
     * child action that is not dealt with by the router or the presenter.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<MainScreenFeature.Action>

    /**
     * Source of keyboard visibility, used to hide the bottom bar while the keyboard is shown.
     */
    @Inject
    lateinit var keyboardStatusRelay: KeyboardStatusRelay

    /**
     * Used only by formatCount to turn badge counts into localized text.
     */
    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @LayoutRes
    override val layoutRes: Int = R.layout.fragment_main_flow

    /**
     * Screen key chosen by the caller of create. It decides the root screen in getStartScreen, and
     * in onCreate it decides whether a nested screen is pushed on top of that root.
     */
    private val screenName: String by argument(ARG_SCREEN_NAME)

    /**
     * Set by create only for SpecificScreenWithParcelable args. getStartData prefers it over the
     * serializable payload.
     */
    private val screenParamsParcelable: Parcelable? by
    argument(ARG_SCREEN_PARAMS_PARCELABLE)

    /**
     * Set by create only for SpecificScreenWithSerializable args. It is read only when no
     * parcelable payload is present.
     */
    private val screenParamsSerializable: Serializable? by
    argument(ARG_SCREEN_PARAMS_SERIALIZABLE)

    /**
     * Holds the keyboard subscription for one view lifetime. It is disposed and cleared in
     * onDestroyView, so each new view subscribes again in onViewCreated.
     */
    private var keyboardDisposable: Disposable? = null
    /**
     * Binds against requireView, so it can be read only while the fragment has a view, that is,
     * from onViewCreated until the view is destroyed.
     */
    private val binding by viewBindings { FragmentMainFlowBinding.bind(requireView()) }
    /**
     * The component is requested through viewModels, which requires MainScreenFeature.Component to
     * be a ViewModel. It is therefore created once and kept in this fragment's ViewModel store, so
     * a recreated view reuses the same component.
     */
    private val featureComponent: MainScreenFeature.Component by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because this factory ignores modelClass and always returns the
             * generated component. That is correct only because the only request made is for
             * MainScreenFeature.Component.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // Dependencies come from the parent fragment, falling back to the activity
                val dependencies =
                    (parentFragment as? ComponentOwner)?.component as? MainScreenFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? MainScreenFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${this@MainScreenFragment.javaClass.name}")
                // Builds the generated component from the resolved dependencies. The factory runs
                // on first access to featureComponent, which in practice is the inject call at the
                // start of onCreate.
                return DaggerMainScreenFeature_Component.factory().create(dependencies) as VM
            }
        }
    })

    /**
     * The presenter instance is supplied by the feature component, so it comes out of the same
     * dependency graph as the injected fields.
     */
    private val presenter by moxyPresenter { featureComponent.presenter }

    /**
     * Exposes the feature component as the host component for nested screens.
     */
    override fun getComponent(): HostComponent = featureComponent

    /**
     * Returns the same component object as getComponent. A child that looks up its dependencies
     * through this fragment as a ComponentOwner therefore gets this feature's graph, like the
     * lookup in the factory above.
     */
    override val component: Any?
        get() = featureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting first fills coordinator, keyboardStatusRelay and uiLocalizator before any
        // base-class onCreate logic runs. This call is also what first builds the component
        // through the ViewModel factory.
        featureComponent.inject(fragment = this)
        super.onCreate(savedInstanceState)
        // A nested screen lives under a tab root. For example, screenName "order_details_screen"
        // is in orderNestedScreens, so getStartScreen makes "orders_screen" the root and the
        // details screen is pushed here on top of it.
        val shouldNavigate =
            shoppingNestedScreens.contains(screenName) || moreNestedScreens.contains(screenName) || orderNestedScreens.contains(
                screenName
            )
        // savedInstanceState is null only on first creation, so the nested screen is pushed once
        // and not pushed again when the fragment is recreated.
        if (shouldNavigate && savedInstanceState == null) {
            // The pushed screen gets the payload from the arguments, whichever of the parcelable
            // or serializable one create stored.
            router.navigateTo(screenName, getStartData())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the bar's colors, title mode and listener once per view. Items, the current
        // position and badges arrive later through the MainScreenView callbacks.
        with(binding.bottomNavigationView) {
            setNotificationBackgroundColor(requireContext().getCompatColor(CoreUiR.color.de_york))
            setDefaultBackgroundColor(requireContext().getCompatColor(MediaGalleryR.color.yang))
            setInactiveColor(requireContext().getCompatColor(ChatUiR.color.midnight))
            setAccentColor(requireContext().getCompatColor(ChatUiR.color.midnight))
            // Titles are shown only under the active tab.
            setTitleState(AHBottomNavigation.TitleState.SHOW_WHEN_ACTIVE)
            // Every tap on the bar comes back to onTabSelected below.
            setOnTabSelectedListener(this@MainScreenFragment)
        }
        // Shows the bar when the keyboard is hidden and removes it from layout while the keyboard
        // is visible. Because the callback reads binding, it must not outlive the view.
        keyboardDisposable = keyboardStatusRelay.observe()
            .subscribe { visible ->
                binding.bottomNavigationView.visibility = if (!visible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops keyboard events from reaching a binding whose view no longer
        // exists. Clearing the field leaves nothing stale for the next view.
        keyboardDisposable?.dispose()
        keyboardDisposable = null
    }

    /**
     * A tap on the tab that is already current returns false and is not reported. Any other
     * position is passed to the presenter, and true lets the bar take the new selection.
     */
    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        if (position == binding.bottomNavigationView.currentItem) {
            return false
        }
        presenter.onBottomNavTabSelected(position)
        return true
    }

    /**
     * Clears and rebuilds the bar. The order of the list becomes the tab positions used by
     * onTabSelected, showCurrentBottomNavPosition and the badge indexes.
     */
    override fun showBottomNavItems(items: List<BottomNavItem>) {
        binding.bottomNavigationView.removeAllItems()
        items.forEach { item ->
            binding.bottomNavigationView.addItem(
                AhBottomNavItem(
                    getString(item.titleRes),
                    item.drawableRes
                )
            )
        }
    }

    override fun showCurrentBottomNavPosition(position: Int) {
        // The false flag suppresses the tab-selected callback, so a position set by the presenter
        // is not reported back to it as if the user had tapped.
        binding.bottomNavigationView.setCurrentItem(position, false)
    }

    /**
     * Badges are matched to tabs by array index, so the array must follow the same order as the
     * items passed to showBottomNavItems.
     */
    override fun showBottomNavNotifications(notifications: Array<BottomNavNotification>) {
        notifications.forEachIndexed { index, item ->
            val notification =
                if (item.count == 0L) {
                    // A count of exactly zero sets a notification with no text, which clears that
                    // tab's badge.
                    AHNotification()
                } else {
                    // A negative count also ends up here; formatCount returns null for it, so the
                    // badge text is null but the background color is still set.
                    val builder = AHNotification.Builder()
                        .setText(formatCount(item.count))
                        .setBackgroundColor(requireContext().getCompatColor(item.backgroundColorRes))
                    builder.build()
                }
            binding.bottomNavigationView.setNotification(notification, index)
        }
    }

    /**
     * Picks the root screen of the flow. A nested screen maps to the tab root that contains it,
     * and any other key is itself the root. For example, "catalog_merchants" gives "main",
     * "payment_view_screen" gives "more_screen", and "wallet_screen" stays "wallet_screen".
     */
    override fun getStartScreen(): String {
        return when {
            shoppingNestedScreens.contains(screenName) -> "main"
            moreNestedScreens.contains(screenName) -> "more_screen"
            orderNestedScreens.contains(screenName) -> "orders_screen"
            else -> screenName
        }
    }

    /**
     * Returns the parcelable payload if present, otherwise the serializable one, otherwise null
     * when the arguments carried neither.
     */
    override fun getStartData(): Any? =
        when {
            screenParamsParcelable != null -> screenParamsParcelable
            screenParamsSerializable != null -> screenParamsSerializable
            else -> null
        }

    /**
     * Builds the fragment for a screen key, first telling the presenter which section is now
     * shown. The data casts are hard casts: the catalog keys need a Category,
     * "order_progress_screen" needs a String, "order_details_screen" needs an Order, and
     * "user_city_list_screen" needs a CityChangedSource. Data of any other type throws
     * ClassCastException. An unknown key returns null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            "main" -> {
                presenter.onShoppingShown()
                TaldeMexFragment.newInstance()
            }
            "catalog_subcategory" -> {
                presenter.onShoppingShown()
                val category = data as Category
                // A null category name is passed on as an empty string. The same fallback is used
                // for merchants and category details below.
                TaldeMexFlowFeature.createSubCategoryFragment(category.id, category.name ?: "")
            }
            "catalog_merchants" -> {
                presenter.onShoppingShown()
                val category = data as Category
                TaldeMexFlowFeature.createMerchantListFragment(category.id, category.name ?: "")
            }
            "catalog_category_screen" -> {
                presenter.onShoppingShown()
                val category = data as Category
                TaldeMexFlowFeature.createCategoryDetailsFragment(
                    category.id, category.name ?: "", category.isSpecial
                )
            }
            "user_city_list_screen" -> {
                presenter.onShoppingShown()
                // Navigation from the catalog home passes HOME_SCREEN here as the source.
                ChooseCityFeature.createChooseCityFragment(data as CityChangedSource)
            }
            "messages_screen" -> {
                presenter.onMessagesShown()
                MessagesTabFeature.createFragment()
            }
            "more_screen" -> {
                presenter.onMoreShown()
                MoreFeature.createFragment()
            }
            "wallet_screen" -> {
                presenter.onWalletShown()
                // The as? cast turns absent or non-WalletSource data into a null source instead of
                // throwing.
                WalletFeature.createFragment(data as? WalletSource)
            }
            "orders_screen" -> {
                presenter.onOrdersShown()
                // Anything other than a Boolean falls back to false. OrderHistoryScreen reaches
                // this key with true through newRootScreen.
                OrdersFeature.createActiveOrdersFragment(data as? Boolean ?: false)
            }
            "order_progress_screen" -> {
                presenter.onOrdersShown()
                OrdersFeature.createProgressFragment(data as String)
            }
            "order_details_screen" -> {
                presenter.onOrdersShown()
                // toNew converts the client Order into the form that the orders feature's details
                // screen takes.
                val fragment = OrdersFeature.createDetailsFragment(order = (data as Order).toNew())
                fragment
            }
            "payment_view_screen" -> {
                // The payment-method list counts as part of the More section, which matches its
                // entry in moreNestedScreens.
                presenter.onMoreShown()
                // Only the title is read from resources; every other argument is fixed for this
                // entry point.
                val params = SelectPaymentWithTopUpParams(
                    getString(CoreUiR.string.more_credit_cards_title),
                    WalletDisplayWithTopUpParams(true, false),
                    true,
                    null,
                    PaymentWithTopUpOrderParams.Simple,
                    null
                )
                val fragment = PaymentMethodsTopUpFeature.createFragment(params)
                fragment
            }
            else -> null
        }
    }

    /**
     * Routes a child's action by the feature it comes from. This when has no else branch, so an
     * action of any feature not listed has no effect.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is TaldeMexFlowFeature.Action -> executeTaldeMexFlowFeatureAction(
                action = action
            )
            is MessagesTabFeature.Action -> executeMessagesTabFeatureAction(action = action)
            is MoreFeature.Action -> executeMoreFeatureAction(action = action)
            is OrdersFeature.Action -> executeOrdersFeatureAction(action = action)
            is ChooseCityFeature.Action -> executeChooseCityFeatureAction(action = action)
            is TaldeMexFeature.Action -> executeTaldeMexFeatureAction(action = action)
            is WalletFeature.Action -> executeWalletFeatureAction(action = action)
            is PaymentMethodsTopUpFeature.Action -> executePaymentMethodsFeatureAction(action = action)
        }
    }

    /**
     * Almost every case is a one-to-one translation into a MainScreenFeature action. Only Exit is
     * handled locally, by popping this flow's router.
     */
    private fun executeTaldeMexFlowFeatureAction(action: TaldeMexFlowFeature.Action) {
        when (action) {
            is TaldeMexFlowFeature.Action.OpenLocationSelector -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenLocationSelector(
                        requestCode = action.requestCode,
                        deliveryLocation = action.deliveryLocation
                    )
                )
            }
            is TaldeMexFlowFeature.Action.OpenSearch -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenSearch(
                        searchSourceScreen = action.searchSourceScreen
                    )
                )
            }
            is TaldeMexFlowFeature.Action.OpenCart -> {
                coordinator.execute(MainScreenFeature.Action.OpenCart())
            }
            is TaldeMexFlowFeature.Action.ShareMerchant -> {
                coordinator.execute(
                    MainScreenFeature.Action.ShareMerchant(
                        merchant = action.merchant
                    )
                )
            }
            is TaldeMexFlowFeature.Action.ShareProduct -> {
                val action = MainScreenFeature.Action.ShareProduct(
                    product = action.product,
                    options = action.options,
                    quantity = action.count,
                    note = action.note
                )
                coordinator.execute(action)
            }
            is TaldeMexFlowFeature.Action.OpenMedia -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenMedia(
                        mediaItems = action.mediaItems, itemPosition = action.itemPosition
                    )
                )
            }
            is TaldeMexFlowFeature.Action.OpenSubscriptions -> {
                // Tags the subscriptions request with MERCHANT_DETAILS_SCREEN as its source and
                // passes on both the subscription id and the merchant id.
                val action = MainScreenFeature.Action.WalletSubscriptions(
                    source = SubscriptionSource.MERCHANT_DETAILS_SCREEN,
                    subscriptionId = action.subscriptionId,
                    merchantId = action.merchantId
                )
                coordinator.execute(action)
            }
            is TaldeMexFlowFeature.Action.Exit -> {
                // Steps back within this flow's navigation stack and does not notify the
                // coordinator.
                router.exit()
            }
            is TaldeMexFlowFeature.Action.OpenCallSupport -> {
                coordinator.execute(action = MainScreenFeature.Action.MakeCall(action.phoneNumber))
            }
            is TaldeMexFlowFeature.Action.OpenSupportConversation -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenSupportConversation(trigger = action.trigger)
                )
            }
        }
    }

    /**
     * Messages-tab actions are forwarded to the coordinator, except Exit, which pops this flow's
     * router.
     */
    private fun executeMessagesTabFeatureAction(action: MessagesTabFeature.Action) {
        when (action) {
            is MessagesTabFeature.Action.Exit -> {
                router.exit()
            }
            is MessagesTabFeature.Action.OpenAppUpdate -> {
                coordinator.execute(MainScreenFeature.Action.OpenAppUpdate(url = action.url))
            }
            is MessagesTabFeature.Action.OpenCart -> {
                coordinator.execute(MainScreenFeature.Action.OpenCart())
            }
            is MessagesTabFeature.Action.OpenConversation -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenConversation(conversationId = action.conversationId)
                )
            }
            is MessagesTabFeature.Action.OpenCreateConversation -> {
                coordinator.execute(MainScreenFeature.Action.OpenCreateConversation())
            }
            is MessagesTabFeature.Action.OpenLogin -> {
                coordinator.execute(MainScreenFeature.Action.OpenLogin())
            }
            is MessagesTabFeature.Action.OpenCallSupport -> {
                coordinator.execute(MainScreenFeature.Action.MakeCall(action.phoneNumber))
            }
            is MessagesTabFeature.Action.OpenSupportConversation -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenSupportConversation(trigger = action.trigger)
                )
            }
        }
    }

    /**
     * Unlike the other features' Exit, More's Exit is forwarded to the coordinator as
     * MainScreenFeature Exit instead of popping the router.
     */
    private fun executeMoreFeatureAction(action: MoreFeature.Action) {
        when (action) {
            is MoreFeature.Action.AddNewAddress -> {
                coordinator.execute(
                    MainScreenFeature.Action.AddNewAddress()
                )
            }
            is MoreFeature.Action.ApplyChangedLanguage -> {
                coordinator.execute(
                    MainScreenFeature.Action.ApplyChangedLanguage()
                )
            }
            is MoreFeature.Action.CompleteLogout -> {
                coordinator.execute(
                    MainScreenFeature.Action.CompleteLogout()
                )
            }
            is MoreFeature.Action.Exit -> {
                coordinator.execute(
                    MainScreenFeature.Action.Exit()
                )
            }
            is MoreFeature.Action.OpenAddress -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenAddress(
                        deliveryAddress = action.deliveryAddress
                    )
                )
            }
            is MoreFeature.Action.OpenCart -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenCart()
                )
            }
            is MoreFeature.Action.OpenChangeEmail -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenChangeEmail()
                )
            }
            is MoreFeature.Action.OpenChangePhone -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenChangePhone()
                )
            }
            is MoreFeature.Action.OpenLocationSelector -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenLocationSelector(
                        requestCode = action.requestCode, deliveryLocation = action.deliveryLocation
                    )
                )
            }
            is MoreFeature.Action.OpenLogin -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenLogin()
                )
            }
            is MoreFeature.Action.OpenMedia -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenMedia(
                        mediaItems = action.mediaItems, itemPosition = action.itemPosition
                    )
                )
            }
            is MoreFeature.Action.OpenSearch -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenSearch(
                        searchSourceScreen = action.searchSourceScreen
                    )
                )
            }
            is MoreFeature.Action.ShareMerchant -> {
                coordinator.execute(
                    MainScreenFeature.Action.ShareMerchant(
                        merchant = action.merchant
                    )
                )
            }
            is MoreFeature.Action.ShareProduct -> {
                val action = MainScreenFeature.Action.ShareProduct(
                    product = action.product,
                    options = action.options,
                    quantity = action.count,
                    note = action.note
                )
                coordinator.execute(action)
            }
            is MoreFeature.Action.OpenSubscriptions -> {
                // The same subscriptions action as from merchant details, but with MORE_SCREEN as
                // the source and no merchant id.
                val action = MainScreenFeature.Action.WalletSubscriptions(
                    source = SubscriptionSource.MORE_SCREEN,
                    subscriptionId = action.subscriptionId
                )
                coordinator.execute(action)
            }
            is MoreFeature.Action.OpenCallSupport -> {
                coordinator.execute(action = MainScreenFeature.Action.MakeCall(action.phoneNumber))
            }
            is MoreFeature.Action.OpenSupportConversation -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenSupportConversation(trigger = action.trigger)
                )
            }
            is MoreFeature.Action.OpenTopUp -> {
                // Opens wallet top-up with a null first argument and the
                // SELECT_PAYMENT_METHOD_SCREEN source.
                coordinator.execute(
                    MainScreenFeature.Action.WalletTopUp(null, TopUpSource.SELECT_PAYMENT_METHOD_SCREEN)
                )
            }
            is MoreFeature.Action.OpenTabby -> {
                coordinator.execute(MainScreenFeature.Action.OpenTabbyScreen(TabbySource.MORE_PAYMENT_METHODS))
            }
        }
    }

    /**
     * Orders actions: Exit pops the router and everything else goes to the coordinator. MakeCall
     * and OpenCallSupport both become MainScreenFeature MakeCall.
     */
    private fun executeOrdersFeatureAction(action: OrdersFeature.Action) {
        when (action) {
            is OrdersFeature.Action.Exit -> {
                router.exit()
            }
            is OrdersFeature.Action.MakeCall -> {
                coordinator.execute(
                    MainScreenFeature.Action.MakeCall(action.phoneNumber)
                )
            }
            is OrdersFeature.Action.OpenAppUpdate -> {
                coordinator.execute(MainScreenFeature.Action.OpenAppUpdate(action.url))
            }
            is OrdersFeature.Action.OpenConversation -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenConversation(conversationId = action.conversationId)
                )
            }
            is OrdersFeature.Action.OpenDelivery -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenDelivery()
                )
            }
            is OrdersFeature.Action.OpenLogin -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenLogin()
                )
            }
            is OrdersFeature.Action.OpenPaymentFailed -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenPaymentFailed(orderId = action.orderId)
                )
            }
            is OrdersFeature.Action.OpenProduct -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenProduct(product = action.product)
                )
            }
            is OrdersFeature.Action.OpenTaxiOrder -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenTaxiOrder(order = action.order)
                )
            }
            is OrdersFeature.Action.OpenCallSupport -> {
                coordinator.execute(action = MainScreenFeature.Action.MakeCall(action.phoneNumber))
            }
            is OrdersFeature.Action.OpenSupportConversation -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenSupportConversation(trigger = action.trigger)
                )
            }
        }
    }

    /**
     * The city list has only an exit action, which returns to the screen below it on this flow's
     * stack.
     */
    private fun executeChooseCityFeatureAction(action: ChooseCityFeature.Action) {
        when (action) {
            is ChooseCityFeature.Action.Exit -> {
                router.exit()
            }
        }
    }

    /**
     * Catalog-home actions take three paths. Category details, the city list and orders navigate
     * inside this flow by screen key. Merchants, subcategories and search go to the presenter. The
     * rest go to the coordinator.
     */
    private fun executeTaldeMexFeatureAction(action: TaldeMexFeature.Action) {
        when (action) {
            is TaldeMexFeature.Action.ShowCatalogCategoryScreen -> {
                // Pushes a nested catalog screen. createFragment casts the category back when it
                // builds the fragment.
                router.navigateTo("catalog_category_screen", action.category)
            }
            is TaldeMexFeature.Action.ShowCatalogMerchantsScreen -> {
                // Passed to the presenter instead of navigating straight to "catalog_merchants".
                presenter.onShowMerchantCatalogScreen(action.category)
            }
            is TaldeMexFeature.Action.ShowCatalogSubcategoriesScreen -> {
                // Passed to the presenter instead of navigating straight to "catalog_subcategory".
                presenter.onShowCatalogSubcategoriesScreen(action.category)
            }
            is TaldeMexFeature.Action.ShowCourierScreen -> {
                coordinator.execute(MainScreenFeature.Action.OpenCourierScreen())
            }
            is TaldeMexFeature.Action.ShowMoreChangeEmailScreen -> {
                coordinator.execute(MainScreenFeature.Action.OpenChangeEmail())
            }
            is TaldeMexFeature.Action.ShowOrdersScreen -> {
                // Pushes the orders root with no data, so createFragment passes false.
                router.navigateTo("orders_screen")
            }
            is TaldeMexFeature.Action.ShowTaxiScreen -> {
                coordinator.execute(MainScreenFeature.Action.OpenTaxiScreen())
            }
            is TaldeMexFeature.Action.ShowUserCityListScreen -> {
                // HOME_SCREEN becomes the data that createFragment casts to CityChangedSource.
                router.navigateTo("user_city_list_screen", CityChangedSource.HOME_SCREEN)
            }
            is TaldeMexFeature.Action.ShowDeliveryScreen -> {
                coordinator.execute(MainScreenFeature.Action.OpenDeliveryScreen())
            }
            is TaldeMexFeature.Action.ShowSearchScreen -> {
                // Search is started through the presenter, not through the coordinator as the
                // other features do it.
                presenter.onShowSearchScreen()
            }
            is TaldeMexFeature.Action.WalletTopUpScreen -> {
                coordinator.execute(MainScreenFeature.Action.WalletTopUp(null, TopUpSource.HOME_SCREEN))
            }
            is TaldeMexFeature.Action.WalletSubscriptionsScreen -> {
                coordinator.execute(MainScreenFeature.Action.WalletSubscriptions(source = SubscriptionSource.HOME))
            }
            is TaldeMexFeature.Action.OrderHistoryScreen -> {
                // Replaces the whole stack with the orders root and passes true, which
                // createFragment hands to createActiveOrdersFragment.
                router.newRootScreen("orders_screen", true)
            }
            is TaldeMexFeature.Action.OpenCallSupport -> {
                coordinator.execute(action = MainScreenFeature.Action.MakeCall(action.phoneNumber))
            }
            is TaldeMexFeature.Action.OpenSupportConversation -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenSupportConversation(trigger = action.trigger)
                )
            }
            is TaldeMexFeature.Action.OpenTabbyScreen -> {
                coordinator.execute(MainScreenFeature.Action.OpenTabbyScreen(TabbySource.HOME_SCREEN))
            }
        }
    }

    /**
     * Wallet actions: Exit pops the router, and every other case goes to the coordinator as the
     * matching MainScreenFeature action.
     */
    private fun executeWalletFeatureAction(action: WalletFeature.Action) {
        when (action) {
            is WalletFeature.Action.Exit -> {
                router.exit()
            }
            is WalletFeature.Action.OpenTopUp -> {
                // Uses WALLET_MAIN_SCREEN as the top-up source and carries the category id that
                // the wallet screen supplied.
                coordinator.execute(
                    MainScreenFeature.Action.WalletTopUp(
                        source = TopUpSource.WALLET_MAIN_SCREEN,
                        categoryId = action.categoryId
                    )
                )
            }
            is WalletFeature.Action.OpenSubscriptions -> {
                coordinator.execute(
                    MainScreenFeature.Action.WalletSubscriptions(
                        source = SubscriptionSource.WALLET_MAIN_SCREEN
                    )
                )
            }
            is WalletFeature.Action.OpenTransactions -> {
                coordinator.execute(MainScreenFeature.Action.WalletTransactions())
            }
            is WalletFeature.Action.OpenLogin -> {
                coordinator.execute(MainScreenFeature.Action.OpenLogin())
            }
            is WalletFeature.Action.OpenSupportConversation -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenSupportConversation(trigger = action.trigger)
                )
            }
            is WalletFeature.Action.OpenOrderDetails -> {
                coordinator.execute(
                    MainScreenFeature.Action.WalletOpenOrderDetails(orderId = action.orderId)
                )
            }

            is WalletFeature.Action.OpenFAQ -> {
                coordinator.execute(
                    MainScreenFeature.Action.OpenFAQ(source = action.source)
                )
            }
        }
    }

    /**
     * Exit pops the router back from the payment-method screen.
     */
    private fun executePaymentMethodsFeatureAction(action: PaymentMethodsTopUpFeature.Action) {
        when (action) {
            is PaymentMethodsTopUpFeature.Action.Exit -> router.exit()
            is PaymentMethodsTopUpFeature.Action.SelectPaymentMethod -> {}
            is PaymentMethodsTopUpFeature.Action.OpenCallSupport -> {}
            is PaymentMethodsTopUpFeature.Action.OpenSupportConversation -> {}
        }
    }

    /**
     * Produces the badge text. The result is null for zero or negative counts, the localized
     * number for 1 to 99, and the max-count label filled with the localized 99 above that. For
     * example, 5 gives "5", while 150 gives the label formatted with 99.
     */
    private fun formatCount(count: Long): String? {
        return when {
            count <= 0 -> null
            // toInt runs only when count is at most MAX_COUNT, so the Long-to-Int conversion
            // cannot overflow.
            count <= MAX_COUNT -> uiLocalizator.formatNumber(count.toInt())
            else -> getString(CoreUiR.string.common_label_count_max, uiLocalizator.formatNumber(MAX_COUNT))
        }
    }

    /**
     * Leaving the whole flow is left to the coordinator instead of being popped locally.
     */
    override fun onExit() {
        coordinator.execute(MainScreenFeature.Action.Exit())
    }

    companion object {

        /**
         * Builds the fragment with its screen key and, depending on the Args subtype, at most one
         * payload. getStartData reads that payload back.
         */
        fun create(args: MainScreenFeature.Args): MainScreenFragment =
            MainScreenFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putString(ARG_SCREEN_NAME, args.screenName)
                            // The parcelable and serializable payloads are stored under separate
                            // keys, so each arrives in the property of matching type.
                            if (args is MainScreenFeature.Args.SpecificScreenWithParcelable) {
                                putParcelable(ARG_SCREEN_PARAMS_PARCELABLE, args.dataObject)
                            }
                            if (args is MainScreenFeature.Args.SpecificScreenWithSerializable) {
                                putSerializable(ARG_SCREEN_PARAMS_SERIALIZABLE, args.dataObject)
                            }
                        }
                }

        /**
         * Largest count that a badge shows as a number; anything higher uses the max-count label.
         */
        private const val MAX_COUNT = 99

        /**
         * Argument keys shared by create and the argument delegates above; the two sides must stay
         * in step.
         */
        private const val ARG_SCREEN_NAME = "arg_screen_name"
        private const val ARG_SCREEN_PARAMS_PARCELABLE = "arg_screen_params_parcelable"
        private const val ARG_SCREEN_PARAMS_SERIALIZABLE = "arg_screen_params_serializable"

        /**
         * Keys shown on top of the "main" root. onCreate pushes them, and getStartScreen maps them
         * to that root.
         */
        private val shoppingNestedScreens = listOf(
            "catalog_subcategory",
            "catalog_merchants",
            "user_city_list_screen",
            "catalog_category_screen"
        )

        /**
         * Keys shown on top of the "more_screen" root.
         */
        private val moreNestedScreens = listOf(
            "payment_view_screen"
        )

        /**
         * Keys shown on top of the "orders_screen" root.
         */
        private val orderNestedScreens = listOf(
            "order_details_screen",
            "order_progress_screen"
        )

        /**
         * Request code for the location picker, built from the class name. It gives the same
         * string to every instance, for example "MainScreenFragment_select_location".
         */
        internal val CODE_SELECT_LOCATION = MainScreenFragment::class.simpleName + "_select_location"
    }

    /**
     * Registers in the initializer, so listening for CODE_SELECT_LOCATION results is set up as
     * soon as the fragment is constructed. The inner check drops any result carrying a different
     * code.
     */
    init {
        FeatureResultReceiver(this, listOf(CODE_SELECT_LOCATION)) { featureResult ->
            if (featureResult.requestCode == CODE_SELECT_LOCATION) {
                // The cast assumes that a result for this code is always a
                // ChangeDeliveryLocationFeature.Result; any other type throws. Both variants carry
                // a location: the new address on DeliveryLocationChange, or the location as it
                // stood on Exit.
                val location: DeliveryLocation = when (val result = featureResult.data as ChangeDeliveryLocationFeature.Result) {
                    is ChangeDeliveryLocationFeature.Result.DeliveryLocationChange ->
                        result.deliveryAddress
                    is ChangeDeliveryLocationFeature.Result.Exit ->
                        result.deliveryLocation
                }
                // Whichever location was chosen, it is passed to the presenter in the same way.
                presenter.onReceiveLocationResult(location)
            }
        }
    }
}
