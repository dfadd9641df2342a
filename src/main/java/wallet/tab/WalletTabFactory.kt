/*
 * Gathers the wallet tab's contracts. createFragment delegates to WalletTabFragment.newInstance,
 * and that fragment builds a WalletTabViewModel through its Factory from the optional entry point
 * and a WalletTabComponent taken from a parent. The view model is attached to the fragment and
 * supplies its WalletTabPresenter.
 */
package wallet.tab

import androidx.fragment.app.Fragment
import app.api2.Loader
import com.ixbevex.analytics.events.WalletSource
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.wallet.presentation.wallet.WalletTabPresenter
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.nav.FaqSource
import app.settings.SettingsComponent
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import viewmodel.ComponentViewModel

object WalletTabFactory {

    fun createFragment(
        entryPoint: WalletSource?,
    ): Fragment = WalletTabFragment.newInstance(entryPoint)

    /**
     * Dependencies that a parent fragment or activity hands over through ValueSource.provide. The
     * fragment throws when neither of them returns one.
     */
    interface WalletTabComponent {

        val navigator: FeatureCoordinator<ProductListView>

        val router: ErrorHandler

        val uiLocalizator: DateFormatter

        val analytics: SettingsComponent

        val currencyFormatter: Loader

    }

    abstract class WalletTabViewModel : ComponentViewModel() {

        abstract fun providePresenter(): WalletTabPresenter

        abstract fun attachView(view: WalletTabFragment)

        interface Factory {

            fun create(
                entryPoint: WalletSource?,
                component: WalletTabComponent,
            ): WalletTabViewModel

        }

    }

    /**
     * Loaded and TransactionDetail carry data, while the other four subtypes are field-less
     * markers.
     */
    sealed class WalletTabEvent : ProductListView {

        class Idle : WalletTabEvent()

        class Loaded(val source: FaqSource) : WalletTabEvent()

        class Loading : WalletTabEvent()

        class Refreshing : WalletTabEvent()

        class Failed : WalletTabEvent()

        class TransactionDetail(val transaction: WalletTransaction) : WalletTabEvent()

    }

}
