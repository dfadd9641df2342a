/*
 * Declares the phone-editor feature: the actions it reports upward, the dependencies a host must
 * supply, and the Dagger component that injects PhoneEditorFragment. Bindings expose the
 * SendCodeFlow interactor both as PhoneVerificationBase and through ChangePhoneCodeViewModel.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.authcode.AuthCodeBaseViewModel
import com.ixbevex.authcode.EnterAuthCodeFeature
import app.chat.state.ValueStream
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di.component.PhoneInputTerms
import com.ixbevex.toyou.android.di.AppComponent
import app.text.ChangePhoneCodeViewModel
import dagger.Component
import dagger.Module
import dagger.Provides
import phone.verification.PhoneVerificationBase
import phone.verification.SendCodeFlow

object PhoneEditorFeature {
    /**
     * Outcomes sent to the outer coordinator: Close on leaving the root screen, OpenUrl for a
     * terms link, and Finish once the code step reports Navigate.
     */
    sealed class Action : ProductListView {
        class Close : Action()
        class OpenUrl(val url: String) : Action()
        class Finish : Action()
    }

    fun createFragment(): Fragment = PhoneEditorFragment.create()

    /**
     * The fragment looks this up from its parent fragment or activity through ValueSource.provide
     * and fails without it.
     */
    interface Dependencies : PhoneEditorBaseDependencies {
        val changePhoneInteractor: SendCodeFlow
        val smsRetrieverLibrary: AppComponent
        val smsRetrieverActivityLauncherManager: SmsRetrieverActivityLauncherManager
    }

    @Component(
        modules = [PhoneEditorProvidesModule::class],
        dependencies = [Dependencies::class]
    )
    /**
     * The component also serves as the child screens' dependency holder, since the fragment
     * returns it from provide.
     */
    internal abstract class PhoneEditorViewModel : BaseComponentActivity(),
        PhoneInputTerms.PhoneTermsDeps,
        EnterAuthCodeFeature.AuthCodeDeps {

        @Component.Factory
        internal fun interface Factory {
            fun create(dependencies: Dependencies): PhoneEditorViewModel
        }

        abstract fun attach(fragment: PhoneEditorFragment)
    }

    @Module
    class PhoneEditorProvidesModule {

        @Provides
        fun bindChangePhoneInteractor(changePhoneInteractor: SendCodeFlow): PhoneVerificationBase {
            return changePhoneInteractor
        }

        @Provides
        fun provideChangePhoneAdapter(changePhoneInteractor: SendCodeFlow): AuthCodeBaseViewModel =
            ChangePhoneCodeViewModel(changePhoneInteractor)

        /**
         * No scope is shown on this binding, so each injection site gets a fresh instance.
         */
        @Provides
        fun provideDefaultStore(): ValueStream = ValueStream()
    }
}
