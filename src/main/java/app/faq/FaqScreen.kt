/*
 * Holds the contract of the FAQ screen, which is backed by GuestModeFragment and
 * GuestModePresenter: the actions, the dependencies, the UI parameters and an abstract ViewModel
 * base. The factory builds that base from a SourceType plus the dependencies. The base exposes the
 * presenter and injects the fragment.
 */
package app.faq

import androidx.fragment.app.Fragment
import app.analytics.events.SourceType
import app.cart2.CartContentsInteractor
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.order.GuestModeFragment
import com.ixbevex.core.model.interactor.session.SessionInteractor
import app.nav.FaqSource
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.guestmode.presetation.GuestModePresenter
import java.io.Serializable

object FaqScreen {

    // ===== ACTION =====
    sealed class FaqAction : ProductListView {
        class Back : FaqAction()

        class OpenCart : FaqAction()

        /**
         * OpenFaq is the only action that carries data, and as a data class it is compared by its
         * faqSource. The other actions are plain classes compared by identity.
         */
        data class OpenFaq(val faqSource: FaqSource): FaqAction()

        class Login : FaqAction()

        class SignUp : FaqAction()
    }

    // ===== INTERFACE =====
    interface FaqDependencies {
        val uiLocalizator: UiLocalizator
        val sessionInteractor: SessionInteractor
        val cartContentsInteractor: CartContentsInteractor
        val router: FeatureCoordinator<FeatureAction>
    }

    /**
     * Texts and toolbar button flags of the screen
     */
    data class UIParams(
        val title: String,
        val description: String,
        val showBackButton: Boolean = true,
        val showCartButton: Boolean = false,
        val showFaq: Boolean = false
    ) : Serializable


    /**
     * Both arguments are passed straight to GuestModeFragment.create. Thanks to the defaults,
     * UIParams("Title", "Text") shows the back button and hides the cart button and the FAQ.
     */
    fun createFragment(uiParams: UIParams, source: SourceType): Fragment =
        GuestModeFragment.create(uiParams, source)

    // ===== COMPONENT =====
    abstract class FaqFragmentBase : ViewModel() {

        abstract fun inject(fragment: GuestModeFragment)

        abstract val presenter: GuestModePresenter

        // ===== FACTORY =====
        interface FaqFragmentFactory {
            /**
             * Unlike the chat media factory, this one also takes the SourceType, so each base it
             * builds is tied to the source given here.
             */
            fun create(
                source: SourceType,
                dependencies: FaqDependencies
            ): FaqFragmentBase
        }
    }
}
