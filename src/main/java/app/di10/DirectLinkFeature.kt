/*
 * Bundles the pieces that assemble the direct-link screen. Dependencies lists the services a host
 * must expose on top of AppComponent, and Args carries the screen id. ScreenBase is the activity
 * contract, and its Factory builds a screen from those two. ServiceLocator supplies presenter,
 * callback, source and animation bindings. Action enumerates the navigation requests the screen
 * can emit. createFragment hands Args to DirectLinkFragment.newInstance.
 */
package app.di10

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.checkout.mvp.DataSource
import app.async.Loader
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartSource
import app.catalog.markers.BlockLoader
import app.catalog5.DirectLinkPageLoader
import app.catalog5.OrderEventForwarder
import coordinator.ProductListView
import app.customizable.NavigationAction
import app.dalnevo.preview.InteractionHolder
import app.delivery4.DeliveryLocationMonitor
import app.directlink.DirectLinkFragment
import app.directlink.DirectLinkViewModel
import vibration.VibrationService
import app.merchant4.MerchantApi
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogListener
import app.pelsara.GlideFlyAnimation
import app.pelsara.PelsaRaAnimation
import app.productoptions2.ProductOptionsData
import app.repository3.FavoritesRepository
import app.route.AppScreen
import app.search3.ContentCache
import app.sheet.SheetModule
import app.ui.ContextProvider
import app.ui.PaymentIconProvider
import app.component.PaymentMethodsContract
import app.inject.component2.PayNowSubscriptionFeature
import app.autosave.SupportTopic
import area.service.StreamProvider
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.loyalty.mapping.SarStringHandler
import app.core.viewmodel.BaseComponentActivity
import kotlinx.parcelize.Parcelize
import app.keystore.KeyStore2
import com.ixbevex.toyou.android.AppStateProvider
import com.ixbevex.toyou.android.di.AppComponent

object DirectLinkFeature {

    /**
     * Every member is a read-only val the host implementation must supply; inheriting AppComponent
     * means any implementer also carries all of that component's members.
     */
    interface Dependencies : AppComponent {
        val messageCatalogService: InteractionHolder
        val cicerone: PaymentIconProvider

        val configService: AppStateProvider
        val cartInteractor: KeyStore2
        val profileStore: VibrationService
        val cartProvider: CartModificationInteractorFactory
        val sessionManager: FavoritesRepository
        val authRepository: DataSource
        val catalogRevampInteractor: MerchantApi
        val preferences3: ContentCache

        val allowedProtocolProviderd: SarStringHandler

        val featureFlags: StreamProvider

        val localizer: LoyaltyLevelToButtonTierConverter
        val analyticsLogger: Loader
        val resourceProvider: AnnouncementsShowLimitsInteractor
        val stringProvider: PromocodeCountdownInteractor
        val moneyFormatter: ContextProvider
        val imageLoader: MerchantDisplayTypeInteractor
        val dialogManager: DeliveryLocationMonitor
    }

    @Parcelize
    data class Args(val screenId: String) : Parcelable

    /**
     * Concrete screens extend the activity base and implement three component contracts, so one
     * object serves as the dependency parent for the payment, subscription and sheet features.
     */
    abstract class ScreenBase :
        BaseComponentActivity(),
        PaymentMethodsContract.Component,
        PayNowSubscriptionFeature.ParentComponent,
        SheetModule.SheetDependencies {
        abstract val state: DirectLinkViewModel

        abstract fun bindFeature(feature: DirectLinkFragment)

        /**
         * Declared as a fun interface, so a lambda taking Args and Dependencies can be passed
         * wherever a Factory is expected.
         */
        fun interface Factory {
            fun create(args: Args, deps: Dependencies): ScreenBase
        }
    }

    class ServiceLocator {
        /**
         * Builds a new BlockLoader on every call from the two arguments; nothing is cached here.
         */
        fun createDirectLinkPresenter(
            directLinkPagingAdapter: DirectLinkPageLoader,
            catalogRevampInteractor: MerchantApi
        ): BlockLoader {
            return BlockLoader(directLinkPagingAdapter, catalogRevampInteractor)
        }

        /**
         * Returns the same instance it receives, only typed as SettingsDialogListener.
         */
        fun provideDirectLinkCallback(
            callback: OrderEventForwarder
        ): SettingsDialogListener = callback

        fun provideDirectLinkSource() = AppScreen.DIRECT_LINK

        /**
         * Returns its argument unchanged, exposed as PelsaRaAnimation.
         */
        fun provideAnimationHelper(
            animationHelper: GlideFlyAnimation
        ): PelsaRaAnimation = animationHelper
    }

    /**
     * Sealed, so a when over Action can be exhaustive without an else branch; every action is also
     * a ProductListView.
     */
    sealed interface Action : ProductListView {
        data class OpenBlock(val id: String) : Action

        /**
         * Dismiss and Finish are plain classes rather than data classes or objects, so two
         * separate instances never compare equal.
         */
        class Dismiss : Action

        class Finish : Action

        data class OpenOrder(val orderProgressInfo: OrderKind3) : Action

        /**
         * trigger may be null; handlers must accept an action with no SupportTopic.
         */
        data class OpenSupportConversation(val trigger: SupportTopic?) : Action

        data class OpenC3Action(val action: NavigationAction.Action) : Action

        data class OpenProductOptionsDialog(
            val productOptionsData: ProductOptionsData,
            val productAddedToCartSource: CartSource
        ) : Action

        data class OpenPaymentFailed(val orderId: String) : Action

        data class OpenCallSupport(val phoneNumber: String) : Action
    }

    fun createFragment(args: Args): Fragment {
        return DirectLinkFragment.newInstance(args)
    }
}
