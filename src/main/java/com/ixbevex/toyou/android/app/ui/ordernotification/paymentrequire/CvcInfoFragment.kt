package com.ixbevex.toyou.android.app.ui.ordernotification.paymentrequire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.toyou.android.databinding.FragmentCvcInfoBinding

/**
 * Explains where the CVV stands on the card; shown over the payment-required screen and closed by
 * its close button.
 */
class CvcInfoFragment : DialogFragment() {

    companion object {
        fun newInstance() = CvcInfoFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCvcInfoBinding.inflate(inflater, container, false).apply {
            cvcCloseImageView.setThrottledClickListener { dismiss() }
        }.root
}
