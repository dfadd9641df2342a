/*
 * Gives Empty recommendation states a placeholder row inflated from SimpleViewBinding. Nothing
 * from the state is shown, and binding does nothing.
 */
package cart.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class EmptyAdapterDelegate : AdapterDelegate<List<Any>>() {
    /**
     * Same bounds rule as the other delegates: an index past the end yields false.
     */
    override fun isForViewType(items: List<Any>, index: Int): Boolean =
        index < items.count() && items[index] is CartRecommendationState.Empty

    override fun onBindViewHolder(
        items: List<Any>,
        index: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {}

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            SimpleViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

    private inner class ViewHolder(viewBinding: SimpleViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
