/*
 * Shows the promo screen in a scrollable bottom sheet and builds its view model by hand from
 * dependencies found on the parent fragment or the activity. The view model is made through a
 * custom factory, and making it also loads the promo data. onCreate starts collecting the view
 * model's events, so an Idle event closes the sheet. The dismiss method is passed down as the
 * close button's action.
 */
package app.promo2

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics2.ValueSource
import app.theme5.AppTheme
import bottomsheet.ComposeBottomSheetFragment
import clipboard.ClipboardComponent
import clipboard.ClipboardModule
import kotlinx.coroutines.launch

class PromoBottomSheetFragment : ComposeBottomSheetFragment() {

    /**
     * The factory lambda runs only when this fragment's store has no PromoViewModel yet, so
     * provideViewModel and loadPromoData run once per view model, not on every recreation of the
     * fragment.
     */
    private val viewModel by viewModels<PromoViewModel> { viewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModelEvents()
    }

    @Composable
    override fun SheetContent() {
        val scrollState = rememberScrollState()
        SheetContainer {
            Box(
                modifier = Modifier
                    .background(AppTheme.colorScheme.surface)
                    .verticalScroll(scrollState),
            ) {
                PromoScreen(viewModel = viewModel, onDismissClick = ::dismiss)
            }
        }
    }


    private fun observeViewModelEvents() {
        lifecycleScope.launch {
            // Collection lives in lifecycleScope, so it stops when the fragment is destroyed, and
            // only events emitted while it is collecting reach it.
            viewModel.eventFlow.collect { event ->
                when (event) {
                    // Idle is the only event handled here; the view model sends it when it finds
                    // no promo data.
                    FragmentBuilder.Idle -> dismiss()
                }
            }
        }
    }

    /**
     * The factory ignores modelClass and always returns a PromoViewModel, hence the unchecked
     * cast.
     */
    private fun viewModelFactory() = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return provideViewModel() as T
        }
    }

    private fun provideViewModel(): PromoViewModel {
        // Dependencies come from the parent fragment first, then from the activity.
        val component = (parentFragment as? ValueSource)?.provide() as? ClipboardModule.Dependencies
            ?: (activity as? ValueSource)?.provide() as? ClipboardModule.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        // loadPromoData runs before the view model is returned, because getState reads lateinit
        // state that only this call sets. If neither host supplies the dependencies, the lookup
        // above throws and the sheet cannot be built.
        return ClipboardComponent.create()
            .create(component)
            .createPresenter()
            .apply { loadPromoData() }
    }

    companion object {

        fun createFragment(): PromoBottomSheetFragment {
            return PromoBottomSheetFragment()
        }

    }

}
