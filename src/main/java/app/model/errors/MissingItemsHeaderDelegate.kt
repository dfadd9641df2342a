/*
 * Shows each ItemError entry as an error view with a retry action, choosing the network or server
 * look from the error. Each holder sets currentScreen and the retry listener once, when it is
 * created. Binding only switches the displayed variant.
 */
package app.model.errors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding8.ErrorViewBinding
import app.route.AppScreen
import app.theme3.ErrorViews
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class MissingItemsHeaderDelegate(
    private val currentScreen: AppScreen?,
    private val onTryAgainClicked: () -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun a(items: List<Any>, position: Int): Boolean = isErrorItem(items, position)

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return ErrorViewHolder(
            ErrorViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        bindErrorItem(items, position, holder, payloads)
    }

    inner class ErrorViewHolder(private val binding: ErrorViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set once per holder, because currentScreen and the callback are the same for every error
         * row.
         */
        init {
            binding.errorView.currentScreen = currentScreen
            binding.errorView.setRetryClickListener { onRetryClicked() }
        }

        private fun onRetryClicked() {
            onTryAgainClicked.invoke()
        }

        fun bind(itemError: ItemError) {
            // isNetwork selects the network message; any other error falls back to the server
            // message.
            if (itemError.isNetwork) {
                ErrorViews.showNetworkError(binding.errorView)
            } else {
                ErrorViews.showServerError(binding.errorView)
            }
        }
    }

    protected fun isErrorItem(items: List<Any>, position: Int): Boolean {
        return items[position] is ItemError
    }

    protected fun bindErrorItem(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ErrorViewHolder).bind(items[position] as ItemError)
    }
}
