/*
 * Gathers what opening a block screen needs. Args go into createFragment, or into
 * BaseBlockFragment.Factory.create together with NavigationDependencies, which returns a screen
 * object. That object exposes a CatalogViewModel and binds state into a BlockBottomSheetFragment.
 * A Dagger module supplies the screen constant and the animation binding. BlockAction lists the
 * requests a block screen can emit, and each of them is also a ProductListView.
 */
package app.di8

import androidx.fragment.app.Fragment
import app.action3.BlockData
import app.checkout.mvp.DataSource
import app.callbacks4.ServiceProvider
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartSource
import app.catalog.viewmodel.BlockBottomSheetFragment
import app.catalog.viewmodel.CatalogViewModel
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.customizable.NavigationAction
import app.keystore.KeyStore2
import com.ixbevex.core.model.data.locale.LocaleManager
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.loyalty.mapping.SarStringHandler
import app.merchant.MerchantDisplayTypeInteractor
import app.pelsara.GlideFlyAnimation
import app.pelsara.PelsaRaAnimation
import app.productoptions2.ProductOptionsData
import app.promo.AnnouncementsShowLimitsInteractor
import app.promo.PromocodeCountdownInteractor
import app.repository3.FavoritesRepository
import app.route.AppScreen
import app.search3.ContentCache
import app.ui.ContextProvider
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import vibration.VibrationService
import area.service.StreamProvider
import dagger.Module
import dagger.Provides
import java.io.Serializable

object Navigation {
    /**
     * Hands creation to the factory held by BlockBottomSheetFragment and passes args through
     * unchanged.
     */
    fun createFragment(args: Args): Fragment = BlockBottomSheetFragment.factory.get(args)

    /**
     * Any graph that installs this module gets AppScreen.BLOCK_SCREEN wherever AppScreen is
     * injected. Requests for PelsaRaAnimation are served by the GlideFlyAnimation instance that
     * Dagger injects.
     */
    @Module
    class NavigationModule {
        @Provides
        fun getBlockScreenSource(): AppScreen = AppScreen.BLOCK_SCREEN

        @Provides
        fun provideAnimationHelper(animationHelper: GlideFlyAnimation): PelsaRaAnimation =
            animationHelper
    }

    /**
     * Implements Serializable. Only id is required, and title defaults to null.
     */
    data class Args(val id: String, val title: String? = null) : Serializable

    /**
     * This is a plain interface, not sealed, so a when over BlockAction needs an else branch, and
     * new subtypes can be added anywhere.
     */
    interface BlockAction : ProductListView {
        /**
         * This is an ordinary class with no equals override, so two separate instances never
         * compare equal.
         */
        class DismissBlockAction : BlockAction
        data class ReplaceBlock(val data: BlockData) : BlockAction
        data class OpenBlock(val id: String, val title: String?) : BlockAction
        data class OpenAction(val action: NavigationAction.Action) : BlockAction {
            /**
             * Replaces the generated toString and prints the label OpenC3Action instead of the
             * class name. Keep this in mind when searching logs.
             */
            override fun toString(): String = "OpenC3Action(action=$action)"
        }
        data class ScrollToBlock(val blockId: String) : BlockAction

        /**
         * Carries the product options together with the CartSource value that travels with them.
         */
        data class OpenProductOptionsDialog(
            val productOptionsData: ProductOptionsData,
            val productAddedToCartSource: CartSource,
        ) : BlockAction
    }

    /**
     * Gives a block screen factory one instance of each listed type. Read the return types, not
     * the getter names, to see what is actually provided.
     */
    interface NavigationDependencies {
        fun getLoyaltyDatabase(): LoyaltyLevelToButtonTierConverter
        fun getDateFormatter(): DateFormatter
        fun getFavouritesFlow(): ErrorHandler
        fun getCartRepository(): CartModificationInteractorFactory
        fun getProductAvailabilitySource(): AnnouncementsShowLimitsInteractor
        fun getCartStore(): ContextProvider
        fun getServiceProvider(): ServiceProvider
        fun getHttpClient2(): KeyStore2
        fun getImageLoadLocation(): MerchantDisplayTypeInteractor
        fun getSubscriptionStore(): FavoritesRepository
        fun getPromoFeature(): DataSource
        fun getContentCache(): ContentCache
        fun getStringResolver(): StringResolver
        fun getLocationFeature(): FeatureCoordinator<FeatureAction>
        fun getTokenStore(): LocaleManager
        fun getMapFeature(): StreamProvider
        fun getOffersFeature(): PromocodeCountdownInteractor
        fun getTestMode(): VibrationService
        fun getCameraFeature(): SarStringHandler
    }

    /**
     * Extends ViewModel. Subclasses must provide the CatalogViewModel and fill in a
     * BlockBottomSheetFragment through bindState.
     */
    abstract class BaseBlockFragment : ViewModel() {
        abstract fun getViewModel(): CatalogViewModel
        abstract fun bindState(fragment: BlockBottomSheetFragment)

        /**
         * Builds a screen object from the arguments and the full dependency set above.
         */
        interface Factory {
            fun create(args: Args, dependencies: NavigationDependencies): BaseBlockFragment
        }
    }
}
