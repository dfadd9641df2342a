/*
 * Bundles what the TaldeMex feature needs to run: its external Dependencies, a fragment factory,
 * the navigation Actions it can emit and a Dagger component that builds its graph. Through its
 * Factory, the component takes a Dependencies instance plus a bound AppScreen and adds the
 * bindings of TaldeMexFeatureCoordinatorModule and PayNowModule. It then injects TaldeMexFragment
 * and exposes TaldeMexPresenter. Because the component also implements PayNowFeature.Dependencies,
 * it can itself serve as the dependency source for the pay-now feature.
 */
package com.ixbevex.toyou.android.app.ui.catalog.main

import androidx.fragment.app.Fragment
import app.route.AppScreen
import com.ixbevex.core.model.interactor.emailverification.EmailBannerInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule
import com.ixbevex.toyou.android.app.model.interactors.taldemex.TaldeMexInteractor
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.app.presentation.catalog.main.CreateOrderForbiddenAlertManager
import com.ixbevex.toyou.android.app.presentation.catalog.main.TaldeMexPresenter
import com.ixbevex.toyou.android.model.client.catalog.Category
import dagger.BindsInstance

object TaldeMexFeature {

    /**
     * Besides what is listed here, the component also needs everything in
     * TaldeMexFeatureDependencies, which this interface extends.
     */
    interface Dependencies : TaldeMexFeatureDependencies {

        val interactor: TaldeMexInteractor
        val appSessionInteractor: AppSessionInteractor
        val userInteractor: UserInteractor
        val locationInteractor: LocationInteractor
        val noCashPaymentAlertManager: NoCashPaymentAlertManager
        val createOrderForbiddenAlertManager: CreateOrderForbiddenAlertManager
        val emailBannerInteractor: EmailBannerInteractor
    }

    fun createFragment(): Fragment = TaldeMexFragment.newInstance()

    /**
     * These match the FeatureCoordinator<TaldeMexFeature.Action> type that
     * TaldeMexFeatureDependencies requires. Variants with fields carry the data the target screen
     * needs, and OpenSupportConversation accepts a null trigger.
     */
    sealed class Action : FeatureAction {

        class ShowOrdersScreen : Action()

        class ShowUserCityListScreen : Action()

        class ShowMoreChangeEmailScreen : Action()

        class ShowCatalogSubcategoriesScreen(val category: Category) : Action()

        class ShowCatalogCategoryScreen(val category: Category) : Action()

        class ShowCatalogMerchantsScreen(val category: Category) : Action()

        class ShowTaxiScreen : Action()

        class ShowCourierScreen : Action()

        class ShowDeliveryScreen : Action()

        class ShowSearchScreen : Action()

        class WalletTopUpScreen : Action()

        class WalletSubscriptionsScreen : Action()

        class OrderHistoryScreen : Action()

        class OpenCallSupport(val phoneNumber: String) : Action()

        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()

        class OpenTabbyScreen : Action()
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [TaldeMexFeatureCoordinatorModule::class, PayNowModule::class]
    )
    abstract class Component : HostComponent(), PayNowFeature.Dependencies {

        @dagger.Component.Factory
        interface Factory {
            /**
             * payNowScreen is bound as an instance, so anything in the graph that asks for
             * AppScreen receives exactly this object. A second unqualified AppScreen binding in
             * the graph would clash with it.
             */
            fun create(
                @BindsInstance payNowScreen: AppScreen,
                dependencies: Dependencies
            ): Component
        }

        abstract fun inject(fragment: TaldeMexFragment)

        abstract val presenter: TaldeMexPresenter
    }
}
