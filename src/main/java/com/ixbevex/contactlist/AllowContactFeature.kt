/*
 * Packages a contact-permission screen. createFragment builds the fragment, and the Dagger
 * component supplies its presenter from the host's Dependencies. Results go back to the host as
 * AccessAllowed or Exit through the coordinator, and the component is held in FeatureRetainScope.
 */
package com.ixbevex.contactlist

import androidx.fragment.app.Fragment
import com.ixbevex.contactlist.presentation.AllowContactPresenter
import com.ixbevex.contactlist.ui.AllowContactFragment
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler

object AllowContactFeature {

    /**
     * isShowToolbar is passed straight to the fragment's own factory.
     */
    fun createFragment(
        isShowToolbar: Boolean
    ): Fragment = AllowContactFragment.create(isShowToolbar)

    sealed class Action : FeatureAction {

        class AccessAllowed : Action()
        class Exit : Action()
    }

    interface Dependencies {
        val allowContactCoordinator: FeatureCoordinator<Action>
        val errorHandler: ErrorHandler
        val sessionInteractor: SessionInteractor
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        /**
         * The presenter is read from the component rather than injected into a target.
         */
        abstract val presenter: AllowContactPresenter

        @dagger.Component.Factory
        interface Factory {

            fun create(
                dependencies: Dependencies
            ): Component
        }
    }
}
