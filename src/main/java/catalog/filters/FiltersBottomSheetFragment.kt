/*
 * Shows the filters screen in a Compose bottom sheet for a given app screen. newInstance stores
 * that screen in the arguments. On first use, the view model factory reads it to build a Dagger
 * filters component with the parent's dependencies.
 */
package catalog.filters

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.core.args.args
import app.navigation8.toRoute
import app.route.AppScreen
import bottomsheet.ComposeBottomSheetFragment
import catalog.filters.di.DaggerFiltersComponent
import catalog.filters.di.FiltersComponent
import com.ixbevex.coreui.utils.extensions.parentComponent
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf

class FiltersBottomSheetFragment : ComposeBottomSheetFragment() {

    companion object {
        private const val ARG_APP_SCREEN = "ARG_APP_SCREEN"

        fun newInstance(appScreen: AppScreen) = FiltersBottomSheetFragment().apply {
            arguments = bundleOf(ARG_APP_SCREEN to appScreen)
        }
    }

    private val appScreen by args<AppScreen>(ARG_APP_SCREEN)
    /**
     * Built lazily on first access, so the arguments and the parent component must be available by
     * then.
     */
    private val viewModel: FiltersViewModel by viewModels {
        viewModelFactoryOf {
            DaggerFiltersComponent
                .newFactory()
                .create(
                    screen = appScreen,
                    dependency = parentComponent<FiltersComponent.Dependencies>(),
                )
                .screen
        }
    }

    /**
     * Returns the filters route whatever screen was passed in.
     */
    override suspend fun check(): Any {
        return AppScreen.FILTERS.toRoute()
    }

    @Composable
    override fun SheetContent() {
        Decorator {
            FiltersScreen(
                viewModel = viewModel,
                onDismissClick = ::dismiss,
            )
        }
    }

}
