/*
 * Hosts a container of catalog screens and routes the actions those screens raise. It picks the
 * first screen and its parameters from the launch arguments, and builds child fragments from
 * string screen keys. Each child action is handled in one of three ways: a screen key and a
 * parameter object are pushed through router, a dialog is shown in childFragmentManager, or a
 * CatalogNewFeature action is handed upward through coordinator. Because keys are plain strings,
 * every key passed to navigateTo must match a branch in createFragment whose cast expects the
 * params type sent with it. Destinations shared by several screens go through handleCatalogAction,
 * whose extra arguments let each caller set its own source tags.
 */
package app.catalog4

import addresspicker.AddressPickerDialog
import app.inject.Screens
import app.analytics.events.SubscriptionSource
import app.analytics.events.WalletTopUpSource
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.productoptions.ProductOptionsResult
import app.addtocart.ProductOptionsResultHandler
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import component.FeatureComponent
import componentinteraction.ComponentInteraction
import componentsheet.ComponentSheetFeature
import coordinator.ProductListView
import app.core.viewmodel.BaseFeatureCoordinator
import deliveryinfo.DeliveryInfoDialog
import destination.ComponentNavigation.Destination
import app.di10.DirectLinkFeature
import events.EventProductAddedFrom
import extensions.applySystemBars
import extensions.withExpanded
import extensions.withInsets
import app.flow.FlowResult
import flow.ProductListRequest
import home.HomeFeature
import app.dalnevo.preview.InteractionHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import location.LocationDialog
import app.analytics.DataBox
import loyalty.LoyaltyFeature
import torvatix.TorvaTixFeature
import merchantdetails.MerchantDetailsFeature
import merchantinfo.MerchantInfoArgs
import app.catalog.model.ImageSize
import navigationflow.NavigationFlowFeature
import app.keystore.KeyStore2
import notifications.UiNotification
import app.offline.OfflineSyncSession
import orders.OrderRef
import orders.OrderStatus
import orders.OrderType
import orders.OrdersFilter
import app.productoptions2.ProductOptionsData
import productoptions.ProductOptionsDialog
import com.ixbevex.productoptions.ProductOptionsDialogData
import productoptions.ProductOptionsDialogDataCache
import products.ProductKey
import promo.PromoDialog
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import rating.MerchantRatingDialog
import app.session.Strings
import com.ixbevex.catalog.ui.catalogsearch.SearchFeature
import searchquery.SearchQuery
import share.ShareMerchantDialog
import com.ixbevex.catalog.model.share.MerchantShareDataStore
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore
import source.NavigationSourceEntry
import source.ScreenSource
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.NavContainerFragment
import app.core.args.ToastPresenter
import utils.argsProperty

class CatalogNewFragment : NavContainerFragment() {

    /**
     * Receives every action this container does not handle itself, such as orders, settings, chat,
     * checkout and links, as CatalogNewFeature actions. It also receives Exit when the root screen
     * is left.
     */
    @Inject lateinit var coordinator: BaseFeatureCoordinator
    @Inject lateinit var featureRouter: ErrorHandler
    @Inject lateinit var productOptionsDialogDataCache: ProductOptionsDialogDataCache
    @Inject lateinit var eventLogger: DataBox
    @Inject lateinit var merchantShareDataStore: MerchantShareDataStore
    @Inject lateinit var mobileSettingsShareDataStore: MobileSettingsShareDataStore

    /**
     * Only used to show the success notification after a CopyText destination copies text.
     */
    @Inject lateinit var notificationManager: OfflineSyncSession
    /**
     * Gets a Click or Impression interaction for each ComponentClicked or ComponentShown action
     * raised by a component sheet.
     */
    @Inject lateinit var dalneVoInteractionSource: InteractionHolder
    @Inject lateinit var productOptionsDialogResultHandler: ProductOptionsResultHandler
    /**
     * Despite its name it is a ToastPresenter; its copy call is the first step of the CopyText
     * destination.
     */
    @Inject lateinit var clipboardManager: ToastPresenter

    /**
     * Written just before loyalty and referral navigation, under one shared key, with the screen
     * source of that navigation.
     */
    @Inject lateinit var navigationSourceCache: KeyStore2

