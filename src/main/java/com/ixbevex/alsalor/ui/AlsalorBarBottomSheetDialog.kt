/*
 * Shows a bottom sheet that lists delivery fee intervals for the current cart. create puts an
 * AlsalorWidgetData into the arguments, and the delegated property reads it back later. The lazy
 * adapter sorts the deliveries by basketCostFrom and combines them with the cart price and the
 * injected localizator. onCreate builds the Dagger component from Dependencies found on the parent
 * fragment or the activity and injects this fragment. The adapter is first used in onViewCreated,
 * after injection, so uiLocalizator is already set.
 */
package com.ixbevex.alsalor.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.catalog.AlsalorDelivery
import com.ixbevex.coreui.databinding.BottomSheetAlsalorBarBinding
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.alsalor.DaggerAlsalorDialogFeature_Component
import com.ixbevex.alsalor.AlsalorDialogFeature
import com.ixbevex.alsalor.entity.AlsalorWidgetData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import com.ixbevex.coreui.R as CoreUiR
import com.google.android.material.R as MaterialR

class AlsalorBarBottomSheetDialog : BottomSheetDialogFragment() {

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    private val binding by viewBindings {
        BottomSheetAlsalorBarBinding.bind(requireView())
    }

    // Reads the widget data from the fragment arguments; fails if it is missing or of another type
    private val alsalorData: AlsalorWidgetData by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(PARAM_DATA)
        if (value != null && value !is AlsalorWidgetData) {
            throw ClassCastException("Property $PARAM_DATA has different class type")
        }
        value as AlsalorWidgetData
    }

    /**
     * Built once on first use in onViewCreated, on the main thread only; a null delivery list
     * becomes an empty, so empty, adapter.
     */
    private val intervalAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AlsalorIntervalAdapter(
            context = requireContext(),
            uiLocalizator = uiLocalizator,
            intervalsStorage = sortDeliveriesAsc(alsalorData.alsalorDeliveries ?: emptyList()),
            cartPrice = alsalorData.currentCartPrice
        )
    }

    /**
     * Kept through viewModels, so the same component survives configuration changes; the parent
     * fragment is checked before the activity, and a missing Dependencies throws.
     */
    private val component by viewModels<AlsalorDialogFeature.Component> {
        object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                @Suppress("UNCHECKED_CAST")
                return DaggerAlsalorDialogFeature_Component.factory().create(
                    dependencies = (parentFragment as? ComponentOwner)?.component as? AlsalorDialogFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? AlsalorDialogFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${this@AlsalorBarBottomSheetDialog::class.java.name}")
                ) as VM
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so uiLocalizator is set before any later lifecycle
        // step or the adapter needs it.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the dialog is shown, when the sheet view has been laid out and its height is
        // known.
        bottomSheetDialog.setOnShowListener {
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
            bottomSheet?.let {
                // True when the sheet is taller than the screen minus 52dp; for example, a 2000px
                // screen at density 3 gives a 1844px limit, so a 1900px sheet is true.
                val isWrapContent =
                    it.height > resources.displayMetrics.heightPixels - dpToPx(TOP_OFFSET_FULL)

                if (isWrapContent)
                    binding.rootView.setPadding(
                        0,
                        0,
                        0,
                        dpToPx(TOP_OFFSET_FROM_STATUS_BAR)
                    ) // Space from bottom

                BottomSheetBehavior.from(it).apply {
                    // Dragging down from expanded dismisses the sheet instead of stopping in a
                    // collapsed state.
                    skipCollapsed = true
                    // With fit-to-contents off, expandedOffset applies, so a tall sheet stops 27dp
                    // below the top of the screen.
                    isFitToContents = !isWrapContent
                    expandedOffset = dpToPx(TOP_OFFSET_FROM_STATUS_BAR)    // Space from top
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return bottomSheetDialog
    }

    override fun getTheme() = CoreUiR.style.Theme_ToYou_BottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(CoreUiR.layout.bottom_sheet_alsalor_bar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            feesListView.apply {
                setHasFixedSize(true)
                // No animator, so item changes are not animated.
                itemAnimator = null
                adapter = intervalAdapter
            }

            closeImageButton.setThrottledClickListener {
                dismiss()
            }

            // Both buttons only dismiss; no result is sent back.
            gotItButton.setThrottledClickListener {
                dismiss()
            }
        }
    }

    /**
     * Copies the input so the caller's list is never reordered; for example, [from 500, from 0]
     * becomes [from 0, from 500].
     */
    internal fun sortDeliveriesAsc(inList: List<AlsalorDelivery>): ArrayList<AlsalorDelivery> {
        val alsalorDeliveries = ArrayList(inList)
        if (alsalorDeliveries.size > 1) {
            // sortBy is stable, so entries with an equal basketCostFrom keep their input order.
            alsalorDeliveries.sortBy { it.basketCostFrom }
        }
        return alsalorDeliveries
    }

    companion object {
        /**
         * Both offsets are in dp and are converted with dpToPx where they are used.
         */
        private const val TOP_OFFSET_FULL = 52
        private const val TOP_OFFSET_FROM_STATUS_BAR = 27
        /**
         * This key is shared by create and the argument delegate.
         */
        private const val PARAM_DATA = "param_data"

        fun create(data: AlsalorWidgetData): AlsalorBarBottomSheetDialog =
            AlsalorBarBottomSheetDialog().apply {
                arguments = bundleOf(PARAM_DATA to data)
            }
    }
}
