/*
 * Builds an adapter delegate that shows a PayNowTextItem as a single text view inside a list of
 * mixed items. createPayNowDelegate hands four lambdas to payNow, which forwards them to the
 * library's adapterDelegateViewBinding. The lambdas cover inflation, the type check, the inflater
 * lookup and the view-holder setup that registers updatePayNow.
 */
package app.paynow5

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding3.SimpleTextBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun createPayNowDelegate(): AdapterDelegate<List<Any>> {
    return payNow(
        ::inflatePayNow,
        { item, _, _ -> item is PayNowTextItem },
        { bindPayNow() },
        { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun inflatePayNow(layoutInflater: LayoutInflater, root: ViewGroup) = SimpleTextBinding.inflate(layoutInflater, root, false)

private fun AdapterDelegateViewBindingViewHolder<PayNowTextItem, SimpleTextBinding>.bindPayNow() {
    // The bind block runs on every bind, so the text follows whichever item the recycled holder
    // now shows.
    bind { updatePayNow(it) }
}

private fun AdapterDelegateViewBindingViewHolder<PayNowTextItem, SimpleTextBinding>.updatePayNow(payloads: List<Any>) {
    binding.text.text = item.text
}

private fun payNow(
    inflateFn: (LayoutInflater, ViewGroup) -> SimpleTextBinding,
    isForViewTypeFn: (Any, List<Any>, Int) -> Boolean,
    bindFn: AdapterDelegateViewBindingViewHolder<PayNowTextItem, SimpleTextBinding>.() -> Unit,
    layoutInflaterProvider: (ViewGroup) -> LayoutInflater,
) = adapterDelegateViewBinding<PayNowTextItem, Any, SimpleTextBinding>(inflateFn, isForViewTypeFn, layoutInflaterProvider, bindFn)
