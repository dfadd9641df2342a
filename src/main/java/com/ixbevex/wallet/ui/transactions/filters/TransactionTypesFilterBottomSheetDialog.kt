/*
 * A bottom sheet that shows wallet transaction types as checkable chips and reports check changes
 * and the done tap to a Moxy presenter. Its Dagger component is built lazily inside a ViewModel
 * from the Args in the fragment's arguments plus dependencies taken from the parent fragment or
 * activity. The view callback showTransactionTypes builds the chips and scrolls to the first
 * checked one. Tapping done notifies the presenter and then dismisses the sheet.
 */
package com.ixbevex.wallet.ui.transactions.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.wallet.TransactionType
import com.ixbevex.coreentity.entity.wallet.WalletTransactionType
import com.ixbevex.coreui.ui.BaseBottomSheetDialogFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.BottomSheetTransactionTypesFilterBinding
import com.ixbevex.wallet.presentation.transactions.filters.TransactionTypesFilterPresenter
import com.ixbevex.wallet.presentation.transactions.filters.TransactionTypesFilterView
import com.google.android.material.chip.Chip
import moxy.ktx.moxyPresenter

class TransactionTypesFilterBottomSheetDialog : BaseBottomSheetDialogFragment(), TransactionTypesFilterView {

    /**
     * Holding the component through viewModels builds it only on first access and keeps the same
     * instance across configuration changes for this fragment's ViewModel store.
     */
    private val component by viewModels<TransactionTypesFilterDialogFeature.Component> {
        val componentFactory = {
            val factory = DaggerTransactionTypesFilterDialogFeature_Component.factory()
            val featureArgs = args
            // Dependencies come from the parent fragment, falling back to the activity
            val dependencies =
                (parentFragment as? ComponentOwner)?.component as? TransactionTypesFilterDialogFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? TransactionTypesFilterDialogFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            factory.create(featureArgs, dependencies)
        }
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast holds because this factory is only ever asked for the
                // Component class.
                return componentFactory() as T
            }
        }
    }

    private val presenter: TransactionTypesFilterPresenter by moxyPresenter { component.presenter }

    private val binding by viewBindings { BottomSheetTransactionTypesFilterBinding.bind(requireView()) }

    /**
     * Reads the Args stored by create under ARG_SELECTED_TYPES; a value of any other class throws
     * ClassCastException, and a missing value fails at the final non-null cast.
     */
    private val args: TransactionTypesFilterDialogFeature.Args by BundleExtractorDelegate { thisRef: Fragment ->
        val key = ARG_SELECTED_TYPES
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is TransactionTypesFilterDialogFeature.Args) {
            throw ClassCastException("Property $key has different class type")
        }
        value as TransactionTypesFilterDialogFeature.Args
    }

    override fun getTheme(): Int {
        return com.ixbevex.coreui.R.style.Theme_ToYou_Dialog_EditProductOptions
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_transaction_types_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is notified before dismiss so it handles the done event while the dialog
        // is still attached.
        binding.transactionsFilterDoneButton.setThrottledClickListener {
            presenter.onDoneClicked()
            dismiss()
        }
    }

    override fun showTransactionTypes(selectedTypes: Set<TransactionType>, types: List<WalletTransactionType>) {
        // A chip starts checked when some selected TransactionType has a name equal to the
        // WalletTransactionType's type string; every item in types gets its own chip.
        types.forEach { addType(it, selectedTypes.any { selected -> selected.name == it.type }) }

        binding.run {
            findFirstCheckedChip()?.also { firstSelectedChip ->
                chipsScrollView.post {
                    chipsScrollView.smoothScrollTo(firstSelectedChip.left - typesChipGroup.paddingLeft, 0)
                }
            }
        }
    }

    private fun addType(type: WalletTransactionType, isSelected: Boolean) {
        val chip = layoutInflater.inflate(R.layout.view_transaction_type_chip, binding.typesChipGroup, false) as Chip
        // The checked state is set before the listener is attached, so the initial state does not
        // reach the presenter as a user change.
        chip.isChecked = isSelected
        chip.text = type.name
        // valueOf throws IllegalArgumentException when the type string is not the name of a
        // TransactionType constant, but only once the chip's checked state changes.
        chip.setOnCheckedChangeListener { _, isChecked -> presenter.onTypeSelectChanged(TransactionType.valueOf(type.type), isChecked) }
        binding.typesChipGroup.addView(chip)
    }

    private fun findFirstCheckedChip(): View? {
        // The cast assumes every child of the chip group is a Chip, which holds while addType is
        // the only code adding views.
        return binding.typesChipGroup.children.firstOrNull { (it as Chip).isChecked }
    }

    companion object {
        private const val ARG_SELECTED_TYPES = "selectedTypes"

        /**
         * The Args go into the arguments bundle, so they are restored with the fragment and read
         * back by the args delegate.
         */
        fun create(args: TransactionTypesFilterDialogFeature.Args): DialogFragment {
            return TransactionTypesFilterBottomSheetDialog().apply {
                arguments = bundleOf(ARG_SELECTED_TYPES to args)
            }
        }
    }
}
