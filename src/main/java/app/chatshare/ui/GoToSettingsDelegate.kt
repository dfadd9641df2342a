/*
 * Supplies the adapter delegate for the single settings row. isForViewType claims positions that
 * hold the GoToSettingsItem object, and onCreateViewHolder inflates the no-permissions layout. The
 * holder wires a throttled click that calls the given callback. Binding does nothing, so the row
 * looks the same at every position.
 */
package app.chatshare.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chatshare.databinding.ItemContactNoPermissionsBinding
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class GoToSettingsDelegate(
    private val goToSettingsClickListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    /**
     * This is an identity check against the singleton, so every other item is left to other
     * delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] === GoToSettingsItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Static item with no contextual data. Nothing to bind.
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = ItemContactNoPermissionsBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        return GoToSettingsViewHolder(itemView)
    }

    private inner class GoToSettingsViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        init {
            // The listener is set once per holder in init, so a recycled holder keeps it without
            // any rebinding.
            itemView.setThrottledClickListener {
                goToSettingsClickListener()
            }
        }
    }
}

/**
 * The single row that stands for the contact list while the contacts permission is missing.
 */
object GoToSettingsItem
