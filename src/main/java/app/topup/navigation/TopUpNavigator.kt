/*
 * Defines the navigation pieces of a top-up checkout screen: the screen states, a parcelable
 * argument holder carrying a top-up id, an abstract fragment base with its factory, the services a
 * host must supply, and a module that builds a message factory. newFragment passes TopUpArgs to
 * TopUpCheckoutFragment.newInstance. The args cross a Parcel as one string and are rebuilt through
 * CREATOR.
 */
package app.topup.navigation

import app.device.BaseComponent

import core.CoreRepository
import core.FavouritesRepository
import core.SettingsRepository

import args.ScreenArgs

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.ixbevex.wallet.presentation.topup.checkout.TopUpCheckoutPresenter

import java.math.BigDecimal

import payment.PaymentDetails

import wallet.WalletService

import app.chat.state.ValueStream
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.offline.OfflineSyncSession
import app.data.cache.CacheStore
import app.resources.ResourceIds
import app.wallet.service.WalletTopUpService
import app.api2.Mutator
import app.crashreporting.Logger
import data.provider.InfoMessageFactory
import data.provider.InfoMessageFactoryProvider
import interactor.SessionRevampInteractor

object TopUpNavigator {

    /**
     * Every state is a plain class, not a data class, so two instances with equal fields still
     * compare unequal; Initial and Dismissed carry no data.
     */
    interface TopUpScreen : ProductListView {
        class Initial : TopUpScreen
        class Pending(val topUpRequestId: String) : TopUpScreen
        class Failed(val topUpRequestId: String) : TopUpScreen
        class PayLaterBanners(val payLaterBannerTypes: Set<*>) : TopUpScreen
        class Dismissed : TopUpScreen
        /**
         * The total is always present, but details may be null.
         */
        class AmountConfirmation(val totalAmount: BigDecimal, val details: PaymentDetails?) : TopUpScreen
    }

    fun newFragment(args: TopUpArgs): Fragment =
        TopUpCheckoutFragment.newInstance(args)

    class TopUpArgs(val topUpId: String) : ScreenArgs {
        // Only topUpId is written, and createFromParcel reads it back in the same position, so any
        // added field needs a matching write and read in the same order.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(topUpId)
        }

        // Zero means the parcel holds no special objects such as file descriptors.
        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<TopUpArgs> = object : Parcelable.Creator<TopUpArgs> {
                override fun createFromParcel(parcel: Parcel) =
                    TopUpArgs(parcel.readString()!!)

                override fun newArray(size: Int) =
                    arrayOfNulls<TopUpArgs?>(size)
            }
        }
    }

    abstract class TopUpCheckoutBaseFragment : BaseComponent() {
        abstract val presenter: TopUpCheckoutPresenter
        abstract fun setState(state: TopUpCheckoutFragment)

        interface Factory {
            fun create(
                topUpArgs: TopUpArgs,
                topUpDependencies: TopUpDependencies
            ): TopUpCheckoutBaseFragment
        }
    }

    // Dependencies supplied to the top-up checkout component by its host.
    interface TopUpDependencies {
        val paymentFlow: CacheStore
        val paymentFactory: InfoMessageFactoryProvider
        val topUpFlow: ValueStream
        val favouritesFlow: FavouritesRepository
        val navigator11: FeatureCoordinator<FeatureAction>
        val coreRepository: CoreRepository
        val settings2: SettingsRepository
        val storage: OfflineSyncSession
        val walletService: WalletService
        val payments: Logger
        val walletTopUpService: WalletTopUpService
        val resources2: SessionRevampInteractor
        val featureFlags: Mutator
    }

    class TopUpModule {
        /**
         * Passes the checkout resource id to the given provider and returns whatever that provider
         * creates.
         */
        fun createCheckoutComponent(factory: InfoMessageFactoryProvider): InfoMessageFactory =
            factory.create(ResourceIds.TOP_UP_CHECKOUT)
    }
}
