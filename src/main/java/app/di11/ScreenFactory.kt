/*
 * Holds the filters screen entry point, the dependencies its component needs, and the factory
 * contract that builds that component from an AppScreen.
 */
package app.di11

import androidx.fragment.app.Fragment
import app.callbacks4.ServiceProvider
import app.route.AppScreen
import catalog.filters.FiltersBottomSheetFragment
import catalog.filters.FiltersViewModel
import catalog.store.CatalogFiltersMemoryStore
import search.SearchInteractor

object ScreenFactory {

    /**
     * Every AppScreen, whatever its value, yields a FiltersBottomSheetFragment created for that
     * screen.
     */
    fun createScreen(appScreen: AppScreen): Fragment {
        return FiltersBottomSheetFragment.newInstance(appScreen)
    }

    interface Dependencies {
        val themeProvider: SearchInteractor
        val serviceProvider: ServiceProvider
        val storageInfo: CatalogFiltersMemoryStore
    }
    /**
     * A Factory creates a component from the screen and Dependencies. The component exposes the
     * FiltersViewModel as screen.
     */
    abstract class ScreenComponent {
        interface Factory {
            fun create(appScreen: AppScreen, dependencies: Dependencies): ScreenComponent
        }
        abstract val screen: FiltersViewModel
    }
}
