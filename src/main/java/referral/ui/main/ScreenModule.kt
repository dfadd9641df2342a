package referral.ui.main

import androidx.fragment.app.Fragment
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.nav.FaqSource
import app.keystore.KeyStore2
import app.presenter.creator.NavigationSourceStateHolder
import app.referral.ReferralViewModel
import app.referral.data.ReferralRepository
import app.route.AppScreen
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator

/**
 * Groups the referral screen's source types, screen base, dependencies and navigation wiring.
 */
object ScreenModule {

    /**
     * UI presentation models.
     */
    sealed class ScreenSource : ProductListView {
        /**
         * Empty source - no content.
         */
        class EmptySource(
        ) : ScreenSource()

        /**
         * Data source with FAQ data.
         */
        class DataSource(
            val source: FaqSource
        ) : ScreenSource()

        /**
         * URL source.
         */
        class UrlSource(
            val url: String
        ) : ScreenSource()
    }

    /**
     * Screen base.
     */
    abstract class BaseScreenFragment(
    ): ViewModel() {

        abstract val viewModel: ReferralViewModel

        /**
         * Implementations receive the concrete MainReferralFragment to bind state onto.
         */
        abstract fun bindState(screen: MainReferralFragment)

        /**
         * Factory for creating screen instances.
         */
        interface ScreenFactory {
            /**
             * Creates a screen instance.
             *
             * @param injections Dependencies needed for screen initialization.
             * @return Configured screen base instance.
             */
            fun create(injections: ScreenDependencies): BaseScreenFragment
        }

    }

    /**
     * Screen Dependencies.
     */
    interface ScreenDependencies {
        /**
         * Each dependency is typed by the interface shown here, regardless of its property name.
         */
        val analytics: ReferralRepository
        val navigationSourceCache: KeyStore2
        val favouritesFlow: ErrorHandler
        val uiLocalizator: UiLocalizator
        val resourceManager: ResourceManager
        val paymentDependencies: FeatureCoordinator<FeatureAction>
    }

    /**
     * Provides the [NavigationSourceStateHolder] for referral screen tracking.
     */
    class NavigationModule {

        /**
         * Provides the AppScreen identifier for tracking.
         */
        fun referralScreen(): AppScreen {
            // The fixed identifier under which the referral screen is recorded for navigation
            // tracking.
            return AppScreen.REFERRAL_SCREEN
        }

        /**
         * Creates the navigation source holder.
         */
        fun createNavigationSource(
            navigationSourceCache: KeyStore2,
            appScreen: AppScreen
        ): NavigationSourceStateHolder {
            // The holder is built from the given cache and screen identifier; each call creates a
            // new instance.
            return NavigationSourceStateHolder(
                navigationSourceCache,
                appScreen
            )
        }
    }

    /**
     * Creates the referral screen fragment.
     */
    fun createFragment(): Fragment {
        // Fragment creation goes through newInstance so that its setup stays in
        // MainReferralFragment.
        return MainReferralFragment.newInstance()
    }

}
