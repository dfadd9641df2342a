/*
 * Builds the delegate for the load-more list item and switches its title, button and progress
 * indicator by LoadState. A READY item calls onLoadPage as soon as it is bound and then shows
 * progress. ERROR shows the button so the user can retry through the same callback.
 */
package app.orders.delegates

import android.view.View
import androidx.core.view.isVisible
import com.ixbevex.orders.presentation.history.HistoryListItem.LoadNextPageItem
import com.ixbevex.orders.presentation.history.HistoryListItem.LoadState
import app.ui.binding7.LoadingBinding
import app.card.setDebouncedClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

internal fun createLoadNextPageDelegate(
    onLoadPage: () -> Unit
): AdapterDelegate {

    // The view argument is ignored; every click just calls onLoadPage.
    fun onLoadNextClick(view: View) = onLoadPage()

    fun onLoadStateChanged(holder: AdapterDelegateViewBindingViewHolder<Any>) = holder.b { list ->
        when ((holder.f() as LoadNextPageItem).state) {

            LoadState.READY -> {
                // Loading starts from binding itself, so a READY item that scrolls into view
                // fetches the next page without a click.
                onLoadPage()
                setLoadingState(holder.c() as LoadingBinding, false)
            }
            LoadState.PROGRESS -> {
                setLoadingState(holder.c() as LoadingBinding, false)
            }
            // Only the error state reveals the retry button; in READY and PROGRESS the progress
            // indicator is shown.
            LoadState.ERROR -> {
                setLoadingState(holder.c() as LoadingBinding, true)
            }
        }
    }

    fun onBind(holder: AdapterDelegateViewBindingViewHolder<Any>) {
        val loadNextPageButton = (holder.c() as LoadingBinding).loadNextPageButton
        loadNextPageButton.setDebouncedClickListener {
            onLoadNextClick(loadNextPageButton)
        }
        // The click listener is attached before the state is applied, so it is already in place
        // once the button becomes visible.
        onLoadStateChanged(holder = holder)
    }

    return DslViewBindingListAdapterDelegate(
        { inflater, root -> LoadingBinding.inflate(inflater, root, false) },
        { item, _, _ ->  item is LoadNextPageItem },
        { holder -> onBind(holder = holder) },
        LoadNextPageInflater
    )
}

// Shows the title and the button when true, otherwise only the progress indicator.
private fun setLoadingState(binding: LoadingBinding, isReadyToLoad: Boolean) {
    binding.loadNextPageTitle.isVisible = isReadyToLoad
    binding.loadNextPageButton.isVisible = isReadyToLoad
    binding.loadNextPageProgress.isVisible = !isReadyToLoad
}
