/*
 * Defines the wiring for the change-email feature: one Exit action reported outward, the services
 * a host must supply, and a Dagger component built from them that injects ChangeEmailFragment and
 * exposes ChangeEmailPresenter. The host gets the screen from createFragment and builds the
 * component separately, through Factory.create with its Dependencies.
 */
package com.ixbevex.more.ui.changeemail

import androidx.fragment.app.Fragment
import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.utils.EmailValidator
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.more.presentation.changeemail.ChangeEmailPresenter
import app.changeemail.ChangeEmailFragment

object ChangeEmailFeature {
    /**
     * The coordinator in Dependencies is typed to this Action, so Exit, which carries no data, is
     * the only action this feature can hand to it.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()
    }

    interface Dependencies {
        val errorHandler: ErrorHandler
        val emailValidator: EmailValidator
        val userInteractor: UserInteractor
        val uiLocalizator: UiLocalizator
        val resourceManager: ResourceManager
        val changeEmailCoordinator: FeatureCoordinator<Action>
        val changeEmailVerificationInteractor: EmailVerificationInteractor
        val notificationManager: NotificationManager
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class]
    )
    abstract class Component : ScopedComponent() {
        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }

        abstract fun inject(fragment: ChangeEmailFragment)

        /**
         * A provision method, so the presenter can be read straight from the component as well as
         * reached through field injection.
         */
        abstract val presenter: ChangeEmailPresenter
    }

    fun createFragment(): Fragment = ChangeEmailFragment.create()
}
