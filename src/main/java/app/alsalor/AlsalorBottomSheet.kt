/*
 * Shows the Alsalor screen in a padded bottom sheet, backed by a view model built from checkout
 * dependencies. The view model is created lazily through a custom factory that calls
 * createViewModel. That method takes CheckoutFeature.ComponentDependencies from the parent
 * fragment or the activity and builds a checkout component to obtain it. The sheet content passes
 * the view model and dismiss to AlsalorScreen.
 */
package app.alsalor

import analytics2.ValueSource
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.di.CheckoutComponentFactory
import app.checkout.di.CheckoutFeature
import app.theme5.DsUiParamsDefaults
import bottomsheet.ComposeBottomSheetFragment

public class AlsalorBottomSheet : ComposeBottomSheetFragment() {

    private val viewModel: AlsalorViewModel by viewModels {
        // The custom factory ignores modelClass and always returns an AlsalorViewModel, so this
        // factory only suits this one viewModels request.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createViewModel() as T
            }
        }
    }

    private fun createViewModel(): AlsalorViewModel {
        val componentFactory = CheckoutComponentFactory.factory()
        // The parent fragment is asked first, and the activity is asked only when the parent is
        // not a ValueSource or provides another type.
        val parent = parentFragment as? ValueSource
        var componentDependencies: CheckoutFeature.ComponentDependencies? =
            parent?.provide() as? CheckoutFeature.ComponentDependencies
        if (componentDependencies == null) {
            val context = activity as? ValueSource
            componentDependencies = context?.provide() as? CheckoutFeature.ComponentDependencies
            if (componentDependencies == null) {
                // Creation fails when neither the parent fragment nor the activity supplies the
                // dependencies, so hosting this sheet without such a provider crashes on first
                // view model access.
                throw Exception("ParentComponent not provided for ${this::class.java.name}")
            }
        }
        return componentFactory
            .create(componentDependencies)
            .viewModel
    }

    @Composable
    override fun SheetContent(): Unit = SheetContainer(
        padding = DsUiParamsDefaults.padding,
    ) {
        AlsalorScreen(viewModel, ::dismiss)
    }

    public companion object {
        public fun create(): AlsalorBottomSheet {
            return AlsalorBottomSheet()
        }
    }
}
