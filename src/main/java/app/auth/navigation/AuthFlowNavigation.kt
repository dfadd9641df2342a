/*
 * Bundles the auth flow's entry fragment, the actions it emits, its abstract activity component
 * and a module of providers. A StartPoint goes into createFragment, and a Factory turns one
 * AuthFlowDependencies into an AuthFlowScreen, which binds an AuthFlowFragment and exposes its
 * presenter. AuthModule builds the token stream and the code-entry view model that reads from it.
 */
package app.auth.navigation

import androidx.fragment.app.Fragment
import app.analytics.di.AppComponent
import app.authcode.AuthCodeBaseViewModel
import app.authcode.AuthCodeFragments
import app.chat.state.ValueStream
import comingsoon.ComingSoonNavigation
import app.core.args.FlowRouter
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import detectlocation.AuthFragmentFactory
import app.di.component.PhoneInputTerms
import app.di.screen.CropImageScreens
import app.graph.ProfileEditorFactory
import app.inject.activity.GuestFragmentFactory
import interactor.SessionRevampInteractor
import app.update.dialog.ForceUpdateFeature
import auth.entercode.EnterAuthCodeViewModel
import auth.flow.AuthFlowFragment
import sellalia.SellaLia
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.auth.impl.presentation.authflow.AuthFlowPresenter
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.user.UserProfile
import phone.verification.ConfirmCodeFlow
import phone.verification.PhoneVerificationBase

object AuthFlowNavigation {

    fun createFragment(startPoint: StartPoint): Fragment =
        AuthFlowFragment.createFragment(startPoint)

    /**
     * Dismiss and Back carry no data and, as plain classes without equals, compare by identity, so
     * two separately created Back instances are not equal.
     */
    sealed class AuthFlowAction : ProductListView {
        class ProfileConfirmed(
            val userProfile: UserProfile,
            val welleLor: WelleLor,
            val isNewUser: Boolean
        ) : AuthFlowAction()

        class LocationSelected(val welleLor: WelleLor) : AuthFlowAction()

        class Dismiss : AuthFlowAction()
        class Back : AuthFlowAction()

        class OpenUrl(val url: String) : AuthFlowAction()
        class OpenPolicy(val url: String) : AuthFlowAction()
    }

    /**
     * Implementing each feature's component interface lets this one activity serve as the parent
     * component for all those screens.
     */
    abstract class AuthFlowScreen : BaseComponentActivity(),
        GuestFragmentFactory.GuestOnboardingDependencies,
        PhoneInputTerms.PhoneTermsDeps,
        AuthCodeFragments.AuthCodeComponent,
        AuthFragmentFactory.AuthComponent,
        ComingSoonNavigation.ComingSoonComponent,
        ProfileEditorFactory.ParentComponent,
        ForceUpdateFeature.ComponentDependencies,
        CropImageScreens.CropImageComponent,
        SellaLia.ParentComponent {

        abstract fun bindScreen(fragment: AuthFlowFragment)

        abstract val presenter: AuthFlowPresenter

        interface Factory {

            fun create(dependencies: AuthFlowDependencies): AuthFlowScreen
        }
    }

    interface AuthFlowDependencies : AuthFlowBaseDependencies {

        fun flowRouter(): FlowRouter

        fun sessionRevampInteractor(): SessionRevampInteractor

        fun authPhoneInteractor(): ConfirmCodeFlow

        fun deliveryLocationsInteractor(): DeliveryLocationsInteractor

        fun appComponent(): AppComponent
    }

    /**
     * Each provider call returns a new object, so consumers share one ValueStream only if the same
     * instance is passed along.
     */
    class AuthModule {

        fun provideAuthTokens() = ValueStream()

        fun provideAuthPhoneSession(
            authTokensObservableValue: ValueStream,
            authPhoneInteractor: ConfirmCodeFlow
        ): AuthCodeBaseViewModel {
            // Uses the stream given by the caller rather than calling provideAuthTokens, so the
            // caller decides which stream the view model observes.
            return EnterAuthCodeViewModel(authTokensObservableValue, authPhoneInteractor)
        }

        /**
         * Returns the same interactor typed as PhoneVerificationBase, so both types lead to one
         * instance.
         */
        fun bindPhoneInteractor(authPhoneInteractor: ConfirmCodeFlow): PhoneVerificationBase =
            authPhoneInteractor

        fun provideAuthTokensObservableValue() = ValueStream()
    }

    enum class StartPoint {
        GUEST_SCREEN,
        ENTER_PHONE_SCREEN,
        CHECK_LOCATION_SCREEN
    }
}
