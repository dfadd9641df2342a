/*
 * Shows product info as a Compose bottom sheet. The view model comes from a custom factory that
 * builds a component from dependencies supplied by the parent fragment or the activity, creates
 * the presenter and starts loading. SheetContent hands that view model and dismiss to
 * ProductInfoScreen. onCreate collects the view model's events and closes the sheet when a close
 * event arrives.
 */
package app.productinfo.ui

import android.os.Bundle
import analytics2.ValueSource
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.component9.ComponentBuilder
import app.component9.ComponentModule
import app.navigation8.toRoute
import app.productinfo.ProductInfoViewModel
import app.productinfo.ViewEvent
import app.route.AppScreen
import bottomsheet.ComposeBottomSheetFragment
import kotlinx.coroutines.launch

class ProductInfoBottomSheetFragment : ComposeBottomSheetFragment() {

    /**
     * Created lazily, on first access either by the collector started in onCreate or by
     * SheetContent.
     */
    private val viewModel: ProductInfoViewModel by viewModels{ createViewModelFactory() }

    override suspend fun check() = toRoute(AppScreen.PRODUCT_INFO)

    companion object {

       fun newInstance(): ProductInfoBottomSheetFragment = ProductInfoBottomSheetFragment()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is ignored and the result is cast unchecked, so this factory works only
             * when ProductInfoViewModel is requested.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return resolveComponent() as T
            }
        }
    }

    private fun resolveComponent(): ProductInfoViewModel {
        val builderParent = ComponentBuilder.createFactory()
        // Dependencies come from the parent fragment, falling back to the activity
        val parent = (parentFragment as? ValueSource)?.provide() as? ComponentModule.Dependencies
            ?: (activity as? ValueSource)?.provide() as? ComponentModule.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        // Loading starts once, when the view model is built, not on every onCreate of the
        // fragment.
        return builderParent.create(parent).createPresenter().also {
            it.loadProductInfo()
        }
    }

    @Composable
    override fun SheetContent() {
        ProductInfoScreen(viewModel, ::dismiss)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collection runs in the fragment's lifecycleScope and is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            viewModel.eventFlow.collect {
                when (it) {
                    // Has the same effect as the dismiss callback passed to ProductInfoScreen.
                    ViewEvent.CloseEvent.INSTANCE -> {
                        dismiss()
                    }

                }
            }
        }
    }
}
