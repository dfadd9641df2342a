/*
 * Wires the change-phone flow. A Dagger component takes Dependencies from the host, adds bindings
 * from Module and ChangePhoneFeatureCoordinatorModule, and itself serves as the dependencies of
 * the nested phone-editor and auth-code features. The flow reports OpenUrl, SuccessPhoneChanged
 * and Exit outward, and its fragment hosts both nested screens.
 */
package com.ixbevex.more.ui.changephoneflow

import androidx.fragment.app.Fragment
import com.ixbevex.authcode.EnterAuthCodeFeature
import com.ixbevex.authcode.utils.EnterAuthCodePlugin
import com.ixbevex.core.model.data.phone.ChangePhoneInteractor
import com.ixbevex.core.model.data.phone.PhoneInteractor
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.auth.VerificationCode
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager
import com.ixbevex.more.ui.utils.MoreEnterAuthCodePlugin
import com.ixbevex.phoneeditor.PhoneEditorFeature
import dagger.Provides
import java.util.Optional

internal object ChangePhoneFeature {
    sealed class Action : FeatureAction {
        class OpenUrl(val url: String) : Action()
        class SuccessPhoneChanged : Action()
        class Exit : Action()
    }

    /**
     * Adds, on top of the shared dependencies, the interactor that Module rebinds and the SMS
     * launcher manager that the flow fragment gets injected.
     */
    interface Dependencies : ChangePhoneFeatureDependencies {
        val changePhoneInteractor: ChangePhoneInteractor
        val smsRetrieverActivityLauncherManager: SmsRetrieverActivityLauncherManager
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class, ChangePhoneFeatureCoordinatorModule::class]
    )
    abstract class Component : HostComponent(), PhoneEditorFeature.Dependencies, EnterAuthCodeFeature.Dependencies {
        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }

        abstract fun inject(changePhoneFlowFragment: ChangePhoneFlowFragment)
    }

    @dagger.Module
    class Module {
        @Provides
        @FeatureRetainScope
        fun providePhoneInteractor(changePhoneInteractor: ChangePhoneInteractor): PhoneInteractor {
            return changePhoneInteractor
        }

        @Provides
        @FeatureRetainScope
        fun provideVerificationCodeObservableValue(): ObservableValue<Optional<VerificationCode>> {
            return ObservableValue()
        }

        @Provides
        @FeatureRetainScope
        fun provideEnterAuthCodePlugin(changePhoneInteractor: ChangePhoneInteractor): EnterAuthCodePlugin {
            return MoreEnterAuthCodePlugin(changePhoneInteractor)
        }
    }

    fun createFragment(): Fragment = ChangePhoneFlowFragment.create()
}
