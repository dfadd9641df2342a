/*
 * Groups the types that wire the digital product details screen: serializable arguments, a
 * component interface for its dependencies, an abstract activity-based view with a factory, a
 * module of provider methods, and the navigation actions the screen can emit. createFragment turns
 * Args into the screen's fragment by delegating to DigitalProductDetailsFragment. The module's
 * share-data use case reads from a ProductState and a SettingsHolder on each call, so callers get
 * whatever those holders store at that moment.
 */
package app.digitalproduct.di

import androidx.fragment.app.Fragment
import app.analytics7.ProductState
import app.analytics7.SettingsHolder
import app.autosave.SupportTopic
import app.chatshare.ShareDialogFactory
import app.component.PaymentMethodsContract
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.coreentity.entity.locale.Language
import app.inject.component2.PayNowSubscriptionFeature
import app.keystore.KeyStore2
import app.merchant4.MerchantRepository
import app.options.OptionsProvider
import app.order5.OrderKind3
import app.orders.events.DigitalProductDetailsFragment
import app.orders.events.DigitalProductEventForwarder
import app.orders.listener.SettingsDialogView
import app.paynow4.ComponentDependencies
import app.presenter.creator.NavigationSourceStateHolder
import app.route.AppScreen
import app.sheet.SheetModule
import app.usecase.UseCase
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.product.digitalproductdetails.presentation.DigitalProductDetailsPresenter
import java.io.Serializable
import com.ixbevex.paynow.PayNowFeature

object DigitalProductDetailsNavigation {
    /**
     * productId is required while orderId and language may be null. The class is Serializable, so
     * all three fields must stay serializable types.
     */
    data class Args(
        val productId: String,
        val orderId: String?,
        val language: Language?,
    ) : Serializable

    interface DigitalProductDetailsComponent : DigitalProductDetailsDeps {
        fun getProductRepository(): DeliveryLocationsInteractor

        fun getDependencyD0(): MerchantRepository

        fun getNavigationSourceCache(): KeyStore2
    }

    /**
     * Abstract base for the screen's host. It joins the dependency contracts of the pay-now,
     * payment-methods, subscription, share-dialog and sheet features, so one object can act as the
     * parent component for each of them.
     */
    abstract class DigitalProductDetailsView : BaseComponentActivity(),
        ComponentDependencies,
        ShareDialogFactory.ShareDialogComponent,
        PayNowFeature,
        PaymentMethodsContract.Component,
        PayNowSubscriptionFeature.ParentComponent,
        SheetModule.SheetDependencies {
        abstract val presenter: DigitalProductDetailsPresenter

        abstract fun bindScreen(screen: DigitalProductDetailsFragment)

        /**
         * Builds a view from the screen arguments and the dependency component.
         */
        interface Factory {
            fun create(
                args: Args,
                component: DigitalProductDetailsComponent
            ): DigitalProductDetailsView
        }
    }

    class DigitalProductDetailsModule {
        fun provideDefaultOptions(): OptionsProvider {
            return OptionsProvider()
        }

        fun provideProductShareStore(): ProductState {
            return ProductState()
        }

        fun provideNavigationSource(
            navigationSourceCache: KeyStore2,
            appScreen: AppScreen
        ): NavigationSourceStateHolder {
            return NavigationSourceStateHolder(navigationSourceCache, appScreen)
        }

        fun provideMobileSettingsStore(): SettingsHolder {
            return SettingsHolder()
        }

        /**
         * Returns a UseCase backed by the two holders themselves rather than by values copied when
         * this method runs.
         */
        fun provideProductShareData(
            productShareDataStore: ProductState,
            mobileSettingsShareDataStore: SettingsHolder
        ): UseCase {
            return object : UseCase {
                override fun getItem(): UseCase.Item? {
                    // Yields null when no product is stored. Otherwise query, quantity and details
                    // are read from the same holder at this moment and packed with the product, so
                    // each getItem call reflects the holder's current state.
                    val itemData = productShareDataStore.getProduct()?.let { product ->
                        UseCase.Item.Data(
                            product,
                            productShareDataStore.getQuery(),
                            productShareDataStore.getQuantity(),
                            productShareDataStore.getDetails(),
                        )
                    }
                    return itemData
                }

                override fun getMobileSettings(): MobileSettings {
                    return mobileSettingsShareDataStore.getSettings()
                }
            }
        }

        /**
         * Passes the forwarder through unchanged, typed as the settings dialog listener it
         * implements.
         */
        fun provideActionHandler(actionHandlerCallback: DigitalProductEventForwarder): SettingsDialogView.SettingsDialogListener {
            return actionHandlerCallback
        }

        /**
         * Tags this screen as DIGITAL_PRODUCT_DETAILS, a value that provideNavigationSource can
         * receive alongside the navigation source cache.
         */
        fun provideAppScreen(): AppScreen = AppScreen.DIGITAL_PRODUCT_DETAILS
    }

    /**
     * Navigation requests the details screen can emit. Each subclass carries only the data its
     * target needs, and Close carries none.
     */
    sealed class Action : ProductListView {
        class OpenProduct(
            val product: Product
        ) : Action()

        class Close : Action()

        class CallPhone(
            val phoneNumber: String,
        ) : Action()

        class OpenMerchant(
            val merchant: Merchant,
        ) : Action()

        class OpenOrderProgress(
            val orderProgressInfo: OrderKind3,
        ) : Action()

        class OpenOrder(
            val orderId: String,
        ) : Action()

        class SelectOption(
            val topic: SupportTopic?,
        ) : Action()

        /**
         * selectedPosition accompanies mediaItems to mark the chosen entry. The list is typed
         * List<*>, so its element type is not fixed here.
         */
        class ShowMedia(
            val mediaItems: List<*>,
            val selectedPosition: Int,
        ) : Action()
    }

    fun createFragment(args: Args): Fragment {
        return DigitalProductDetailsFragment.createFragment(args)
    }
}
