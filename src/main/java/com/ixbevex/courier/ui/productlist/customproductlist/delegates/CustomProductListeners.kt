/*
 * Callbacks keyed by a string id: one for focus changes, one passing over an EditText.
 */
package com.ixbevex.courier.ui.productlist.customproductlist.delegates

import android.widget.EditText

interface CustomProductListeners {

    fun onFocusChangedListener(id: String)

    fun onViewReadyListener(id: String, editText: EditText)
}