    /**
     * Built lazily through the viewModels delegate by createComponent on first access, which is
     * the inject call in onCreate. If no parent component is found, that first access throws.
     */
    private val component: CatalogNewFeature.Component by viewModels {
        viewModelFactoryOf { createComponent() }
    }
    /**
     * Reading viewModel first forces component to be built, because the factory asks the component
     * for the view model.
     */
    private val viewModel: CatalogNewViewModel by viewModels {
        viewModelFactoryOf { component.viewModel() }
    }
    /**
     * Read from the arguments bundle under "arg_params", the same key newInstance writes, so both
     * strings must stay identical.
     */
    private val args: CatalogNewFeature.Args by argsProperty("arg_params")

    override val ciceroneHost: FeatureComponent get() = component

    /**
     * Supplies the parameter object for the screen named by initialScreen, matching the cast in
     * createFragment for that key. For example, Args.Section(id, title) yields
     * VersatileFeature.Args.Section, and "versatile_screen" casts it back to
     * VersatileFeature.Args. Home yields null because the "main_screen" branch ignores params.
     * MerchantDetails falls back to ImageSize.LARGE when no image size was passed and always
     * starts not expanded.
     */
    override val routerData: Any? get() = when (val a = args) {
        is CatalogNewFeature.Args.Home -> null
        is CatalogNewFeature.Args.MerchantDetails -> MerchantDetailsData(
            MerchantDetailsFeature.Args(
                a.merchantId,
                a.merchantName,
                a.categoryId,
                a.productId,
                a.imageSize ?: ImageSize.LARGE
            ),
            expanded = false
        )
        is CatalogNewFeature.Args.Section -> VersatileFeature.Args.Section(a.sectionId, a.title)
        is CatalogNewFeature.Args.Collection -> VersatileFeature.Args.Collection(a.collectionId, a.title)
        is CatalogNewFeature.Args.DirectLink -> DirectLinkFeature.Args(a.link)
    }

    /**
     * Must stay in step with routerData: every key here selects the createFragment branch whose
     * cast fits the object routerData builds for the same Args variant.
     */
    override val initialScreen: String get() = when (args) {
        is CatalogNewFeature.Args.Home -> "main_screen"
        is CatalogNewFeature.Args.MerchantDetails -> "merchant_details_screen"
        is CatalogNewFeature.Args.DirectLink -> "direct_link_screen"
        is CatalogNewFeature.Args.Section,
        is CatalogNewFeature.Args.Collection -> "versatile_screen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are set before any base-class
        // onCreate logic runs. It also triggers building the component.
        component.inject(this)
        // reset is called on every onCreate, including re-creation with a saved state, before the
        // base class restores anything.
        viewModel.reset()
        super.onCreate(savedInstanceState)
        applySystemBars()
    }

    companion object {

        /**
         * The only shown way to create the fragment with arguments; without them, the args
         * delegate has no "arg_params" entry to read.
         */
        fun newInstance(args: CatalogNewFeature.Args): Fragment {
            return CatalogNewFragment().apply {
                arguments = bundleOf("arg_params" to args)
            }
        }
    }

    /**
     * Hands out the same component object that ciceroneHost exposes.
     */
    override fun provide(): Any = ciceroneHost
    /**
     * Leaving the root screen does not just pop; it asks the coordinator to exit the whole
     * container.
     */
    override fun onRootScreenExit() {
        coordinator.dispatch(CatalogNewFeature.Action.Exit())
    }

    /**
     * Turns a screen key from router into a fragment. Unknown keys return null. The params cast
     * for a key throws ClassCastException if a caller sent a different type. "loyalty_screen" and
     * "main_screen" ignore params, while the navigation flow and search screens also get
     * withInsets.
     */
    override fun createFragment(container: String?, params: Any?): Fragment? {

        return when (container) {

            "loyalty_screen" ->
                LoyaltyFeature.newInstance()

            "direct_link_screen" ->
                DirectLinkFeature.newInstance(params as DirectLinkFeature.Args)

            "versatile_screen" ->
                VersatileFeature.newInstance(params as VersatileFeature.Args)

            "catalog_navigation_screen" ->
                NavigationFlowFeature.newInstance(params as NavigationFlowFeature.Args)
                    .withInsets()

            "main_screen" ->
                HomeFeature.newInstance()

            "merchant_banner_screen" ->
                TorvaTixFeature.newInstance(params as TorvaTixFeature.Args)

            "merchant_details_screen" -> {
                // MerchantDetailsData is private to this class, so only routerData and the
                // handlers below can produce params this cast accepts.
                val data = params as MerchantDetailsData
                // The expanded flag comes from the caller: false at launch, true when the
                // navigation flow opens a merchant, and isRecommended when opened from a
                // destination.
                MerchantDetailsFeature.newInstance(data.args).withExpanded(data.expanded)
            }

            "search_screen" ->
                SearchFeature.newInstance(params as SearchFeature.Args)
                    .withInsets()
            else -> null
        }
    }

