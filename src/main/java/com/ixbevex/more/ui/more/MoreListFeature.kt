/*
 * Defines the wiring for the "more" list screen: a fragment factory, the services the host must
 * supply, a Dagger component built from them, and the closed set of navigation actions the screen
 * can emit. A host implements Dependencies and passes it to Component.Factory.create. The
 * resulting component exposes MoreListPresenter and injects MoreListFragment, so the presenter's
 * collaborators come only from the Dependencies properties or from types Dagger can build by
 * itself. Actions leave the screen through the FeatureCoordinator typed on Action, where the host
 * decides what each one opens.
 */
package com.ixbevex.more.ui.more

import androidx.fragment.app.Fragment
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.more.presentation.more.MoreListPresenter

object MoreListFeature {

    fun createFragment(): Fragment = MoreListFragment.create()

    /**
     * Dagger treats each property as a provision the component may inject, so a presenter
     * constructor parameter of a type absent here, and not otherwise constructible by Dagger,
     * fails at compile time.
     */
    interface Dependencies {
        val moreListCoordinator: FeatureCoordinator<Action>
        val userInteractor: UserInteractor
        val shoppingCartInteractor: ShoppingCartInteractor
        val notificationManager: NotificationManager
        val sessionInteractor: SessionInteractor
        val welleLorInteractor: WelleLorInteractor
        val localeManager: LocaleManager
        val featureTogglesManager: FeatureTogglesManager
        val mobileSettingsInteractor: MobileSettingsInteractor
        val uiLocalizator: UiLocalizator
        val schedulerProvider: SchedulerProvider
        val errorHandler: ErrorHandler
        val resourceManager: ResourceManager
    }

    /**
     * Bindings marked with this scope annotation are created once per Component instance and
     * shared between the presenter and the injected fragment.
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract val presenter: MoreListPresenter

        abstract fun inject(view: MoreListFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * Stateless actions are plain classes, so two instances are never equal to each other, while
     * the three value-carrying actions are data classes and compare by their single field.
     */
    sealed class Action : FeatureAction {
        class OpenProfile : Action()
        class OpenChangeEmail : Action()
        class OpenChangePhone : Action()
        class OpenFavoriteMerchants : Action()
        class OpenPreferredDrivers : Action()
        class OpenPayments : Action()
        class OpenSubscriptions : Action()
        class OpenAddresses : Action()
        class OpenCities : Action()
        class OpenChatSettings : Action()
        class OpenLogin : Action()
        class OpenCart : Action()
        class OpenSupportConversation : Action()
        class ApplyChangedLanguage : Action()
        class About : Action()
        class Exit : Action()
        data class OpenUrl(val url: String) : Action()
        data class OpenEmailToSupport(val recipient: String) : Action()
        data class OpenCallToSupport(val phoneNumber: String) : Action()
    }
}
