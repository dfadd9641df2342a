/*
 * Declares the main screen feature: the screen keys it knows, the arguments for opening one
 * screen, the actions it emits, and its Dagger graph. A caller builds Args and passes them to
 * createMainFlowFragment, which hands them straight to MainScreenFragment.create. The Dagger
 * Component takes an outside Dependencies object through its Factory. It combines that object with
 * the coordinator and navigation modules, then exposes the presenter and an inject method for the
 * fragment. Because the component also implements the Dependencies interfaces of several child
 * features, the same instance can be handed to each of them as its dependency source.
 */
package com.ixbevex.toyou.android.ui.screens.main

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.ixbevex.analytics.events.SubscriptionSource
import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.analytics.events.TopUpSource
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.catalog.TaldeMexFlowFeature
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.faq.FaqSource
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.more.ChooseCityFeature
import com.ixbevex.more.MoreFeature
import com.ixbevex.orders.OrdersFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.toyou.android.app.ui.catalog.main.TaldeMexFeature
import com.ixbevex.toyou.android.app.ui.chat.conversations.MessagesTabFeature
import com.ixbevex.wallet.WalletFeature

import dagger.Provides

import java.io.Serializable

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

object MainScreenFeature {

    /**
     * Screen keys kept as plain strings in a List, so a contains check is linear and matches
     * exact, case-sensitive spelling only.
     */
    val supportedScreensList = listOf(
        "payment_view_screen",
        "order_details_screen",
        "order_progress_screen",
        "orders_screen",
        "main",
        "messages_screen",
        "more_screen",
        "catalog_subcategory",
        "catalog_merchants",
        "catalog_category_screen",
        "user_city_list_screen",
        "wallet_screen"
    )

    /**
     * Every variant carries a screenName. The two payload variants add a single object, chosen by
     * whether the data implements Parcelable or Serializable.
     */
    interface Args {
        val screenName: String

        data class SpecificScreen(override val screenName: String) : Args

        data class SpecificScreenWithParcelable(
            override val screenName: String,
            val dataObject: Parcelable
        ) : Args

        data class SpecificScreenWithSerializable(
            override val screenName: String,
            val dataObject: Serializable
        ) : Args

    }

    /**
     * Subclasses are ordinary classes, not data classes, so two instances with equal fields are
     * still unequal. Because the class is sealed, a when over Action can be exhaustive without an
     * else branch.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()
        /**
         * requestCode is kept as a String. deliveryLocation may be null but is limited to the
         * Defined subtype.
         */
        class OpenLocationSelector(
            val requestCode: String,
            val deliveryLocation: DeliveryLocation.Defined?
        ) : Action()

        class OpenSearch(val searchSourceScreen: CatalogFeature.SearchSourceScreen) : Action()
        class OpenCart : Action()
        class ShareMerchant(val merchant: Merchant) : Action()
        /**
         * Carries the chosen options, quantity and note along with the product, so the shared product
         * reflects the user's selection.
         */
        class ShareProduct(
            val product: Product,
            val options: Set<CartItemOptionValue>,
            val quantity: Int,
            val note: String
        ) : Action()

        /**
         * itemPosition is an index into mediaItems, and nothing here checks that it is within
         * range.
         */
        class OpenMedia(val mediaItems: List<MediaItem>, val itemPosition: Int) : Action()
        class OpenAppUpdate(val url: String) : Action()
        class OpenLogin() : Action()
        class OpenConversation(val conversationId: String) : Action()
        class OpenCreateConversation : Action()
        class OpenChangeEmail() : Action()
        class OpenChangePhone() : Action()
        class AddNewAddress() : Action()
        class OpenAddress(val deliveryAddress: DeliveryLocation.Defined) : Action()
        /**
         * trigger defaults to null, so the action can be built with no arguments.
         */
        class OpenSupportConversation(
            val trigger: SupportConversationTrigger? = null
        ) : Action()

        class OpenFAQ(val source: FaqSource) : Action()
        class WalletOpenOrderDetails(val orderId: String) : Action()
        class ApplyChangedLanguage : Action()
        class CompleteLogout() : Action()
        class OpenTaxiOrder(val order: Order) : Action()

        class OpenDelivery() : Action()

        class OpenProduct(val product: Product) : Action()

        class OpenPaymentFailed(val orderId: String) : Action()
        class MakeCall(val phoneNumber: String) : Action()

        class OpenTaxiScreen() : Action()
        class OpenCourierScreen() : Action()
        class OpenDeliveryScreen() : Action()
        class SelectDeliveryAddress(val requestCode: String) : Action()

        /**
         * categoryId may be null, while source is always required.
         */
        class WalletTopUp(val categoryId: String?, val source: TopUpSource) : Action()
        /**
         * Only source is required. The two ids default to null, so a caller can pass either one,
         * both or neither.
         */
        class WalletSubscriptions(
            val source: SubscriptionSource,
            val subscriptionId: String? = null,
            val merchantId: String? = null
        ) : Action()

        class WalletTransactions() : Action()

        class OpenTabbyScreen(val source: TabbySource) : Action()

    }

    /**
     * Adds no logic of its own; every Args variant goes unchanged to the fragment's factory.
     */
    fun createMainFlowFragment(
        args: Args
    ): Fragment {
        return MainScreenFragment.create(args)
    }

    /**
     * Redeclares featureTogglesManager as an override, so this interface is what the Component
     * lists as its dependency.
     */
    interface Dependencies : MainScreenFeatureDependencies {
        override val featureTogglesManager: FeatureTogglesManager
    }

    @dagger.Module
    class NavigationModule {

        /**
         * Under FeatureRetainScope, one Router is created per component instance and then reused.
         * The as cast throws ClassCastException if the HostRouter instance is not a Router.
         */
        @Provides
        @FeatureRetainScope
        fun provideRouter(cicerone: Cicerone<HostRouter>): Router {
            return cicerone.router as Router
        }
    }

    @FeatureRetainScope
    @dagger.Component(
        modules = [
            MainScreenFeatureCoordinatorModule::class,
            NavigationModule::class
        ],
        dependencies = [Dependencies::class]
    )
    /**
     * Implementing the child features' Dependencies interfaces lets Dagger generate their members
     * from this graph, so each child feature can receive this component directly.
     */
    abstract class Component :
        HostComponent(),
        TaldeMexFlowFeature.Dependencies,
        MessagesTabFeature.Dependencies,
        MoreFeature.Dependencies,
        OrdersFeature.Dependencies,
        ChooseCityFeature.Dependencies,
        TaldeMexFeature.Dependencies,
        WalletFeature.Dependencies,
        PaymentMethodsTopUpFeature.Dependencies {

        abstract val presenter: MainScreenPresenter

        abstract fun inject(fragment: MainScreenFragment)

        /**
         * The Factory is the only way to build the component, and it requires a Dependencies
         * instance up front.
         */
        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }
}
