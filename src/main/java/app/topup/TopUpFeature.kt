/*
 * Holds the entry points of the top-up screen: a function that builds the fragment from an
 * optional category id and source, route types, the component interface the fragment looks up from
 * its parent fragment or activity, and an abstract ViewModel host that supplies the presenter.
 * HostFactory builds that host from the fragment arguments plus the component.
 */
package app.topup

import androidx.fragment.app.Fragment
import app.api2.Loader
import app.api2.Mutator
import com.ixbevex.wallet.presentation.topup.TopUpPresenter
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import com.ixbevex.analytics.events.TopUpSource
import app.nav.FaqSource
import com.ixbevex.coreui.ui.UiLocalizator
import androidx.lifecycle.ViewModel

object TopUpFeature {

    fun createFragment(categoryId: String?, source: TopUpSource?): Fragment =
        TopUpFragment.newInstance(categoryId, source)

    sealed interface TopUpRoute : ProductListView {
        class DefaultRoute : TopUpRoute
        class TopUpIdRoute(val topUpId: String) : TopUpRoute
        class SourceRoute(val source: FaqSource) : TopUpRoute
        class EmptyRoute : TopUpRoute
    }

    interface TopUpComponent {
        fun getUiLocalizator(): UiLocalizator

        fun getRouter(): FeatureCoordinator<FeatureAction>
        fun getFeatureFlags(): Mutator
        fun getEventTracker(): Loader
    }

    /**
     * As a ViewModel the host can outlive the fragment, so TopUpFragment calls bindFragment in
     * every onCreate to hand over the current instance.
     */
    abstract class TopUpHost : ViewModel() {

        abstract fun getPresenter(): TopUpPresenter

        abstract fun bindFragment(fragment: TopUpFragment)

        fun interface HostFactory {
            fun create(
                categoryId: String?,
                source: TopUpSource?,
                component: TopUpComponent,
            ): TopUpHost
        }
    }
}
