/*
 * Shows the CVV explanation layout in a bottom sheet that uses the shared bottom-sheet theme. Its
 * only behaviour is a close button with an enlarged touch area and a throttled click listener that
 * dismisses the sheet.
 */
package com.ixbevex.wallet.ui.cardVerification

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.expandTapArea
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.wallet.databinding.BottomSheetCvvExplanationBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixbevex.coreui.R as coreUiR
import com.ixbevex.wallet.R as walletR

class CvvExplanationBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * The binding is created from requireView(), so it is valid only after onCreateView has
     * returned a view.
     */
    private val binding by viewBindings { BottomSheetCvvExplanationBinding.bind(requireView()) }

    override fun getTheme(): Int =
        coreUiR.style.Theme_ToYou_BottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(walletR.layout.bottom_sheet_cvv_explanation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (binding) {
            cvvExplanationClose.apply {
                // The 16 dp margin is converted to pixels and added on every side of the close
                // button's hit area. For example, at density 2 this adds 32 px on each side.
                val dp = dpToPx(CLOSE_TOUCH_EXPANSION_DP)
                expandTapArea(Rect(dp, dp, dp, dp))
                setThrottledClickListener {
                    // dismissAllowingStateLoss avoids the IllegalStateException that dismiss would
                    // throw once the fragment's state has been saved.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private companion object {

        const val CLOSE_TOUCH_EXPANSION_DP = 16
    }
}
