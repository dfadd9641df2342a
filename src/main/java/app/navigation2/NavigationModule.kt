/*
 * Holds the main screen's navigation types. createFragment turns ScreenArgs into a fragment, and
 * NavigationAction lists the requests the screen can raise. A NavigationFragmentFactory builds a
 * NavigationFragment from a NavigationHost, which is a Cicerone Navigator that also carries a
 * LifecycleContract. NavigationProviders binds concrete objects to the interface types they are
 * requested as.
 */
package app.navigation2

import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.analytics.events.ChargeRequest
import app.api.callback.Provider
import app.catalog4.ScreenFactory
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.coordinator.FragmentFactory
import app.data.BadgeStateFactory
import app.data.ItemProvider
import app.data.ListProcessor
import app.data.LocalizedStringProvider
import app.data.MainScreenNavigationBarStateUpdater
import app.data.StringResource
import app.events2.UiEventDispatcher
import app.injection6.ChatNavigator
import app.lifecycle.LifecycleContract
import app.mainscreen.MainScreenViewModel
import app.order5.OrdersTabData
import app.stories.ui.FavoriteStoriesModule
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.toyou.android.app.ui.chat.conversations.MessagesFlowFactory
import ids.MoreFragments
import kotlinx.parcelize.Parcelize
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router
import subscriptions.flow.WalletFlowNavigation
import ru.terrakok.cicerone.Navigator

object NavigationModule {
    /**
     * Every ScreenArgs subtype goes through the same MainScreenFragment.provide call, because no
     * branching happens here.
     */
    fun createFragment(args: ScreenArgs): Fragment {
        return MainScreenFragment.provide(args)
    }

    /**
     * NavigationAction is a plain interface, not sealed, so a when over its subtypes needs an else
     * branch.
     */
    interface NavigationAction : ProductListView {
        /**
         * Actions without data are ordinary classes, so two BackAction instances are never equal,
         * while data classes such as MakeCall compare by value.
         */
        class BackAction : NavigationAction
        class CloseAction : NavigationAction
        class ReloadAction : NavigationAction
        data class MakeCall(val phoneNumber: String) : NavigationAction
        data class OpenDeeplink(
            val uri: Uri,
            val isInternal: Boolean,
            val source: ChargeRequest.ChargeSource,
        ) : NavigationAction

        class OpenTaskDetails(val orderId: String, val taskId: String) : NavigationAction
        class OpenPaymentRequest(val orderId: String, val taskId: String, val paymentRequestId: String) : NavigationAction
        class OpenHome : NavigationAction
        /**
         * count and items are declared separately, and nothing here ties count to items.size.
         */
        abstract class ListAction : NavigationAction {
            abstract val count: Int
            abstract val items: List<Any>
        }
        data class OpenPaymentFailed(
            val orderId: String,
        ) : NavigationAction

        data class OpenRateOrder(val orderId: String) : NavigationAction

        class OpenSupport : NavigationAction
        data class OpenTaxiCompleting(
            val order: Order,
        ) : NavigationAction
        class OpenSettings : NavigationAction
        data class OpenUrl(val url: String) : NavigationAction
    }

    interface ScreenArgs : Parcelable {
        @Parcelize
        data class Orders(val tabData: OrdersTabData) : ScreenArgs
        @Parcelize
        class DefaultArgs : ScreenArgs
        @Parcelize
        class SecondaryArgs : ScreenArgs
    }

    /**
     * One object implements the dependency interfaces of several features, so it can be handed to
     * each of them. Subclasses supply viewModel and bindState, which links a MainScreenFragment to
     * that state.
     */
    abstract class NavigationFragment : BaseComponentActivity(),
        ScreenFactory.ScreenComponent,
        ChatNavigator.ScreenKey, FavoriteStoriesModule.Dependencies, WalletFlowNavigation.WalletFlowRequest,
        MessagesFlowFactory.ParentComponent, MoreFragments.MoreRouter, FragmentFactory.OrderFlowComponent {
        abstract val viewModel: MainScreenViewModel
        abstract fun bindState(screen: MainScreenFragment)

        interface NavigationFragmentFactory {
            fun create(host: NavigationHost): NavigationFragment
        }
    }

    /**
     * The same host receives Cicerone navigation commands and exposes the lifecycle contract.
     */
    interface NavigationHost : Navigator {
        val lifecycleContract: LifecycleContract
    }

    class NavigationProviders {
        /**
         * Each provider here returns its argument unchanged, only narrowed to the interface type
         * that is requested.
         */
        fun provideBottomBarInteractor(bottomBarInteractor: UiEventDispatcher): Provider =
            bottomBarInteractor
        fun provideNavigationBarBadgeCount(
            mainScreenNavigationBarBadgeCount: LocalizedStringProvider,
        ): StringResource =
            mainScreenNavigationBarBadgeCount

        fun provideNavigationBarListBuild(mainScreenNavigationBarListBuild: MainScreenNavigationBarStateUpdater): ListProcessor =
            mainScreenNavigationBarListBuild

        fun provideNavigationBadgeState(mainScreenNavigationBadgeStateFactory: BadgeStateFactory): ItemProvider =
            mainScreenNavigationBadgeStateFactory

        /**
         * Cicerone<*> exposes its router without a usable type, so the cast is needed; it throws
         * if the router is not a Router.
         */
        fun provideRouter(cicerone: Cicerone<*>): Router = cicerone.router as Router
    }
}
