/*
 * Holds the contracts of the merchant banner screen. A caller passes parcelable Args to
 * createFragment to get the fragment. A BannerComponent supplies dependencies on top of AppGraph,
 * and the Factory turns Args plus that component into a BaseBannerFragment. Navigation requests
 * are modelled as a sealed Destination type, and TorvaTixModule supplies the screen source, a
 * BlockLoader and interface-typed bindings.
 */
package app.banner2

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.async.Loader
import app.checkout.mvp.DataSource
import app.autosave.SupportTopic
import app.c3.C3Feature
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartSource
import app.catalog.markers.BlockLoader
import app.component.PaymentMethodsContract
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.dalnevo.preview.InteractionHolder
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import app.keystore.KeyStore2
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.loyalty.mapping.SarStringHandler
import app.merchant4.MerchantApi
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView
import app.pelsara.GlideFlyAnimation
import app.pelsara.PelsaRaAnimation
import app.productoptions2.ProductOptionsData
import app.repository3.FavoritesRepository
import app.route.AppScreen
import app.search3.ContentCache
import app.sheet.SheetModule
import app.ui.ContextProvider
import app.ui.PaymentMethodUi
import app.delivery4.DeliveryLocationMonitor
import area.service.StreamProvider
import merchant.banner.TorvaTixFragment
import merchant.banner.TorvaTixViewModel
import merchant.bannerlist.MerchantBannerCallback
import merchant.bannerlist.MerchantBannerRequest
import app.promo.AnnouncementsShowLimitsInteractor
import app.promo.PromocodeCountdownInteractor
import app.merchantdisplay.MerchantDisplayTypeInteractor
import com.ixbevex.toyou.android.AppStateProvider
import vibration.VibrationService

object TorvaTixRouter {

	fun createFragment(
		args: Args
	): Fragment {
		return TorvaTixFragment.newInstance(args)
	}

	/**
	 * Each getter exposes one dependency of the type it returns; wire by return type, since the
	 * getter names do not follow those types.
	 */
	interface BannerComponent : AppGraph {
		fun getResourceProvider2(): CartModificationInteractorFactory
		fun getAccountFeature(): ContentCache
		fun getMapFeature(): StreamProvider
		fun getVibrator(): Loader
		fun getAnalyticsTracker(): VibrationService
		fun getBasketFeature(): AnnouncementsShowLimitsInteractor
		fun getOffersFeature(): PromocodeCountdownInteractor
		fun getPromoFeature(): DataSource
		fun getSettingsFeature(): LoyaltyLevelToButtonTierConverter
		fun getCatalogFeature(): ContextProvider
		fun getHelpFeature(): MerchantDisplayTypeInteractor
		fun getWorkManager(): MerchantApi
		fun getHttpClient2(): KeyStore2
		fun getPaymentMethodUi(): PaymentMethodUi
		fun getStorageProvider(): DeliveryLocationMonitor
		fun getSubscriptionStore(): FavoritesRepository
		fun getAnalytics5(): InteractionHolder
		fun getSettingsStore(): SarStringHandler
		fun getPermissionChecker(): AppStateProvider
	}

	abstract class BaseBannerFragment : BaseComponentActivity(),
		PaymentMethodsContract.Component,
		PayNowSubscriptionFeature.ParentComponent,
		SheetModule.SheetDependencies {

		/**
		 * A fun interface, so a lambda taking Args and a BannerComponent can serve as the factory.
		 */
		fun interface Factory {
			fun create(args: Args, component: BannerComponent): BaseBannerFragment
		}

		abstract fun bindPresenter(fragment: TorvaTixFragment)

		abstract fun getViewModelInternal(): TorvaTixViewModel

	}

	/**
	 * Carries the merchant and block ids through a Parcel, so they can travel as Android fragment
	 * or activity arguments.
	 */
	data class Args(val merchantId: String, val blockId: String) : Parcelable {

		/**
		 * Reads in the order writeToParcel writes. For example, writing ("m1", "b7") reads back
		 * merchantId "m1" and blockId "b7". Swapping either side swaps the ids, and a null string
		 * throws NullPointerException.
		 */
		constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(merchantId)
			parcel.writeString(blockId)
		}

		/**
		 * Zero means the parcel carries no special objects such as file descriptors.
		 */
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Naming the companion CREATOR gives Args the static CREATOR field that Android's
		 * Parcelable machinery looks up.
		 */
		companion object CREATOR : Parcelable.Creator<Args> {
			override fun createFromParcel(parcel: Parcel): Args {
				return Args(parcel)
			}

			/**
			 * The array starts filled with nulls; the framework fills the slots.
			 */
			override fun newArray(size: Int): Array<Args?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Sealed, so a when over Destination must handle every case listed here to be exhaustive
	 * without an else branch.
	 */
	sealed interface Destination : ProductListView {
		data class OpenBlock(val id: String) : Destination
		data class OpenOrder(val orderProgressInfo: OrderKind3) : Destination
		data class OpenProductOptionsDialog(
			val productOptionsData: ProductOptionsData,
			val productAddedToCartSource: CartSource
		) : Destination

		data class OpenPaymentFailed(val orderId: String) : Destination
		data class OpenSupportConversation(val trigger: SupportTopic?) : Destination
		data class OpenCallSupport(val phoneNumber: String) : Destination
		/**
		 * Inside Destination this name hides kotlin.Nothing. Unlike the data classes, Nothing and
		 * Idle compare by identity, so two separate instances are never equal.
		 */
		class Nothing : Destination
		class Idle : Destination
		data class OpenC3Action(val action: C3Feature.Action) : Destination
	}

	/**
	 * Supplies values and bindings for the banner screen; each provider returns its argument or a
	 * new object and holds no state.
	 */
	class TorvaTixModule {

		fun provideSource(): AppScreen {
			return AppScreen.MERCHANT_BANNER
		}

		fun createPresenter(
			torvaTixPagingAdapter: MerchantBannerRequest, catalogRevampInteractor: MerchantApi
		): BlockLoader {
			return BlockLoader(torvaTixPagingAdapter, catalogRevampInteractor)
		}

		/**
		 * Returns the same callback, exposed under the listener interface type.
		 */
		fun provideListener(callback: MerchantBannerCallback): SettingsDialogView.Listener {
			return callback
		}

		fun provideAnimationHelper(
			animationHelper: GlideFlyAnimation
		): PelsaRaAnimation {
			return animationHelper
		}
	}
}
