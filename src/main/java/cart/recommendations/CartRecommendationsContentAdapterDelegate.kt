/*
 * Shows Content recommendation states as rows in a RecyclerView built from adapter delegates. Each
 * holder inflates a ComposeView binding. On bind, it sets a Compose tree that draws the state's
 * view state through DalneVoStatic inside AppTheme. Item clicks go to onAction, and block events
 * go to AnalyticsManager, tagged with appScreen.
 */
package cart.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import analytics5.AnalyticsManager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.actions2.DalneVoStatic
import app.actions2.ScreenAction
import app.analytics.events.trackTapped
import app.databinding.ComposeViewBinding
import app.route.AppScreen
import app.theme5.AppTheme
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class CartRecommendationsContentAdapterDelegate(
    private val appScreen: AppScreen,
    private val onAction: (ScreenAction) -> Unit,
) : AdapterDelegate<List<Any>>() {
    /**
     * The bounds check returns false for an index past the end instead of throwing.
     */
    override fun isForViewType(items: List<Any>, index: Int): Boolean =
        index < items.count() && items[index] is CartRecommendationState.Content

    override fun onBindViewHolder(
        items: List<Any>,
        index: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[index] as CartRecommendationState.Content)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            ComposeViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    private inner class ViewHolder(private val binding: ComposeViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Each call replaces the previous composition of this view. trackViewVisibility is a
        // no-op, so no visibility events are reported from here.
        private fun ComposeView.setComposeContent(content: CartRecommendationState.Content) =
            setContent {
                AppTheme {
                    DalneVoStatic(
                        content.c3ViewState,
                        Modifier.fillMaxWidth(),
                        onItemClick = onAction,
                        trackViewVisibility = {},
                        trackBlockEvent = { payload ->
                            AnalyticsManager.trackTapped(
                                appScreen,
                                payload
                            )
                        }
                    )
                }
            }

        fun bind(content: CartRecommendationState.Content) {
            binding.itemCartRecomendationsComposeView.apply {
                // The composition is disposed when the view tree's lifecycle is destroyed, not
                // when the row detaches. A recycled holder therefore keeps its composition until
                // the next setContent replaces it.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setComposeContent(content)
            }
        }
    }
}
