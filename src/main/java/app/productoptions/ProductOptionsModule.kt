/*
 * Wiring for a product options dialog: an abstract ViewModel base that binds state into
 * ProductOptionsDialogFragment and builds its presenter, a factory interface that creates that
 * base from a ProductOptionsDependencies bundle, two fragment builders, a sealed result type and a
 * small provider class. The fragment builders differ only in the flag and payload they pass to
 * ProductOptionsDialogFragment.newInstance, and the factory is the only shown way the base
 * receives its dependencies.
 */
package app.productoptions

import analytics.products.PaymentCallbacks
import analytics.products.ProductOptionsAnalytics
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.analytics.DataBox
import app.analytics.DataHolder
import app.cart2.CartModificationInteractorFactory
import app.component9.ComponentModule
import app.core.args.KeyboardStatusRelay
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.inject.members.ProductOptionsDialogFragment
import com.ixbevex.core.model.data.locale.LocaleManager
import app.merchant4.MerchantRepository
import app.offline.OfflineSyncSession
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import vibration.VibrationService
import com.ixbevex.productoptions.presentation.dialog.ProductOptionsDialogPresenter

object ProductOptionsModule {

	/**
	 * As a ViewModel that also implements ComponentModule.Dependencies, one object both holds
	 * dialog state and serves as that component's dependency source.
	 */
	abstract class ProductOptionsDialogBase : ViewModel(), ComponentModule.Dependencies {
		abstract fun bindState(dialog: ProductOptionsDialogFragment)
		abstract fun createPresenter(): ProductOptionsDialogPresenter

		interface ProductOptionsDialogFactory {
			fun create(dependencies: ProductOptionsDependencies): ProductOptionsDialogBase
		}
	}

	interface ProductOptionsDependencies {
		val productOptionsComponent: ProductOptionsDataHolder
		val pfProvider: KeyboardStatusRelay
		val analyticsTracker: VibrationService
		val resourceProvider2: CartModificationInteractorFactory
		val favouritesFlow: ErrorHandler
		val dateFormatter: DateFormatter
		val analytics: OfflineSyncSession
		val currencyFormatter4: MerchantRepository
		val repository: LocaleManager
		val presenterFactory: FeatureCoordinator<FeatureAction>
	}

	/**
	 * Passes false with no payload, so the dialog opens without a product.
	 */
	fun createEmptyFragment(): Fragment {
		return ProductOptionsDialogFragment.newInstance(false, null)
	}

	/**
	 * Always passes true; with the default null payload this differs from createEmptyFragment only
	 * in that flag.
	 */
	fun createFragment(productIdAndItemId: Parcelable? = null): Fragment {
		return ProductOptionsDialogFragment.newInstance(true, productIdAndItemId)
	}

	/**
	 * Sealed, so code matching on results can be exhaustive; SelectionResult is its only subtype.
	 */
	sealed class ProductOptionsResult: ProductListView{
		class SelectionResult(
			val isAddToCart: Boolean,
			val productId: String,
			val payload: Parcelable?,
			val subscription: Boolean
		) : ProductOptionsResult()
	}

	class ProductInfoDialogModule {
		/**
		 * Gives DataHolder a bound reference to the data member of the DataBox rather than its
		 * current value.
		 */
		fun provideProductInfoComponent(
			productInfoDialogDataCache: DataBox
		): DataHolder = DataHolder(productInfoDialogDataCache::data)

		/**
		 * Returns a new ProductOptionsAnalytics on each call, typed as PaymentCallbacks.
		 */
		fun provideProductInfoPresenter(): PaymentCallbacks = ProductOptionsAnalytics()
	}
}
