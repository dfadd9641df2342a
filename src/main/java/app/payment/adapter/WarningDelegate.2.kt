package app.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.WarningViewBinding
import delegates.AdapterDelegate
import dsl.AdapterDelegateFactory
import dsl.DelegateViewHolder
import app.paymentmethods.PaymentItem
import app.resources.ResourceIds
import theme3.showWarning
import app.ui.StringResolver

/**
 * Renders OtherPaymentNeededWarning rows. The item's fields are never read, so every such row
 * shows the same warning string.
 */
fun createWarningDelegate(
    resourceManager: StringResolver
): AdapterDelegate<List<PaymentItem>> {
    return AdapterDelegateFactory(
        inflateBinding = ::inflateWarningBinding,
        doesSatisfy = { item, _, _ -> item is PaymentItem.OtherPaymentNeededWarning },
        createSetup = {
            setupWarning(
                holder = it,
                resourceManager = resourceManager
            )
        },
        createInflaterFactory = WarningInflaterFactory,
    )
}

private fun inflateWarningBinding(inflater: LayoutInflater, root: ViewGroup): WarningViewBinding {
    return WarningViewBinding.inflate(inflater, root, false)
}

private fun setupWarning(
    holder: DelegateViewHolder<PaymentItem>,
    resourceManager: StringResolver
) {
    holder.onBind {
        bindWarning(
            holder = holder,
            resourceManager = resourceManager
        )
    }
}

private fun bindWarning(
    holder: DelegateViewHolder<PaymentItem>,
    resourceManager: StringResolver
) {
    // The cast holds because doesSatisfy admits only OtherPaymentNeededWarning items to this
    // delegate.
    val binding = holder.binding as WarningViewBinding
    binding.root.showWarning(resourceManager.getString(ResourceIds.warningMessage))
}
