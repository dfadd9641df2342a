/*
 * Shows a four-character code as four separate boxes, while the typing itself goes into a single
 * edit field. A text watcher on that field copies each character into its box, enables the boxes
 * that hold a character, and calls the registered listener once the text reaches four characters.
 * setCode, clear and focusInput act on the edit field, and the boxes follow through the watcher.
 */
package com.ixbevex.authcode.ui.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixbevex.authcode.databinding.ViewPinCodeBinding
import com.ixbevex.coreui.utils.extensions.showKeyboard
import kotlin.text.getOrNull

class NumberCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    private val binding = ViewPinCodeBinding.inflate(LayoutInflater.from(context), this)

    private val pinViews =
        listOf(binding.pin1TextView, binding.pin2TextView, binding.pin3TextView, binding.pin4TextView)
    private var listener: ((String) -> Unit)? = null

    init {
        // Forced left-to-right so the first character stays in the leftmost box under
        // right-to-left locales.
        layoutDirection = LAYOUT_DIRECTION_LTR
        // The cap of four matches the four boxes, and the completion check below relies on it.
        binding.pinCodeEditText.filters = arrayOf(android.text.InputFilter.LengthFilter(4))
        binding.pinCodeEditText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val filled = s?.toString() ?: return
                for (index in pinViews.indices) {
                    // Boxes past the end of the text are blanked; for "12", boxes 3 and 4 get
                    // empty text and are disabled.
                    pinViews[index].text = filled.getOrNull(index)?.toString().orEmpty()
                    pinViews[index].isEnabled = pinViews[index].text.isNotEmpty()
                }
                // Fires on every change that leaves four characters, including a code passed to
                // setCode.
                if (filled.length == 4) {
                    listener?.invoke(filled)
                }
            }
        })
    }

    fun setCode(code: String) {
        // Skipping an equal code avoids a second watcher pass and a repeated listener call.
        if (binding.pinCodeEditText.text.toString() != code) {
            binding.pinCodeEditText.setText(code)
        }
    }

    fun clear() {
        binding.pinCodeEditText.setText("")
        pinViews.forEach { it.text = "" }
    }

    fun focusInput() {
        binding.pinCodeEditText.requestFocus()
        binding.pinCodeEditText.showKeyboard()
    }

    fun setOnCodeEnteredListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
