/*
 * Declares the contact-list feature's contract: a Dependencies interface a host must implement, a
 * Dagger component built from it that provides the presenter and injects the fragment, the actions
 * for its coordinator, and a factory for the fragment.
 */
package com.ixbevex.courier.ui.selectcontact.contactlist

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.courier.entity.place.ContactPlace
import com.ixbevex.courier.presentation.selectcontact.contactlist.ContactListPresenter

object ContactListFeature {

    /**
     * Dagger exposes each property as a binding inside the component, and a host must implement
     * all of them before it can be passed to the factory.
     */
    interface Dependencies {
        val contactInteractor: ContactInteractor
        val phoneFormatter: PhoneFormatter
        val errorHandler: ErrorHandler
        val uiLocalizator: UiLocalizator
        val mobileSettingsInteractor: MobileSettingsInteractor
        val sessionInteractor: SessionInteractor
        val courierContactListCoordinator: FeatureCoordinator<Action>
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component: ScopedComponent() {

        abstract fun getPresenter(): ContactListPresenter

        abstract fun inject(fragment: ContactListFragment)

        @dagger.Component.Factory
        interface Factory {

            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * Every action is a plain class, so equality is by identity, and only SelectContact carries
     * data, the chosen ContactPlace.
     */
    sealed class Action: FeatureAction {
        class SelectContact(val contact: ContactPlace): Action()
        class OpenContactPermissionDenied: Action()
        class OpenContactNotAllowed: Action()
    }

    fun createFragment(): Fragment = ContactListFragment.create()
}
