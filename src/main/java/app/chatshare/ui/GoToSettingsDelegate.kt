package app.chatshare.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chatshare.StringIds
import views.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Delegate for a single static row that runs the settings callback when tapped.
 */
class GoToSettingsDelegate(
    private val goToSettingsClickListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    /**
     * Identity check: only the GoToSettingsItem instance itself claims this row.
     */
    override fun a(items: List<Any>, position: Int): Boolean =
        items[position] === GoToSettingsItem

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Static item with no contextual data. Nothing to bind.
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(StringIds.itemGoToSettings, parent, false)
        return GoToSettingsViewHolder(itemView)
    }

    private inner class GoToSettingsViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The callback takes no arguments, so the listener is set once per holder and never
         * rebound.
         */
        init {
            itemView.setThrottledClickListener {
                goToSettingsClickListener()
            }
        }
    }
}
