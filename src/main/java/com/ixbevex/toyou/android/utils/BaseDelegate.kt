/*
 * Base class for adapterdelegates4 delegates over a List<*> of mixed items: it seals the framework
 * hooks and forwards them to typed abstract methods. isForViewType decides, from the item at a
 * position, whether this delegate owns it. The bind path then casts the item and holder to this
 * delegate's types without checking them.
 */
package com.ixbevex.toyou.android.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

abstract class BaseDelegate<ViewHolder : RecyclerView.ViewHolder, ItemType> : AdapterDelegate<List<*>> {

    protected val context: Context

    constructor(context: Context) {
        this.context = context
    }

    @Suppress("UNCHECKED_CAST")
    protected final override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The item is read at adapterPosition while position is passed on as given; a null item
        // skips the bind.
        holder?.run {
            val item = items[adapterPosition] ?: return
            onBindViewHolder(position, item as ItemType, this as ViewHolder, payloads)
        }
    }

    abstract fun onBindViewHolder(
        position: Int,
        item: ItemType,
        holder: ViewHolder,
        payloads: List<Any>
    )

    protected final override fun isForViewType(items: List<*>, position: Int) =
        isForViewType(items[position])

    abstract fun isForViewType(item: Any?): Boolean

    protected final override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return onCreateViewHolder(layoutInflater, parent)
    }

    abstract fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) : ViewHolder
}
