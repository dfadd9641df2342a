/*
 * Declares the edit-profile feature: its fragment entry point, the actions it can emit, the
 * outside dependencies it needs and the Dagger component that builds its presenter. A host passes
 * a Dependencies implementation to Component.Factory.create. The component then provides
 * EditProfilePresenter and injects EditProfileFragment. Action subclasses match the type parameter
 * of editProfileCoordinator, through which the host can receive them.
 */
package com.ixbevex.more.ui.editprofile

import android.net.Uri

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.more.presentation.editprofile.EditProfilePresenter

import io.reactivex.Observable

object EditProfileFeature {

    fun createFragment(): Fragment = EditProfileFragment.create()

    /**
     * The actions are plain classes with no fields, so two instances are never equal and handlers
     * must match them by type.
     */
    sealed class Action : FeatureAction {
        class OpenChangePhone : Action()
        class OpenChangeEmail : Action()
        class OpenSystemPreferences : Action()
        class OpenCamera : Action()
        class OpenGallery : Action()
        class CompleteLogout : Action()
        class Exit : Action()
    }

    interface Dependencies {
        val sessionInteractor: SessionInteractor
        val userInteractor: UserInteractor
        val pushTokenInteractor: PushTokenInteractor
        val notificationManager: NotificationManager
        val localeManager: LocaleManager
        val resourceManager: ResourceManager
        val uiLocalizator: UiLocalizator
        val errorHandler: ErrorHandler
        val avatarObservable: Observable<Uri>
        val editProfileCoordinator: FeatureCoordinator<Action>
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract val presenter: EditProfilePresenter

        /**
         * Dagger generates this factory; the Dependencies instance given to create supplies the
         * component's dependency bindings.
         */
        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }

        abstract fun inject(fragment: EditProfileFragment)
    }
}
