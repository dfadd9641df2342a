/*
 * Callbacks the max-price row uses to report edited text, focus changes and its ready field.
 */
package com.ixbevex.courier.ui.productlist.customproductlist.delegates

import android.widget.EditText

interface PriceListeners {
    fun onValueChangedListener(value: String)
    fun onViewReadyListener(editText: EditText)
    fun onFocusChangedListener(hasFocus: Boolean)
}
