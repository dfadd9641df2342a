/*
 * Collects the favourite-merchants entry points: a Factory builds the abstract screen ViewModel
 * from a FavoriteMerchantsDependencies bundle, and that screen exposes its presenter and is driven
 * through render with a Synchronizer. Actions form a sealed pair, and fragment creation is handed
 * straight to Synchronizer.
 */
package app.favorites

import app.binding.Synchronizer
import com.ixbevex.coreui.ui.ErrorHandler
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.keystore.KeyStore2
import com.ixbevex.core.model.data.locale.LocaleManager
import app.repository3.FavoritesRepository
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.route.AppScreen
import app.settings.SettingsComponent
import app.ui.DateFormatter
import area.service.StreamProvider
import androidx.fragment.app.Fragment
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.favouritemerchants.presentation.FavoriteMerchantListPresenter

object FavoriteMerchantsEntry {

    internal abstract class FavoriteMerchantsScreen : ViewModel() {
        abstract val presenter: FavoriteMerchantListPresenter

        abstract fun render(action: Synchronizer)

        /**
         * A fun interface, so a Factory can be passed as a lambda.
         */
        fun interface Factory {
            fun create(dependencies: FavoriteMerchantsDependencies): FavoriteMerchantsScreen
        }
    }

    /**
     * Sealed, so a when over Action can cover Reload and OpenMerchant without an else branch.
     */
    internal sealed class Action : ProductListView {
        class Reload : Action()
        class OpenMerchant(val merchant: Merchant) : Action()
    }

    interface FavoriteMerchantsDependencies {
        val router: KeyStore2
        val searchSource: FeatureCoordinator<FeatureAction>
        val imageLoader: FavoritesRepository
        val repository: LocaleManager
        val tracker: StreamProvider
        val dateFormatter: DateFormatter
        val navigator: SettingsComponent
        val favouritesFlow: ErrorHandler
    }

    class FavouriteMerchantsSource {
        /**
         * A getter with no backing field, so every instance returns MORE_MERCHANTS_FAVOURITE.
         */
        val source: AppScreen
            get() = AppScreen.MORE_MERCHANTS_FAVOURITE
    }

    fun createFragment(screen: AppScreen): Fragment {
        return Synchronizer.createFragment(screen)
    }
}
