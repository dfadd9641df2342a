/*
 * Keeps a mutable copy of the initially selected filter types and exposes it with the available
 * types as state. Submitting logs analytics and sends the current selection to the coordinator as
 * a list.
 */
package ui.selection2

import androidx.lifecycle.ViewModel
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.transactions.filter.SelectionScreenArgs
import app.transactions.filter.TransactionAnalytics
import app.transactions.viewmodel.TypeSelectorData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SelectionViewModel(
    args: SelectionScreenArgs.SelectionArgs,
    private val coordinator: FeatureCoordinator<SelectionScreenArgs.SelectionAction>,
    private val analytics: TransactionAnalytics,
) : ViewModel() {

    private val selectedTypes = args.selectedFilters.toMutableSet()

    private val mutableState = MutableStateFlow(TypeSelectorData(selectedTypes, args.types))
    val state = mutableState.asStateFlow()

    fun submit() {
        analytics.onFilterApplied()
        coordinator.execute(
            SelectionScreenArgs.SelectionAction.SubmitAction(selectedTypes.toList()),
        )
    }

    /**
     * Only selectedTypes changes here, and mutableState is never reassigned, so state emits no new
     * value. Adding a type that is already present or removing one that is absent leaves the set
     * unchanged but still logs analytics.
     */
    fun toggleType(type: String, selected: Boolean) {
        analytics.onTypeSelected()
        if (selected) selectedTypes.add(type)
        else selectedTypes.remove(type)
    }
}
