/*
 * Builds the app's main fragment from one of three parcelable argument variants and declares what
 * that fragment's host needs. A caller picks an AppScreenArgs variant and passes it to
 * createFragment, which hands it to AppFragment.newInstance. The args are written to and rebuilt
 * from a Parcel, so each variant's writeToParcel and its CREATOR must agree on the exact layout.
 * AppModule is a Dagger module that binds the cart mapper and a shared flow, exposed both mutable
 * and read-only.
 */
package com.ixbevex.toyou.android.ui.screens.app

import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.core.args.PaymentParcelable
import com.ixbevex.auth.AuthFeature
import app.callbacks4.SessionHolder
import cart.CartMapper
import app.checkout.contract.ProductScreens
import app.di14.ConfigProvider
import dagger.Module
import dagger.Provides
import app.command.DeeplinkModule
import app.action2.Destination
import app.inject.factory.SplashFeature
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.loyalty.redeemsheet.RedeemMapper
import mapping.DefaultCartMapper
import com.ixbevex.toyou.android.di.AppComponent
import overlay.OverlayScreen
import app.presenter.InitialDataLoader
import app.navigation2.NavigationModule
import app.config3.SessionProvider
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager
import tracking.DeepLinkParams
import com.ixbevex.chatupdate.ForceUpdateFeature
import app.core.viewmodel.BaseComponentActivity

object AppScreenFactory {

    /**
     * Delegates entirely to AppFragment.newInstance, so the screen shown depends only on which
     * args variant is passed.
     */
    fun createFragment(args: AppScreenArgs): Fragment {
        return AppFragment.newInstance(args)
    }

    sealed interface AppScreenArgs: PaymentParcelable {

        data object SplashArgs : AppScreenArgs {
            @JvmField
            @Suppress("unchecked_cast")
            val CREATOR = object : Parcelable.Creator<SplashArgs> {

                override fun createFromParcel(parcel: Parcel): SplashArgs {
                    // Consumes the single int that writeToParcel writes so the parcel position
                    // stays aligned for later reads; the value is ignored and the singleton is
                    // returned.
                    parcel.readInt()
                    return SplashArgs
                }

                override fun newArray(size: Int) = arrayOfNulls<SplashArgs?>(size)
            }

            /**
             * Must write exactly one int because createFromParcel reads exactly one; changing only
             * one side would shift every value read after it.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // dummy value
                dest.writeInt(1)
            }

            override fun describeContents() = 0
        }

        data class DeeplinkArgs(
            val deeplinkData: Destination,
            val notificationTrackingData: DeepLinkParams
        ) : AppScreenArgs {

            /**
             * The write order, deeplinkData then notificationTrackingData, must match the read
             * order in DeeplinkArgsCreator.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(deeplinkData, flags)
                dest.writeParcelable(notificationTrackingData, flags)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DeeplinkArgs> = DeeplinkArgsCreator()
            }

            /**
             * Named creator so Parcelable lookup through the CREATOR field finds a concrete
             * Parcelable.Creator for DeeplinkArgs.
             */
            class DeeplinkArgsCreator : Parcelable.Creator<DeeplinkArgs> {

                override fun createFromParcel(parcel: Parcel): DeeplinkArgs {
                    // Both values are read in the order writeParcelable wrote them; a null read
                    // throws here rather than building a DeeplinkArgs with missing data.
                    val deeplinkData = parcel.readParcelable<Destination>(DeeplinkArgs::class.java.classLoader)!!
                    val trackingData = parcel.readParcelable<DeepLinkParams>(DeeplinkArgs::class.java.classLoader)!!
                    return DeeplinkArgs(deeplinkData, trackingData)
                }

                override fun newArray(size: Int) = arrayOfNulls<DeeplinkArgs?>(size)
            }
        }

        /**
         * Uses the same one-int parcel layout as SplashArgs.
         */
        data object MainArgs : AppScreenArgs {

            @JvmField
            @Suppress("unchecked_cast")
            val CREATOR = object : Parcelable.Creator<MainArgs> {

                // Mirrors SplashArgs: consumes the one placeholder int written by writeToParcel and
                // returns the singleton.
                override fun createFromParcel(parcel: Parcel): MainArgs {
                    parcel.readInt()
                    return MainArgs
                }

                override fun newArray(size: Int) = arrayOfNulls<MainArgs?>(size)
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // dummy value
                dest.writeInt(1)
            }

            override fun describeContents() = 0
        }
    }

    /**
     * Passed with the args to AppFragmentBase.Factory.create and exposes six objects beyond what
     * AppComponent declares.
     */
    interface AppDependencies: AppComponent {
        fun sessionHolder(): SessionHolder

        fun analyticsManager(): AnalyticsManager

        fun configProvider(): ConfigProvider

        fun fullScreenNotificationManager(): FullScreenNotificationManager

        fun sessionProvider(): SessionProvider

        fun initialDataLoader(): InitialDataLoader
    }

    /**
     * Combines the dependency interfaces of several features into one host; subclasses must supply
     * the presenter and inject AppFragment.
     */
    abstract class AppFragmentBase:
        BaseComponentActivity(), SplashFeature.Dependencies, AuthFeature.Dependencies,
        NavigationModule.NavigationHost, DeeplinkModule.DeeplinkScope,
        OverlayScreen.Dependencies,
        RedeemMapper.RedeemScreenModel,
        ProductScreens.ProductKey,
        ForceUpdateFeature.Dependencies {

        abstract fun getPresenter(): AppPresenter

        abstract fun injectFragment(fragment: AppFragment)

        interface Factory {
            fun create(args: AppScreenArgs, deps: AppDependencies): AppFragmentBase
        }
    }

    @Module
    class AppModule {
        @Provides
        fun provideCartMapper(cartMapper: DefaultCartMapper): CartMapper = cartMapper

        /**
         * Exposes the mutable flow below as read-only, so consumers of SharedFlow<Any> can collect
         * from it but cannot emit.
         */
        @Provides
        fun provideCartStore(value: MutableSharedFlow<Any>): SharedFlow<Any> = value.asSharedFlow()

        /**
         * A MutableSharedFlow built with defaults has no replay and no buffer, so emit suspends
         * until collectors take the value and late collectors miss earlier values; this method has
         * no scope annotation.
         */
        @Provides
        fun provideDefaultCart(): MutableSharedFlow<Any> = MutableSharedFlow()
    }
}
