/*
 * Renders the OtherPaymentNeededWarning entry of a SelectPaymentItem list as an inflated note view
 * that shows a fixed information message.
 */
package com.ixbevex.paymentmethods.ui.selectpayment.delegates

import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.views.showInformation
import com.ixbevex.paymentmethods.databinding.ItemNoteBinding
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun noteAdapterDelegate(resourceManager: ResourceManager) =
	adapterDelegateViewBinding<SelectPaymentItem.OtherPaymentNeededWarning, SelectPaymentItem, ItemNoteBinding>(
		{ layoutInflater, root -> ItemNoteBinding.inflate(layoutInflater, root, false) },
	) {

		bind {
			// The item's own data is ignored, so each bind shows the same string from the shared
			// core UI resources.
			binding.root.showInformation(resourceManager.getString(R.string.payment_methods_another_payment_needed))
		}
	}
