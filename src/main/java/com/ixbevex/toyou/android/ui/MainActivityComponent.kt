/*
 * Dagger component for the main activity, built from AppComponent as a dependency plus
 * MainActivityModule. It implements each listed feature's Dependencies interface, so it is the one
 * object those features draw their dependencies from. Every member those interfaces declare must
 * therefore be providable from the app graph or the module, or Dagger generation fails. It injects
 * MainActivity and exposes the initial data loader and presenter. Instances come only from the
 * Factory, which takes the AppComponent. ActivityScope bindings exist once per component instance.
 */
package com.ixbevex.toyou.android.ui

import app.inject.factory.SplashFeature
import app.presenter.InitialDataLoader
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.addresspicker.CreateFavoriteAddressFeature
import com.ixbevex.addresspicker.EditAddressInfoFeature
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.chatshare.ChatShareFeature
import com.ixbevex.coredi.scope.ActivityScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.courier.CourierFeature
import com.ixbevex.delivery.DeliveryFeature
import com.ixbevex.faq.FaqFeature
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.orders.OrdersFeature
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.toyou.android.di.AppComponent
import com.ixbevex.toyou.android.ui.screens.main.MainScreenFeature
import com.ixbevex.wallet.WalletSubscriptionsFeature
import com.ixbevex.wallet.WalletTopUpFeature
import com.ixbevex.wallet.WalletTransactionsFeature
import dagger.Component

@ActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [
        MainActivityModule::class
    ]
)
abstract class MainActivityComponent :
    ScopedComponent(),
    CreateFavoriteAddressFeature.Dependencies,
    EditAddressInfoFeature.Dependencies,
    GuestModeFeature.Dependencies,
    ChangeDeliveryLocationFeature.Dependencies,
    WalletTopUpFeature.Dependencies,
    WalletTransactionsFeature.Dependencies,
    WalletSubscriptionsFeature.Dependencies,
    MainScreenFeature.Dependencies,
    CatalogFeature.Dependencies,
    CourierFeature.Dependencies,
    DeliveryFeature.Dependencies,
    ChatShareFeature.Dependencies,
    FaqFeature.Dependencies,
    OrdersFeature.Dependencies,
    TabbyFeature.Dependencies,
    SplashFeature.Dependencies {

    /**
     * Performs members injection of MainActivity's injectable fields from this graph.
     */
    abstract fun inject(activity: MainActivity)

    /** Loads what the splash waits for; MainActivity starts it on a launcher start. */
    abstract val initialDataLoader: InitialDataLoader

    abstract val presentationAdapter: MainActivityPresenter

    @Component.Factory
    interface Factory {

        /**
         * The argument fills the AppComponent dependency declared in the annotation, and Dagger
         * generates the implementation.
         */
        fun create(dependencies: AppComponent): MainActivityComponent
    }
}
