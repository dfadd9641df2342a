/*
 * Shows a bottom sheet with one chip per available wallet transaction type, so the user can choose
 * which types are selected. The filter view model is built from the arguments and from a parent
 * component found on the parent fragment or the activity, and it supplies the TypesViewModel. Once
 * the view exists, a flow of selected and available types is collected while the view is started.
 * Each emission rebuilds all chips and scrolls to the first checked chip. Chip toggles go straight
 * to the TypesViewModel, and the done button calls onDone, then dismisses the sheet.
 */
package app.transactions.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.core.args.ViewModelFactory
import app.core.args.argument
import app.component4.ComponentHolder
import app.navigation8.toRoute
import app.route.AppScreen
import app.theme5.AppTheme
import app.transactions.viewmodel.TypesViewModel
import app.ui.MvpBottomSheetFragment
import com.ixbevex.coreentity.entity.wallet.WalletTransactionType
import com.ixbevex.transactions.R
import com.ixbevex.wallet.databinding.BottomSheetTransactionTypesFilterBinding
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch

class TransactionTypesFilterFragment : MvpBottomSheetFragment() {

    /**
     * Binds to requireView(), so it may only be read after onCreateView has returned a view.
     */
    private val binding: BottomSheetTransactionTypesFilterBinding by viewBoundValue { createBinding() }

    /**
     * Read from the "selectedTypes" key that newInstance writes, so the two keys must match.
     */
    private val args: TransactionTypesFilterDialogFeature.Args by argument<TransactionTypesFilterDialogFeature.Args>("selectedTypes")

    private val filtersViewModel: TransactionTypesFilterDialogFeature.FiltersViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // This factory serves only this property, so T is always FiltersViewModel.
                return createFiltersViewModel() as T
            }
        }
    }

    /**
     * First access also creates filtersViewModel, because this factory asks it for the instance.
     */
    private val typesViewModel: TypesViewModel by viewModels {
        ViewModelFactory(this) {
            filtersViewModel.typesViewModel()
        }
    }

    override fun getTheme() = AppTheme.transactionTypesFilter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.bottom_sheet_transaction_types_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            transactionsFilterDoneButton.setDebouncedClickListener { onDoneClicked(it) }
            // Collection starts only once the view lifecycle reaches STARTED.
            observeSelectedTypes()
        }
    }

    private fun addTypeChip(type: WalletTransactionType, selected: Boolean) {
        // Inflated without attaching, so the chip is fully configured before addView.
        layoutInflater.inflate(R.layout.item_transaction_type_chip, binding.typesChipGroupLinearLayout, false)
            .let { it as Chip }
            .apply {
                // Checked state is set before the listener, so restoring a selection does not call
                // setTypeChecked.
                isChecked = selected
                text = type.name
                setOnCheckedChangeListener { button, isSelected -> onChipChecked(type, button, isSelected) }
                binding.typesChipGroupLinearLayout.addView(this)

                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = this@TransactionTypesFilterFragment.resources.getDimensionPixelSize(R.dimen.l3)
                    marginEnd = this@TransactionTypesFilterFragment.resources.getDimensionPixelSize(R.dimen.l3)
                }.let {
                    layoutParams = it
                }
            }
    }

    private fun onChipChecked(type: WalletTransactionType, button: CompoundButton, checked: Boolean) {
        // The numeric type id, not the display name, identifies the type in the view model.
        typesViewModel.setTypeChecked(
            type = type.type,
            isChecked = checked
        )
    }

    private fun createBinding(): BottomSheetTransactionTypesFilterBinding {
        return BottomSheetTransactionTypesFilterBinding.bind(requireView())
    }

    private fun createFiltersViewModel(): TransactionTypesFilterDialogFeature.FiltersViewModel {
        // Throws if neither the parent fragment nor the activity holds a matching ParentComponent.
        return TransactionComponent.createFactory().create(
            args = args,
            // The parent component comes from the parent fragment, otherwise from the activity.
            parentComponent = (parentFragment as? ComponentHolder)?.component as? TransactionTypesFilterDialogFeature.ParentComponent
                ?: (activity as? ComponentHolder)?.component as? TransactionTypesFilterDialogFeature.ParentComponent
                ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        )
    }

    /**
     * Returns the first checked chip in layout order, or null when none is checked or the group is
     * empty.
     */
    private fun findCheckedChip(): View? {
        binding.typesChipGroupLinearLayout.children.forEach { child ->
            if ((child as Chip).isChecked) {
                return child
            }
        }
        return null
    }

    private fun renderTypes(selectedTypes: Set<Int>, availableTypes: List<WalletTransactionType>) {
        // Each emission discards and re-inflates every chip. For example, selected {2} with
        // available ids 1, 2, 3 gives three chips, with only the second checked.
        binding.typesChipGroupLinearLayout.removeAllViews()
        availableTypes.forEach { type: WalletTransactionType ->
            val typeValue = type.type
            val selected = selectedTypes.contains(typeValue)
            addTypeChip(type = type, selected = selected)
        }

        with(binding) {
            findCheckedChip()?.let { checkedChip ->
                scrollBar.post {
                    scrollToChip(
                        binding = this,
                        childView = checkedChip
                    )
                }
            }
        }
    }

    // Scrolls horizontally so that the given chip is visible.
    private fun scrollToChip(binding: BottomSheetTransactionTypesFilterBinding, childView: View) {
        val chipStartX = childView.left
        val scrollContentStartX = binding.typesChipGroupLinearLayout.paddingStart
        // Example: a chip left of 240 px with a padding start of 16 px scrolls to x 224.
        val scrollX = chipStartX - scrollContentStartX
        binding.scrollBar.smoothScrollTo(scrollX, 0)
    }

    private fun observeSelectedTypes() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, and the chips are re-rendered
            // from the next emission.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                typesViewModel.selectedTypes().collect { (selectedTypes, availableTypes) ->
                    renderTypes(
                        selectedTypes = selectedTypes,
                        availableTypes = availableTypes
                    )
                }
            }
        }
    }

    private fun onDoneClicked(it: View) {
        // The view model is notified before the sheet is dismissed.
        typesViewModel.onDone()
        dismiss()
    }

    companion object {
        fun newInstance(args: TransactionTypesFilterDialogFeature.Args): DialogFragment =
            TransactionTypesFilterFragment().apply { arguments = bundleOf("selectedTypes" to args) }
    }

    /**
     * Maps this sheet to the wallet transaction type selection route.
     */
    override suspend fun check() = AppScreen.WALLET_TRANSACTION_TYPE_SELECT.toRoute()
}