    /**
     * Dispatches on the feature that raised the action; each type is checked in order. An action
     * matching none of the listed types falls through the when and is silently dropped.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is HomeFeature.Action            -> handleMainScreenAction(action)
            is VersatileFeature.Action       -> handleVersatileAction(action)
            is ComponentSheetFeature.Action  -> handleComponentSheetAction(action)
            is TorvaTixFeature.Action  -> handleTorvaTixAction(action)
            is MerchantDetailsFeature.Action -> handleMerchantAction(action)
            is SearchFeature.Action          -> handleSearchAction(action)
            is ProductOptionsDialog.Action   -> handleProductOptionsAction(action)
            is NavigationFlowFeature.Action  -> handleNavigationFlowAction(action)
            is ShareMerchantDialog.Action    -> handleShareAction(action)
            is DirectLinkFeature.Action      -> handleDirectLinkAction(action)
            is LoyaltyFeature.Action         -> handleLoyaltyAction(action)
        }
    }

    /**
     * Only reached from a completed flow result that reports welleLorChanged. A Home container
     * rewinds to its main screen, while the other launch modes close the whole flow through the
     * coordinator instead of popping.
     */
    private fun handleBackNavigation() {
        when (args) {
            is CatalogNewFeature.Args.Home -> router.backTo("main_screen")
            is CatalogNewFeature.Args.Section,
            is CatalogNewFeature.Args.DirectLink,
            is CatalogNewFeature.Args.Collection,
            is CatalogNewFeature.Args.MerchantDetails ->
                coordinator.dispatch(CatalogNewFeature.Action.CloseFlow())
        }
    }

