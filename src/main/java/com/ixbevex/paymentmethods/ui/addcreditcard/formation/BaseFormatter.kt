/*
 * Base for the card-field formatters. format puts a length cap, a key listener and a text watcher
 * on an EditText, and subclasses supply the listener and the watcher.
 */
package com.ixbevex.paymentmethods.ui.addcreditcard.formation

import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.KeyListener
import android.widget.EditText
import com.ixbevex.coreui.views.EditFormFieldView

abstract class BaseFormatter(private val maxLength: Int) : EditFormFieldView.TextFormatter {

    /**
     * Assigning filters replaces any filters already on the field, but addTextChangedListener
     * adds, so each call registers the watcher once more.
     */
    override fun format(editText: EditText) {
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        editText.keyListener = getKeyListener()
        editText.addTextChangedListener(getTextWatcher())
    }

    protected abstract fun getTextWatcher(): TextWatcher

    protected abstract fun getKeyListener(): KeyListener

}
