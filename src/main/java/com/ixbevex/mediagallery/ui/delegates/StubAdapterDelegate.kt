/*
 * Shows ImageActionStub tiles as another delegate in the same mixed-type adapter list. Positions
 * holding an ImageActionStub get this element's holder, which shows the stub's drawable tinted
 * with its colour above its label text. Clicks go through setThrottledClickListener to the
 * stubClicked lambda, which receives the stub last bound to that holder.
 */
package com.ixbevex.mediagallery.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.mediagallery.databinding.ImageActionStubElementBinding
import com.ixbevex.mediagallery.extensions.getCompatColor
import com.ixbevex.mediagallery.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class StubAdapterDelegate(
    internal val stubClicked: (ImageActionStub) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewBinding =
            ImageActionStubElementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    /**
     * Guards the cast in onBindViewHolder; other item types are left to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ImageActionStub

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(items[position] as ImageActionStub)
    }

    inner class ViewHolder(private val viewBinding: ImageActionStubElementBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Replaced on every bind, so the listener attached once in init passes the holder's
         * current stub.
         */
        private lateinit var stub: ImageActionStub

        init {
            viewBinding.root.setThrottledClickListener { stubClicked(stub) }
        }

        fun bind(stub: ImageActionStub) {
            this.stub = stub

            val context = viewBinding.root.context
            viewBinding.imageView.setImageResource(stub.drawableId)
            // The colour resource is resolved to a colour value through the context before it is
            // applied as a filter over the drawable.
            viewBinding.imageView.setColorFilter(context.getCompatColor(stub.colorId))
            viewBinding.textView.text = viewBinding.root.context.getText(stub.textId)
        }
    }
}
