/*
 * Gives Loading recommendation states a placeholder row. Binding one reports its key through
 * onRecommendationsLoading, so the owner learns which merchant's recommendations are still pending
 * when the row is shown.
 */
package cart.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleViewBinding
import cart.recommendation.CartRecommendationKey
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class LoadingAdapterDelegate(
    private val onRecommendationsLoading: (CartRecommendationKey) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, index: Int): Boolean =
        index < items.count() && items[index] is CartRecommendationState.Loading

    /**
     * The callback fires on every bind, including rebinds after scrolling back or payload updates,
     * so the receiver may get the same key more than once.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        index: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) =
        onRecommendationsLoading((items[index] as CartRecommendationState.Loading).key)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            SimpleViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    private inner class ViewHolder(viewBinding: SimpleViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
