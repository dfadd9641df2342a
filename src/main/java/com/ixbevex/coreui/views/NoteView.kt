package com.ixbevex.coreui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreui.databinding.ViewNoteBinding

/**
 * A note (comment) field: an icon, the editable text and an "optional" caption (view_note).
 */
class NoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewNoteBinding.inflate(LayoutInflater.from(context), this)

    private var onTextChangedListener: ((String) -> Unit)? = null

    /**
     * The text typed so far.
     */
    val text: String
        get() = binding.noteEditText.text?.toString().orEmpty()

    init {
        // One watcher for the view's life; doOnTextChanged only swaps the listener it calls, so a
        // rebinding caller does not stack listeners.
        binding.noteEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                onTextChangedListener?.invoke(s?.toString().orEmpty())
            }
        })
    }

    fun setText(text: String) {
        binding.noteEditText.setText(text)
        binding.noteEditText.setSelection(text.length)
    }

    fun doOnTextChanged(listener: (String) -> Unit) {
        onTextChangedListener = listener
    }
}
