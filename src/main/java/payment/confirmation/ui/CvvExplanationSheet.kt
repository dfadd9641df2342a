/*
 * Shows a bottom sheet with a CVV explanation layout, using the app's bottom sheet dialog theme.
 * Tapping its photo view closes the sheet, and that view's touch area is enlarged so the tap
 * target is larger than the image.
 */
package payment.confirmation.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.card.dpToPxInt
import app.card.expandTouchArea
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import subscriptions.flow.Layouts
import com.ixbevex.wallet.databinding.BottomSheetCvvExplanationBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.theme5.AppTheme

class CvvExplanationSheet : BottomSheetDialogFragment() {
    /**
     * Binds through requireView(), so the binding can only be read once onCreateView has returned
     * the inflated view, which makes onViewCreated the earliest point where it is available.
     */
    private val binding: BottomSheetCvvExplanationBinding by viewBoundValue { BottomSheetCvvExplanationBinding.bind(requireView()) }

    override fun getTheme(): Int = AppTheme.bottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(Layouts.bottomSheetCvvExplanation, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.photoView.run {
            // Grow the tap area by 16dp on every side.
            with(dpToPxInt(16)) {
                // Here `this` is the 16dp value already converted to pixels, so the same pixel
                // count is applied to all four sides of the inset Rect.
                expandTouchArea(Rect(this, this, this, this))
            }
            // dismissAllowingStateLoss lets the sheet close even after the fragment's state has
            // been saved, where a plain dismiss would throw.
            setDebouncedClickListener { dismissAllowingStateLoss() }
        }
    }

    private companion object
}
