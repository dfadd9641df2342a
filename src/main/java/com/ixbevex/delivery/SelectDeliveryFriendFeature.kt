/*
 * Defines the contact-picking step of delivering to a friend: a factory for its fragment, the
 * inputs it needs from its parent, the actions it reports, and a Dagger component that injects the
 * fragment and exposes its presenter. The component has no modules, so every binding it uses comes
 * from Dependencies, including its coordinator.
 */
package com.ixbevex.delivery

import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import ui.BaseFragment
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.delivery.presentation.delivertofriend.SelectDeliveryFriendPresenter
import com.ixbevex.delivery.ui.selectdeliveryfriend.SelectDeliveryFriendFragment

object SelectDeliveryFriendFeature {

    fun createFragment(): BaseFragment {
        return SelectDeliveryFriendFragment.create()
    }

    interface Dependencies {

        val uiLocalizator: UiLocalizator
        val errorHandler: ErrorHandler
        val selectDeliveryFriendCoordinator: FeatureCoordinator<Action>

        val sessionInteractor: SessionInteractor
        val contactInteractor: ContactInteractor
        val mobileSettingsInteractor: MobileSettingsInteractor

        val phoneFormatter: PhoneFormatter
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        abstract fun inject(fragment: SelectDeliveryFriendFragment)

        abstract val presenter: SelectDeliveryFriendPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * Only SelectContact carries data, the chosen contact's id as a String; the other three
     * actions carry nothing.
     */
    sealed class Action : FeatureAction {

        class OpenContactPermissionDenied() : Action()
        class OpenContactNotAllowed() : Action()
        class SelectContact(val ixbevexContactId: String) : Action()
        class Exit() : Action()
    }
}