    /**
     * Actions from the home screen. Product, order, cart and list screens all go through the
     * single "catalog_navigation_screen" key with different NavigationFlowFeature.Args. Search
     * opens with an empty query and the HOME source. OpenLoyalty uses "loyalty_screen", whose
     * fragment branch ignores the args passed here. Destinations use all default source tags of
     * handleCatalogAction.
     */
    private fun handleMainScreenAction(action: HomeFeature.Action) {
        when (action) {
            is HomeFeature.Action.OpenCart ->
                router.navigateTo("catalog_navigation_screen", NavigationFlowFeature.Args.Cart())
            is HomeFeature.Action.OpenProductList ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.ProductList(action.listId, action.title)
                )
            is HomeFeature.Action.OpenOrder ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.OrderDetails(OrderRef.ByOrder(action.order))
                )
            is HomeFeature.Action.OpenDestination -> handleCatalogAction(action.destination)
            is HomeFeature.Action.ShowAddressPicker ->
                AddressPickerDialog.newInstance().show(childFragmentManager, null)
            is HomeFeature.Action.ShowLocation ->
                LocationDialog.newInstance().show(childFragmentManager, null)
            is HomeFeature.Action.OpenSearch ->
                router.navigateTo("search_screen", SearchFeature.Args(SearchQuery.Empty, ScreenSource.HOME))
            is HomeFeature.Action.OpenComponentSheet ->
                ComponentSheetFeature.newInstance(ComponentSheetFeature.Args(action.component, action.parent))
                    .show(childFragmentManager, null)
            is HomeFeature.Action.ShowProductOptions -> showProductOptionsDialog(action.data, action.addedFrom)
            is HomeFeature.Action.OpenLink ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenLink(action.link))
            is HomeFeature.Action.OpenProduct ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.ProductDetails(ProductKey.Id(action.productId))
                )
            is HomeFeature.Action.OpenService ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenService(action.serviceId))
            is HomeFeature.Action.ShowPromo ->
                PromoDialog.newInstance(ScreenSource.HOME).show(childFragmentManager, null)
            is HomeFeature.Action.OpenLoyalty ->
                router.navigateTo("loyalty_screen", NavigationFlowFeature.Args.Loyalty())
            is HomeFeature.Action.Back -> router.exit()
            is HomeFeature.Action.OpenPromotion ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenPromotion(action.promotionId))
        }
    }

    /**
     * Banner-screen actions. Its component sheets are opened without a parent. Its destinations
     * pass MERCHANT_BANNER_SCREEN, so a Subscription destination opened here carries that source
     * instead of HOME.
     */
    private fun handleTorvaTixAction(action: TorvaTixFeature.Action) {
        when (action) {
            is TorvaTixFeature.Action.Back -> router.exit()
            is TorvaTixFeature.Action.OpenComponentSheet ->
                ComponentSheetFeature.newInstance(ComponentSheetFeature.Args(action.component))
                    .show(childFragmentManager, null)
            is TorvaTixFeature.Action.OpenDestination ->
                handleCatalogAction(action.destination, SubscriptionSource.MERCHANT_BANNER_SCREEN)
            is TorvaTixFeature.Action.OpenLink ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenLink(action.link))
            is TorvaTixFeature.Action.OpenCart ->
                router.navigateTo("catalog_navigation_screen", NavigationFlowFeature.Args.Cart())
            is TorvaTixFeature.Action.OpenOrder ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.OrderDetails(OrderRef.ByOrder(action.order))
                )
            is TorvaTixFeature.Action.OpenService ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenService(action.serviceId))
            is TorvaTixFeature.Action.ShowProductOptions -> showProductOptionsDialog(action.data, action.addedFrom)
            is TorvaTixFeature.Action.OpenProduct ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.ProductDetails(ProductKey.Id(action.productId))
                )
        }
    }

    /**
     * Same routing as the home screen for shared actions. Search keeps the screen's own query and
     * is tagged CATEGORY_SCREEN, and component sheets open without a parent.
     */
    private fun handleVersatileAction(action: VersatileFeature.Action) {
        when (action) {
            is VersatileFeature.Action.OpenCart ->
                router.navigateTo("catalog_navigation_screen", NavigationFlowFeature.Args.Cart())
            is VersatileFeature.Action.OpenOrder ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.OrderDetails(OrderRef.ByOrder(action.order))
                )
            is VersatileFeature.Action.OpenProductList ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.ProductList(action.listId, action.title)
                )
            is VersatileFeature.Action.Back -> router.exit()
            is VersatileFeature.Action.OpenSearch ->
                router.navigateTo("search_screen", SearchFeature.Args(action.query, ScreenSource.CATEGORY_SCREEN))
            is VersatileFeature.Action.OpenComponentSheet ->
                ComponentSheetFeature.newInstance(ComponentSheetFeature.Args(action.component))
                    .show(childFragmentManager, null)
            is VersatileFeature.Action.OpenDestination -> handleCatalogAction(action.destination)
            is VersatileFeature.Action.ShowProductOptions -> showProductOptionsDialog(action.data, action.addedFrom)
            is VersatileFeature.Action.OpenLink ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenLink(action.link))
            is VersatileFeature.Action.OpenProduct ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.ProductDetails(ProductKey.Id(action.productId))
                )
            is VersatileFeature.Action.OpenService ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenService(action.serviceId))
        }
    }

    /**
     * Direct-link screen actions. There is no search or product-list case here, and destinations
     * use the default HOME tags.
     */
    private fun handleDirectLinkAction(action: DirectLinkFeature.Action) {
        when (action) {
            is DirectLinkFeature.Action.OpenCart ->
                router.navigateTo("catalog_navigation_screen", NavigationFlowFeature.Args.Cart())
            is DirectLinkFeature.Action.Back -> router.exit()
            is DirectLinkFeature.Action.OpenComponentSheet ->
                ComponentSheetFeature.newInstance(ComponentSheetFeature.Args(action.component))
                    .show(childFragmentManager, null)
            is DirectLinkFeature.Action.OpenDestination -> handleCatalogAction(action.destination)
            is DirectLinkFeature.Action.OpenLink ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenLink(action.link))
            is DirectLinkFeature.Action.OpenOrder ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.OrderDetails(OrderRef.ByOrder(action.order))
                )
            is DirectLinkFeature.Action.OpenService ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenService(action.serviceId))
            is DirectLinkFeature.Action.ShowProductOptions -> showProductOptionsDialog(action.data, action.addedFrom)
            is DirectLinkFeature.Action.OpenProduct ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.ProductDetails(ProductKey.Id(action.productId))
                )
        }
    }

    // Defaults describe a destination opened from the home screen.
    private fun handleCatalogAction(
        action: Destination,
        source: SubscriptionSource = SubscriptionSource.HOME,
        screen: Screens = Screens.HOME_SCREEN,
        walletTopUpSource: WalletTopUpSource = WalletTopUpSource.HOME_SCREEN,
        isRecommended: Boolean = false
    ) {
        // Only some branches use the extra parameters: source feeds Destination.Subscription,
        // walletTopUpSource feeds both wallet top-up screens, and isRecommended becomes the
        // merchant screen's expanded flag. SubscriptionPlan passes HOME regardless of source.
        // WebPage is the one branch that calls replaceScreen, so the current screen is swapped out
        // rather than stacked. None and Home do nothing.
        when (action) {
            is Destination.Cart ->
                router.navigateTo("catalog_navigation_screen", NavigationFlowFeature.Args.Cart())
            is Destination.Section ->
                router.navigateTo("versatile_screen", VersatileFeature.Args.Section(action.sectionId, action.title))
            is Destination.Favorites ->
                router.navigateTo("catalog_navigation_screen", NavigationFlowFeature.Args.Favorites())
            is Destination.Addresses ->
                router.navigateTo("catalog_navigation_screen", NavigationFlowFeature.Args.Addresses())
            is Destination.Loyalty -> {
                // Written before navigateTo, so the entry is in place by the time the screen is
                // pushed. Referral writes to the same key, so the later of the two navigations
                // wins.
                navigationSourceCache.put(
                    NavigationSourceEntry.Key,
                    NavigationSourceEntry.Value(ScreenSource.LOYALTY_SCREEN)
                )
                // The Loyalty destination goes through the navigation flow key, unlike OpenLoyalty
                // from the home screen, which uses "loyalty_screen".
                router.navigateTo("catalog_navigation_screen", NavigationFlowFeature.Args.Loyalty())
            }
            is Destination.Referral -> {
                // Same key as the loyalty branch, overwritten here with REFERRAL_SCREEN.
                navigationSourceCache.put(
                    NavigationSourceEntry.Key,
                    NavigationSourceEntry.Value(ScreenSource.REFERRAL_SCREEN)
                )
                router.navigateTo("catalog_navigation_screen", NavigationFlowFeature.Args.Referral())
            }
            is Destination.MerchantDetails ->
                router.navigateTo(
                    "merchant_details_screen",
                    MerchantDetailsData(
                        MerchantDetailsFeature.Args(
                            action.merchantId,
                            action.merchant?.name ?: "",
                            action.categoryId,
                            action.productId,
                            action.imageSize
                        ),
                        isRecommended
                    )
                )
            is Destination.TorvaTix ->
                router.navigateTo(
                    "merchant_banner_screen",
                    TorvaTixFeature.Args(action.bannerId, action.merchantId)
                )
            is Destination.Order ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.OrderDetails(OrderRef.ById(action.orderId))
                )
            is Destination.ActiveOrders ->
                coordinator.dispatch(
                    CatalogNewFeature.Action.OpenOrders(OrdersFilter(OrderStatus.ACTIVE, OrderType.REGULAR))
                )
            is Destination.OrderHistory ->
                coordinator.dispatch(
                    CatalogNewFeature.Action.OpenOrders(OrdersFilter(OrderStatus.HISTORY, OrderType.REGULAR))
                )
            is Destination.Collection ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.Products(ProductListRequest.ByCollection(action.collectionId, null))
                )
            is Destination.Subscription ->
                router.navigateTo("catalog_navigation_screen", NavigationFlowFeature.Args.Subscription(source))
            is Destination.SubscriptionPlan ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.SubscriptionPlan(action.planId, null, SubscriptionSource.HOME)
                )
            is Destination.Settings ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenSettings())
            is Destination.WalletTopUpAmount ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.WalletTopUpWithAmount(action.amount, walletTopUpSource)
                )
            is Destination.WalletTopUp ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.WalletTopUp(walletTopUpSource)
                )
            is Destination.Notifications ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenNotifications())
            is Destination.Wallet ->
                router.navigateTo("catalog_navigation_screen", NavigationFlowFeature.Args.Wallet())
            is Destination.None -> Unit
            is Destination.Home -> Unit
            is Destination.Category ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.Products(ProductListRequest.ByCategory(action.categoryId, null))
                )
            is Destination.WebPage ->
                router.replaceScreen(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.Page(action.url, action.title)
                )
            is Destination.VersatileCollection ->
                router.navigateTo(
                    "versatile_screen",
                    VersatileFeature.Args.Collection(action.collectionId, action.title)
                )
            is Destination.CopyText -> {
                // Copying happens first. The success notification below follows in the same branch
                // and is shown regardless of any result from copy, since none is checked.
                clipboardManager.copy(action.text)
                // The notification text comes from getString, so this branch needs the fragment
                // attached to a context.
                notificationManager.show(
                    UiNotification.Success(
                        getString(Strings.copied_to_clipboard),
                        iconRes = Strings.copied_to_clipboard
                    )
                )
            }
            is Destination.DirectLink ->
                router.navigateTo("direct_link_screen", DirectLinkFeature.Args(action.link))
            is Destination.ExternalUrl ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenUrl(action.url))
            is Destination.Chat ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenChat(action.chatId))
        }
    }

    /**
     * Search results differ from other screens in one way: destinations pass isRecommended = true.
     * As a result, a merchant opened from search starts with expanded = true while the other
     * source tags stay HOME.
     */
    private fun handleSearchAction(action: SearchFeature.Action) {
        when (action) {
            is SearchFeature.Action.Back -> router.exit()
            is SearchFeature.Action.OpenCart ->
                router.navigateTo("catalog_navigation_screen", NavigationFlowFeature.Args.Cart())
            is SearchFeature.Action.OpenProductList ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.ProductList(action.listId, action.title)
                )
            is SearchFeature.Action.OpenComponentSheet ->
                ComponentSheetFeature.newInstance(ComponentSheetFeature.Args(action.component))
                    .show(childFragmentManager, null)
            is SearchFeature.Action.OpenDestination ->
                handleCatalogAction(action.destination, isRecommended = true)
            is SearchFeature.Action.OpenOrder ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.OrderDetails(OrderRef.ByOrder(action.order))
                )
            is SearchFeature.Action.ShowProductOptions -> showProductOptionsDialog(action.data, action.addedFrom)
            is SearchFeature.Action.OpenLink ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenLink(action.link))
            is SearchFeature.Action.OpenProduct ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.ProductDetails(ProductKey.Id(action.productId))
                )
            is SearchFeature.Action.OpenService ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenService(action.serviceId))
        }
    }

    /**
     * The handler runs inside lifecycleScope, so it is tied to this fragment's lifecycle and is
     * cancelled when that lifecycle is destroyed.
     */
    private fun handleProductOptionsAction(action: ProductOptionsDialog.Action) {
        when (action) {
            is ProductOptionsDialog.Action.ProductAdded -> lifecycleScope.launch {
                // Only quantity and product reach the handler; the options chosen in the dialog
                // are whatever action.product carries.
                productOptionsDialogResultHandler.handle(
                    ProductOptionsResult.Added(action.product, action.quantity)
                )
            }
        }
    }

    /**
     * Prepares dialog data in productOptionsDialogDataCache, bound to this fragment's lifecycle,
     * then shows the dialog from the callback. A product always starts with quantity 1, no
     * selected options, no note and no offer. The cache is keyed by data.itemId, while the dialog
     * itself is created from data.productId.
     */
    private fun showProductOptionsDialog(data: ProductOptionsData, source: EventProductAddedFrom) {
        productOptionsDialogDataCache.load(
            lifecycle,
            ProductOptionsDialogData.Product(
                productId = data.itemId,
                quantity = 1,
                merchantId = data.merchantId,
                selectedOptionIds = emptySet(),
                addedFrom = source,
                note = null,
                offerId = null,
                isRecommended = data.isRecommended
            )
        ) { showProductOptionsDialogNow(data) }
    }

    /**
     * Only the product id is passed to the dialog; all other values travel through the cache load
     * above.
     */
    private fun showProductOptionsDialogNow(data: ProductOptionsData) {
        ProductOptionsDialog
            .newInstance(data.productId)
            .show(childFragmentManager, null)
    }

    /**
     * Nested sheets keep action.parent, so a sheet opened from a sheet knows its parent. Clicks
     * and impressions are forwarded as interactions instead of navigating.
     */
    private fun handleComponentSheetAction(action: ComponentSheetFeature.Action) {
        when (action) {
            is ComponentSheetFeature.Action.OpenDestination -> handleCatalogAction(action.destination)
            is ComponentSheetFeature.Action.OpenCart ->
                router.navigateTo("catalog_navigation_screen", NavigationFlowFeature.Args.Cart())
            is ComponentSheetFeature.Action.OpenComponentSheet ->
                ComponentSheetFeature.newInstance(ComponentSheetFeature.Args(action.component, action.parent))
                    .show(childFragmentManager, null)
            is ComponentSheetFeature.Action.ComponentClicked ->
                dalneVoInteractionSource.emit(ComponentInteraction.Click(action.payload))
            is ComponentSheetFeature.Action.ShowProductOptions -> showProductOptionsDialog(action.data, action.addedFrom)
            is ComponentSheetFeature.Action.ComponentShown ->
                dalneVoInteractionSource.emit(ComponentInteraction.Impression(action.payload))
        }
    }

    /**
     * Merchant-screen actions. Search is tagged MERCHANT_DETAILS. OpenSubscription hard-codes
     * SubscriptionSource.HOME, while destinations pass MERCHANT_DETAILS_SCREEN, so the same
     * subscription screen can carry either tag depending on the path. Sharing is handed to
     * showMerchantSettings.
     */
    private fun handleMerchantAction(action: MerchantDetailsFeature.Action) {
        when (action) {
            is MerchantDetailsFeature.Action.Back -> router.exit()
            is MerchantDetailsFeature.Action.OpenSearch ->
                router.navigateTo("search_screen", SearchFeature.Args(action.query, ScreenSource.MERCHANT_DETAILS))
            is MerchantDetailsFeature.Action.OpenProductList ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.ProductList(action.listId, action.title)
                )
            is MerchantDetailsFeature.Action.OpenCart ->
                router.navigateTo("catalog_navigation_screen", NavigationFlowFeature.Args.Cart())
            is MerchantDetailsFeature.Action.OpenOrder ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.OrderDetails(OrderRef.ByOrder(action.order))
                )
            is MerchantDetailsFeature.Action.OpenSubscription ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.Subscription(SubscriptionSource.HOME)
                )
            is MerchantDetailsFeature.Action.ShowDeliveryInfo ->
                DeliveryInfoDialog.newInstance().show(childFragmentManager, null)
            is MerchantDetailsFeature.Action.ShowRating ->
                MerchantRatingDialog.newInstance().show(childFragmentManager, null)
            is MerchantDetailsFeature.Action.OpenComponentSheet ->
                ComponentSheetFeature.newInstance(ComponentSheetFeature.Args(action.component))
                    .show(childFragmentManager, null)
            is MerchantDetailsFeature.Action.ShowProductOptions -> showProductOptionsDialog(action.data, action.addedFrom)
            is MerchantDetailsFeature.Action.OpenDestination ->
                handleCatalogAction(action.destination, SubscriptionSource.MERCHANT_DETAILS_SCREEN)
            is MerchantDetailsFeature.Action.OpenLink ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenLink(action.link))
            is MerchantDetailsFeature.Action.OpenProduct ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.ProductDetails(ProductKey.Id(action.productId))
                )
            is MerchantDetailsFeature.Action.OpenService ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenService(action.serviceId))
            is MerchantDetailsFeature.Action.ShareMerchant ->
                showMerchantSettings(
                    action.merchant,
                    action.shareLink,
                    action.mobileSettings
                )
        }
    }

    /**
     * The stores are filled before the dialog is created, so the data is saved by the time the
     * dialog is shown. handleShareAction reads the merchant back from the same store later.
     */
    private fun showMerchantSettings(merchant: Merchant, shareLink: String, mobileSettings: MobileSettings) {
        merchantShareDataStore.apply {
            saveMerchant(merchant)
            saveShareLink(shareLink)
        }
        mobileSettingsShareDataStore.saveSettings(mobileSettings)
        ShareMerchantDialog.newInstance().show(childFragmentManager, null)
    }

    /**
     * Dismissed does nothing, so the stored merchant, link and settings stay in the stores after
     * the dialog closes.
     */
    private fun handleShareAction(action: ShareMerchantDialog.Action) {
        when (action) {
            is ShareMerchantDialog.Action.Dismissed -> Unit
            is ShareMerchantDialog.Action.OpenMerchantInfo -> {
                // Read back from the store filled by showMerchantSettings rather than from the
                // action.
                val merchant = merchantShareDataStore.currentMerchant()
                // When the store holds no merchant, OpenMerchantInfo is dropped without navigating
                // or reporting anything.
                if (merchant != null) {
                    router.navigateTo(
                        "catalog_navigation_screen",
                        NavigationFlowFeature.Args.MerchantInfo(MerchantInfoArgs.ById(merchant.id))
                    )
                }
            }
        }
    }

    /**
     * Loyalty details are not shown here; they are passed to the coordinator, as the navigation
     * flow does for the same request.
     */
    private fun handleLoyaltyAction(action: LoyaltyFeature.Action) {
        when (action) {
            is LoyaltyFeature.Action.OpenProduct ->
                router.navigateTo(
                    "catalog_navigation_screen",
                    NavigationFlowFeature.Args.ProductDetails(ProductKey.Id(action.productId))
                )
            is LoyaltyFeature.Action.Back -> router.exit()
            is LoyaltyFeature.Action.ShowLoyaltyDetails ->
                coordinator.dispatch(CatalogNewFeature.Action.ShowLoyaltyDetails())
        }
    }

    /**
     * Navigation-flow actions are mostly passed upward to the coordinator. OpenMerchant opens the
     * merchant screen locally with an empty name, no category or product, LARGE images and
     * expanded = true. BackToMain rewinds to "main_screen".
     */
    private fun handleNavigationFlowAction(action: NavigationFlowFeature.Action) {
        when (action) {

            is NavigationFlowFeature.Action.Finished -> {
                // A finished flow may carry no result; only a non-null result goes through
                // handleRequestResult.
                val result = action.result
                if (result != null) {
                    handleRequestResult(result)
                } else {
                    // With no result, the flow screen is simply exited and no request code is
                    // reported.
                    router.exit()
                }
            }
            is NavigationFlowFeature.Action.OpenLink ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenLink(action.link))
            is NavigationFlowFeature.Action.ShowLoyaltyDetails ->
                coordinator.dispatch(CatalogNewFeature.Action.ShowLoyaltyDetails())
            is NavigationFlowFeature.Action.OpenMerchant ->
                router.navigateTo(
                    "merchant_details_screen",
                    MerchantDetailsData(
                        MerchantDetailsFeature.Args(action.merchantId, "", null, null, ImageSize.LARGE),
                        expanded = true
                    )
                )
            is NavigationFlowFeature.Action.OpenService ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenService(action.serviceId))
            is NavigationFlowFeature.Action.OpenServiceDetails ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenServiceDetails(action.serviceId))
            is NavigationFlowFeature.Action.OpenSupport ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenSupport())
            is NavigationFlowFeature.Action.OpenChat ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenChat(action.chatId))
            is NavigationFlowFeature.Action.BackToMain ->
                router.backTo("main_screen")
            is NavigationFlowFeature.Action.OpenOrders ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenOrders(action.filter))
            is NavigationFlowFeature.Action.OpenOrderTracking ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenOrderTracking(action.orderId))
            is NavigationFlowFeature.Action.OpenCheckout ->
                coordinator.dispatch(
                    CatalogNewFeature.Action.OpenCheckout(action.merchantId, action.cartId, action.paymentMethod)
                )
            is NavigationFlowFeature.Action.OpenPayment ->
                coordinator.dispatch(CatalogNewFeature.Action.OpenPayment(action.orderId, action.amount))
            is NavigationFlowFeature.Action.OpenAddress ->
                coordinator.dispatch(
                    CatalogNewFeature.Action.OpenAddress(action.addressId, action.label, action.source)
                )
        }
    }

    /**
     * Navigates first, then reports the outcome. A Completed result counts as success and a
     * Cancelled one as failure. For example, a Completed result with welleLorChanged = true in a
     * Home container calls backTo("main_screen"), then reports (code, true) if a request code is
     * present.
     */
    private fun handleRequestResult(result: FlowResult) {

        val success = when (result) {
            is FlowResult.Completed -> {
                // When the flag is set, handleBackNavigation is used instead of a plain exit, so
                // non-home containers close the whole flow.
                if (result.welleLorChanged) {
                    handleBackNavigation()
                } else {
                    router.exit()
                }
                true
            }
            is FlowResult.Cancelled -> {
                // A cancelled flow always just exits one screen, whatever the launch mode.
                router.exit()
                false
            }
        }

        // Without a request code, nothing is reported to the view model, though navigation has
        // already happened.
        result.requestCode?.let {
            viewModel.onRequestResult(it, success)
        }
    }

    // Looks up the parent component on the parent fragment first, then on the activity.
    private fun createComponent(): CatalogNewFeature.Component {
        // The builder factory only needs the parent component; all injected fields and the view
        // model come from what it creates.
        val factory = CatalogNewComponentBuilder.factory()
        // Both steps use as?, so a parent fragment that provides a component of another type falls
        // through to the activity. If neither provides a ParentComponent, an Exception naming this
        // class is thrown on the first access to component in onCreate.
        val parentComponent =
            (parentFragment as? ComponentProvider)?.component as? CatalogNewFeature.ParentComponent
                ?: (activity as? ComponentProvider)?.component as? CatalogNewFeature.ParentComponent
                ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return factory.create(parentComponent)
    }

    /**
     * Pairs the merchant screen args with the expanded flag so one params object passes through
     * router; createFragment splits it again.
     */
    private class MerchantDetailsData(
        val args: MerchantDetailsFeature.Args,
        val expanded: Boolean
    )

}
