/*
 * Callback through which a gallery tile reports the uri string of the clicked item.
 */
package com.ixbevex.mediagallery.ui.delegates

interface OnItemClickListener {
    fun onItemClicked(uri: String)
}
