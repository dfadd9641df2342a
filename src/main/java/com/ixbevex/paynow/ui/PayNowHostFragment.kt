/*
 * Base host fragment that wraps a subclass layout inside a shared pay-now container and routes
 * feature actions. onCreateView inflates the container, inflates layoutRes into its inner
 * container view, then binds the root. The binding is usable only between onCreateView and
 * onDestroyView. Actions are split by type: PayNowFeature.Action goes to the abstract handler, and
 * anything else goes to an overridable no-op.
 */
package com.ixbevex.paynow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.ui.HostFragment
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.R
import com.ixbevex.paynow.databinding.LayoutPayNowContainerBinding
import com.ixbevex.paynow.utils.PayNowManager

abstract class PayNowHostFragment : HostFragment() {
    private var _binding: LayoutPayNowContainerBinding? = null
    private val binding: LayoutPayNowContainerBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.layout_pay_now_container, container, false)
        val contentContainer = rootView.findViewById<ViewGroup>(R.id.container)
        // attachToRoot is true, so the subclass layout becomes the container's child at index 0,
        // which requireContentView relies on.
        inflater.inflate(layoutRes, contentContainer, true)
        _binding = LayoutPayNowContainerBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy; any binding access after
        // this throws from checkNotNull.
        _binding = null
    }

    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is PayNowFeature.Action -> executePayNowFeatureAction(action)
            else -> executeNotPayNowFeatureAction(action)
        }
    }

    fun requireContentView(): View = binding.container.getChildAt(0)

    protected open fun executeNotPayNowFeatureAction(action: FeatureAction) {}

    abstract fun executePayNowFeatureAction(action: PayNowFeature.Action)

    /**
     * Extension on PayNowManager that toggles elevation and rounded corners together with the same
     * flag.
     */
    protected fun PayNowManager.setIsShowElevationAndRoundCorners(isShow: Boolean) {
        setIsShowPayNowElevation(isShow)
        setIsShowRoundCorners(isShow)
    }

    /**
     * Sets whether to show pay now elevation
     */
    private fun setIsShowPayNowElevation(isShow: Boolean) {
        binding.payNowFragmentContainerView.elevation = if (isShow) {
            resources.getDimension(R.dimen.pay_now_elevation)
        } else {
            0f
        }
    }
}
