/*
 * Backs the transaction-type filter dialog. It starts from the types passed in its arguments and
 * tracks checkbox changes in a local set. When the user confirms, it sends the final selection to
 * the coordinator.
 */
package com.ixbevex.wallet.presentation.transactions.filters

import com.ixbevex.coreentity.entity.wallet.TransactionType
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class TransactionTypesFilterPresenter @Inject constructor(
    private val args: TransactionTypesFilterDialogFeature.Args,
    private val coordinator: FeatureCoordinator<TransactionTypesFilterDialogFeature.Action>,
) :
    RxMvpPresenter<TransactionTypesFilterView>() {

    /**
     * Working copy of the selection; because it is a set, checking a type twice or unchecking an
     * absent one changes nothing.
     */
    private val selectedTypes = mutableSetOf<TransactionType>()

    init {
        selectedTypes.addAll(args.selectedTypes)
    }

    override fun onFirstViewAttach() {
        viewState.showTransactionTypes(args.selectedTypes, args.types)
    }

    fun onTypeSelectChanged(type: TransactionType, isChecked: Boolean) {
        if (isChecked) {
            selectedTypes.add(type)
        } else {
            selectedTypes.remove(type)
        }
    }

    fun onDoneClicked() {
        // Sends a list snapshot of the current set, which may be empty; mutableSetOf keeps
        // insertion order, so the initial types come first.
        coordinator.execute(TransactionTypesFilterDialogFeature.Action.SelectTypes(selectedTypes.toList()))
    }
}
