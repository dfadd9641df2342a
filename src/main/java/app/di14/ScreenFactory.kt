/*
 * Defines the product feature's actions, its serializable screen arguments, a base host class and
 * a small provider module. Callers build a ScreenArgs value and pass it to createScreen, which
 * hands it to ProductFeatureFragment.factory and returns the Fragment it builds.
 */
package app.di14

import androidx.fragment.app.Fragment
import app.analytics.DataBox
import app.analytics.DataHolder
import app.analytics7.AnalyticsProductTracker
import app.analytics7.MessageSink
import app.autosave.SupportTopic
import app.checkout.contract.ProductScreens
import app.component9.ComponentModule
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.chatshare.ShareFragmentFactory
import app.digitalproduct.di.DigitalProductDetailsNavigation
import com.ixbevex.coreentity.entity.locale.Language
import app.inject4.ProductDetailsModule
import app.order5.OrderKind3
import addresspicker.ChangeLocationFragments
import com.ixbevex.coreentity.entity.catalog.Merchant
import java.io.Serializable

object ScreenFactory {
    /**
     * ProductAction is sealed, so a `when` over it can list every subclass and be exhaustive.
     */
    sealed class ProductAction : ProductListView {
        class DialPhone(val phoneNumber: String) : ProductAction()
        class OpenUrl(val url: String) : ProductAction()
        class ShowItem(val item: SupportTopic?) : ProductAction()
        class OpenOrderTask(val orderId: String, val taskId: String) : ProductAction()
        class OpenPayment(val orderId: String, val taskId: String, val paymentRequestId: String) : ProductAction()
        class ShowOrder(val orderId: String) : ProductAction()
        class ShowOrderProgress(val orderProgressInfo: OrderKind3) : ProductAction()
        class ShowMerchant(val merchant: Merchant) : ProductAction()
        class OpenProduct(val productId: String, val merchantId: String) : ProductAction()
        class AddToCart(val productId: String, val options: Set<String>, val recommended: Boolean) : ProductAction()
        /**
         * Close and the four classes below have no fields and are neither objects nor data
         * classes. Two instances are never equal, so match them by type with `is`, not with `==`.
         */
        class Close : ProductAction()
        class Cancel : ProductAction()
        class Success : ProductAction()
        class Retry : ProductAction()
        class Refresh : ProductAction()
    }

    /**
     * ScreenArgs is Serializable, so a property whose type cannot be serialized makes
     * serialization fail at runtime with NotSerializableException.
     */
    sealed class ScreenArgs : Serializable {
        data class DigitalProductDetails(
            val productId: String,
            val orderId: String?,
            val language: Language? = null
        ) : ScreenArgs()

        /**
         * Only productId and orderId are required. For example, ProductDetails("p1", null) gets
         * count 1, isRecommended false, and null options, note and language. A null options value
         * is a different key from an empty set under data-class equality.
         */
        data class ProductDetails(
            val productId: String,
            val orderId: String?,
            val count: Int = 1,
            val isRecommended: Boolean = false,
            val options: Set<String>? = null,
            val note: String? = null,
            val language: Language? = null
        ) : ScreenArgs()
    }

    interface ProductView : AppComponent
    /**
     * A concrete subclass must implement handleAction plus any abstract members of the six
     * interfaces listed here.
     */
    abstract class BaseProductFragment : BaseComponentActivity(),
        ChangeLocationFragments.ChangeLocationScope,
        ShareFragmentFactory.ChatListener,
        ProductDetailsModule.ProductDetailsDependencies,
        ComponentModule.Dependencies,
        DigitalProductDetailsNavigation.DigitalProductDetailsComponent, ProductScreens.ProductKey {
        interface Factory {
            fun create(component: ProductView): BaseProductFragment
        }

        abstract fun handleAction(fragment: ProductFeatureFragment)
    }

    class ProductInfoModule {
        /**
         * Each call builds a new AnalyticsProductTracker, so separate calls never share a tracker.
         */
        fun provideSheetState(): MessageSink = AnalyticsProductTracker()

        /**
         * The bound reference captures this DataBox instance itself.
         */
        fun provideProductInfoData(
            productInfoDialogDataCache: DataBox
        ): DataHolder {
            // Reads the cached dialog data each time it is requested
            return DataHolder(productInfoDialogDataCache::data)
        }
    }

    /**
     * The args are passed through unchecked, and the factory chooses the screen.
     */
    fun createScreen(args: ScreenArgs): Fragment {
        return ProductFeatureFragment.factory.create(args)
    }
}
