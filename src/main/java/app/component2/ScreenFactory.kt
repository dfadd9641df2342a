/*
 * Gathers the parts of a catalog screen built on VersatileFragment. createFragment turns
 * Parcelable ScreenArgs into the fragment, and ScreenAction lists the navigation and dialog
 * requests the screen can emit. A Component is made by its Factory from those same args plus the
 * host's Dependencies. It then serves the CatalogViewModel and injects the fragment. ScreenModule
 * supplies the bindings that Dependencies leaves out: paging control, the paging callback, the
 * source screen tag and the fly animation.
 */
package app.component2

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.checkout.mvp.DataSource
import com.ixbevex.toyou.android.AppStateProvider
import app.async.Loader
import app.autosave.SupportTopic
import app.availability.LocationSelection
import app.banners.BannersFeature
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartSource
import app.catalog.viewmodel.CatalogViewModel
import catalog.VersatileFragment
import app.catalog2.CategoryPagingAdapter
import app.catalog2.CategoryPagingCallback
import app.catalogrevamp.CatalogRevampInteractor
import app.collections.CollectionsFeature
import app.core.viewmodel.BaseFeatureComponent
import com.ixbevex.coreui.presentation.FeatureAction
import app.customizable.NavigationAction
import app.delivery4.DeliveryLocationMonitor
import app.delivery4.PendingRequestRegistry
import app.delivery4.ProductRepository
import app.keystore.KeyStore2
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.loyalty.mapping.SarStringHandler
import app.merchant4.MerchantApi
import app.merchants.MerchantDisplayTypeInteractor
import app.order5.OrderKind3
import app.pagedlist.PagedListController
import app.paging.PagingItemsAdapter
import app.pelsara.GlideFlyAnimation
import app.pelsara.PelsaRaAnimation
import app.productoptions2.ProductOptionsData
import app.promotions.AnnouncementsShowLimitsInteractor
import app.promotions.PromocodeCountdownInteractor
import app.repository3.FavoritesRepository
import app.route.AppScreen
import app.search3.ContentCache
import app.stories.StoriesFeature
import app.ui.ContextProvider
import app.ui.PaymentIconProvider
import vibration.VibrationService
import area.service.StreamProvider
import kotlinx.parcelize.Parcelize
import search3.SearchTarget

internal object ScreenFactory {
    /**
     * Only the args pass through here. Because ScreenArgs is Parcelable, it can be written into a
     * Bundle and read back when the fragment is recreated.
     */
    fun createFragment(args: ScreenArgs): Fragment = VersatileFragment.newInstance(args)

    /**
     * Being sealed, a when over ScreenAction can be exhaustive without an else branch. Adding a
     * subtype makes each such when fail to compile until it handles the new case.
     */
    sealed interface ScreenAction : FeatureAction {
        // EmptyAction and NoAction are plain classes, not objects or data classes, so equality is
        // identity. Two separately created instances never compare equal.
        class EmptyAction : ScreenAction

        data class OpenProductOptionsDialog(
            val productOptionsData: ProductOptionsData,
            val productAddedToCartSource: CartSource
        ) : ScreenAction

        // requestCode ties the chosen address back to whoever asked for it. initialLocation stays
        // null unless a saved location should be preselected.
        data class SelectDeliveryAddress(
            val requestCode: String,
            val initialLocation: LocationSelection.SavedLocation? = null
        ) : ScreenAction

        class NoAction : ScreenAction

        data class OpenOrder(val orderProgressInfo: OrderKind3) : ScreenAction

        data class OpenSearch(val searchType: SearchTarget, val fromScreen: AppScreen) : ScreenAction

        data class OpenCallSupport(val phoneNumber: String) : ScreenAction

        // trigger may be null, so handlers must cope with a conversation opened without a topic.
        data class OpenSupportConversation(val trigger: SupportTopic?) : ScreenAction

        data class OpenPaymentFailed(val orderId: String) : ScreenAction

        data class OpenC3Action(val action: NavigationAction.Action) : ScreenAction

        data class OpenBlock(val id: String) : ScreenAction
    }

    /**
     * screenName is nullable on both variants, so code reading it from any ScreenArgs must handle
     * null.
     */
    sealed interface ScreenArgs : Parcelable {
        val screenName: String?

        @Parcelize
        data class Category(val categoryId: String, override val screenName: String?) : ScreenArgs

        @Parcelize
        data class AnyScreen(val url: String, override val screenName: String?) : ScreenArgs
    }

    /**
     * By implementing the Banners, Collections and Stories dependency interfaces, one component
     * can be passed as the dependencies of all three embedded features.
     */
    abstract class Component :
        BaseFeatureComponent(),
        BannersFeature.Dependencies,
        CollectionsFeature.Dependencies,
        StoriesFeature.Dependencies {

        abstract fun catalogViewModel(): CatalogViewModel

        abstract fun inject(fragment: VersatileFragment)

        /**
         * create takes the same ScreenArgs the fragment was built from, so the component and the
         * fragment describe the same screen.
         */
        interface Factory {
            fun create(args: ScreenArgs, dependencies: ScreenFactory.Dependencies): Component
        }
    }

    // Everything the screen takes from its host
    interface Dependencies : CommonDependencies {
        /**
         * Every member here is abstract, so any host passed to Factory.create must supply all of
         * them as well as the CommonDependencies members.
         */
        fun keyStore(): KeyStore2

        fun contextProvider(): ContextProvider

        fun appStateProvider(): AppStateProvider

        fun favoritesRepository(): FavoritesRepository

        fun pendingRequestRegistry(): PendingRequestRegistry

        fun productRepository(): ProductRepository

        fun vibrationService(): VibrationService

        fun cartModificationInteractorFactory(): CartModificationInteractorFactory

        fun streamProvider(): StreamProvider

        fun merchantApi(): MerchantApi

        fun catalogRevampInteractor(): CatalogRevampInteractor

        fun loader(): Loader

        fun sarStringHandler(): SarStringHandler

        fun contentCache(): ContentCache

        fun loyaltyLevelToButtonTierConverter(): LoyaltyLevelToButtonTierConverter

        fun dataSource(): DataSource

        fun announcementsShowLimitsInteractor(): AnnouncementsShowLimitsInteractor

        fun promocodeCountdownInteractor(): PromocodeCountdownInteractor

        fun paymentIconProvider(): PaymentIconProvider

        fun merchantDisplayTypeInteractor(): MerchantDisplayTypeInteractor

        fun deliveryLocationMonitor(): DeliveryLocationMonitor
    }

    class ScreenModule {
        /**
         * Each call builds a new PagedListController around the given adapter and interactor, so
         * sharing one instance is up to the caller.
         */
        fun pagedListController(
            categoryPagingAdapter: CategoryPagingAdapter,
            catalogRevampInteractor: CatalogRevampInteractor
        ): PagedListController = PagedListController(categoryPagingAdapter, catalogRevampInteractor)

        /**
         * Returns the same callback object, only viewed through the PagingItemsAdapter.Callback
         * type.
         */
        fun pagingItemsCallback(callback: CategoryPagingCallback): PagingItemsAdapter.Callback = callback

        /**
         * Always reports CATEGORY_SCREEN, even when the screen was opened with AnyScreen args.
         */
        fun fromScreen(): AppScreen = AppScreen.CATEGORY_SCREEN

        /**
         * Binds the Glide-based animation wherever a PelsaRaAnimation is requested.
         */
        fun pelsaRaAnimation(animationHelper: GlideFlyAnimation): PelsaRaAnimation = animationHelper
    }
}
