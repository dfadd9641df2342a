/*
 * Gathers the loyalty main screen's entry types. createFragment returns a new MainLoyaltyFragment.
 * Content describes what the screen opens with: nothing, an FAQ source or a URL. MainPresenter is
 * an activity base that exposes a LoyaltyViewModel and binds that fragment. Its Factory builds it
 * from an AppComponent.
 */
package loyalty.ui.main

import androidx.fragment.app.Fragment
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.loyalty.mapping.SarStringHandler
import app.loyalty.tiers.LoyaltyViewModel
import app.module.RedeemSheetModule
import app.offline.OfflineSyncSession
import app.presenter.creator.NavigationSourceStateHolder
import app.nav.FaqSource
import cache.LoyaltyInfoCache
import flow.CaptureOwner

object MainFragmentFactory {

    fun createFragment(): Fragment {
        return MainLoyaltyFragment.create()
    }

    /**
     * Content is sealed, so a when over None, FromSource and FromUrl needs no else branch.
     */
    sealed class Content : ProductListView {
        class None : Content()

        class FromSource(val source: FaqSource) : Content()

        class FromUrl(val url: String) : Content()
    }

    abstract class MainPresenter : BaseComponentActivity(), RedeemSheetModule.ParentComponent {
        interface Factory {
            fun create(appComponent: AppComponent): MainPresenter
        }

        abstract val viewModel: LoyaltyViewModel

        abstract fun bindFragment(fragment: MainLoyaltyFragment)
    }

    interface AppComponent : CaptureOwner {
        fun getAppConfig(): LoyaltyLevelToButtonTierConverter
        fun getSessionStore(): NavigationSourceStateHolder
        fun getImageLoader(): OfflineSyncSession
        fun getNetworkClient(): LoyaltyInfoCache
        fun getLocalDataSource(): SarStringHandler
    }
}
