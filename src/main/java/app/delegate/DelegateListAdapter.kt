package app.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class DelegateListAdapter(items: List<Any?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: List<Any?>
    /**
     * Only the two-argument constructor sets this; an adapter built from the primary constructor
     * alone fails on first use.
     */
    private lateinit var delegatesManager: AdapterDelegatesManager<List<Any?>>

    /**
     * Creates the adapter with a [delegatesManager] that manages the registered delegates.
     *
     * @param [items]             data set of list to be managed.
     * @param [delegatesManager]  the delegate manager to use for this list, cannot be `null`
     */
    constructor(items: List<Any?>, delegatesManager: AdapterDelegatesManager<List<Any?>>) : this(items) {
        this.delegatesManager = delegatesManager
    }

    override fun getItemCount(): Int {
        return items.size
    }

    init {
        // The list is copied here, so later changes to the caller's list do not reach the adapter
        // and getItemCount stays in step with what was bound.
        this.items = java.util.ArrayList(items)
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    companion object {
        private val EMPTY_ADAPTER = DelegateListAdapter(emptyList(), AdapterDelegatesManager())
    }
}
