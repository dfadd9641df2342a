/*
 * Shows a Compose bottom sheet for a block feature. The arguments travel in the fragment's bundle,
 * and a feature component is built from them plus dependencies taken from the parent fragment or
 * the host activity. That component supplies the sheet's view model. onCreate binds the component
 * to the fragment before the superclass runs, and the content shows the screen with dismiss as its
 * back action.
 */
package app.catalog.viewmodel

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.catalog.block.BlockFeature
import app.di8.ComponentFactory
import app.core.args.LazyArgsDelegate
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.di.sourceOrNull
import app.navigation.checkNavUp
import app.route.AppScreen
import app.theme5.DsUiParamsDefaults
import bottomsheet.ComposeBottomSheetFragment
import javax.inject.Inject

class BlockBottomSheetFragment : ComposeBottomSheetFragment() {

    companion object Factory {

        fun create(args: BlockFeature.Args): BlockBottomSheetFragment {
            return BlockBottomSheetFragment().apply {
                // This key must match the one LazyArgsDelegate reads below, or args cannot be
                // found.
                arguments = bundleOf("arg_data" to args)
            }
        }
    }

    @Inject
    lateinit var appScreen: AppScreen

    private val args: BlockFeature.Args by LazyArgsDelegate("arg_data")

    private val featureViewModel: BlockFeature.Component by viewModels {
        // viewModels scopes the component to this fragment's ViewModelStore and creates it on
        // first access, so it outlives configuration changes.
        viewModelFactoryOf { createFeatureViewModel(this) }
    }

    // Dependencies come from the parent fragment first, then from the host activity.
    private fun createFeatureViewModel(fragment: BlockBottomSheetFragment): BlockFeature.Component {
        val factory = ComponentFactory.newBuilder()
        val factoryArgs = fragment.args

        // If neither source provides the dependencies, creation throws. The sheet must therefore
        // be hosted where one of them does.
        val parentComponent = fragment.parentFragment.sourceOrNull<BlockFeature.ApiDependencies>()
            ?: fragment.activity.sourceOrNull<BlockFeature.ApiDependencies>()
            ?: throw Exception("ParentComponent not provided for ${fragment.javaClass.name}")

        return factory.create(factoryArgs, parentComponent)

    }

    private val sheetViewModel: CatalogViewModel by viewModels {
        createSheetViewModelFactory(this)
    }

    private fun createSheetViewModelFactory(fragment: BlockBottomSheetFragment): ViewModelProvider.Factory {
        return viewModelFactoryOf {
            fragment.createSheetViewModel(fragment)
        }
    }

    private fun createSheetViewModel(fragment: BlockBottomSheetFragment): CatalogViewModel {
        // Reading sheetViewModel forces featureViewModel to be created first.
        return fragment.featureViewModel.getViewModel()
    }


    @Composable
    override fun SheetContent() {
        Decorator(paddingValues = DsUiParamsDefaults.padding) {
            Screen(
                viewModel = sheetViewModel,
                onBack = this@BlockBottomSheetFragment::dismiss
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This first access builds the component, so arguments must already be set by create.
        featureViewModel.bindState(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * appScreen must be injected before this launch check runs.
     */
    override suspend fun checkLaunch() = checkNavUp(appScreen)
}
