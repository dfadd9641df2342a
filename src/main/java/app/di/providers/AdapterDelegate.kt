/*
 * A base delegate for lists of any items that narrows the library's list-based hooks to per-item
 * ones. Subclasses decide by a single item, bind one non-null item, and build a holder from a
 * ready inflater. The library overrides are final, so subclasses only implement isForItem,
 * onBindItem and createViewHolder.
 */
package app.di.providers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as LibraryAdapterDelegate

//this is delegate adapter base class
abstract class AdapterDelegate(context: Context) : LibraryAdapterDelegate<List<Any?>>() {
    private val context: Context = context

    final override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return isForItem(items[position])
    }

    abstract fun isForItem(item: Any?): Boolean
    final override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        if (holder == null) return
        // The item is looked up at the holder's adapter position, and a null item skips binding
        // entirely.
        val item = items[holder.adapterPosition] ?: return
        onBindItem(position, item, holder, payloads)
    }

    abstract fun onBindItem(
        position: Int,
        item: Any, holder: RecyclerView.ViewHolder?, payloads: List<Any?>?
    )

    final override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The !! turns a null holder from createViewHolder into a NullPointerException.
        return createViewHolder(inflater, parent)!!
    }

    abstract fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder?

    protected fun getContext(): Context {
        return context
    }
}
