/*
 * Defines the enter-code feature's public surface: the actions it emits, the marker type for
 * success payloads, its Dagger component and the dependencies a host must supply. A host builds
 * the component through the factory from a phone string and a Dependencies implementation. It then
 * obtains the presenter and injects the fragment that createFragment returns.
 */
package com.ixbevex.authcode

import androidx.fragment.app.Fragment
import com.ixbevex.authcode.presentation.authcode.EnterAuthCodePresenter
import com.ixbevex.authcode.ui.authcode.EnterAuthCodeFragment
import com.ixbevex.authcode.utils.EnterAuthCodePlugin
import com.ixbevex.core.model.data.phone.PhoneInteractor
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.auth.VerificationCode
import com.ixbevex.coreentity.entity.phone.FormattedPhoneData
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import dagger.BindsInstance
import java.util.Optional

object EnterAuthCodeFeature {

    sealed class Action : FeatureAction {

        /**
         * data is nullable, so handlers must cope with a success that carries no payload.
         */
        class SuccessVerification(val data: SuccessVerificationData?) : Action()

        class Exit : Action()
    }

    interface SuccessVerificationData

    @dagger.Component(
        dependencies = [Dependencies::class]
    )
    @FeatureRetainScope
    abstract class Component: ScopedComponent() {

        @dagger.Component.Factory
        interface Factory {
            /**
             * The phone is bound as an unqualified String, so any unqualified String injected in
             * this graph resolves to it.
             */
            fun create(
                @BindsInstance phone: String,
                deps: Dependencies
            ): Component
        }

        abstract fun getPresenter(): EnterAuthCodePresenter

        abstract fun inject(fragment : EnterAuthCodeFragment)
    }

    interface Dependencies {
        val verificationCodeObservableValue: ObservableValue<Optional<VerificationCode>>
        val phoneInteractor: PhoneInteractor
        val errorHandler: ErrorHandler
        val uiLocalizator: UiLocalizator
        val resourceManager: ResourceManager
        val notificationManager: NotificationManager
        val authCodeCoordinator: FeatureCoordinator<Action>
        /**
         * A subclass such as AuthEnterAuthCodePlugin supplies checkVerificationCode and the event
         * flags.
         */
        val enterAuthCodePlugin: EnterAuthCodePlugin
    }

    fun createFragment(formattedPhoneData: FormattedPhoneData): Fragment =
        EnterAuthCodeFragment.create(formattedPhoneData)
}
