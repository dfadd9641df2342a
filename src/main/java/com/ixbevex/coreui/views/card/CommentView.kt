/*
 * A card holding a titled note field. The watcher installed in init forwards every text change to
 * a single listener slot. Setting a new listener replaces the previous one. The title comes from
 * init, and text reads the current note, or an empty string when the field has none.
 */
package com.ixbevex.coreui.views.card

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreui.databinding.ViewCheckoutCommentBinding
import com.ixbevex.coreui.utils.extensions.setRoundedCardViewParams

class CommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as the parent attaches the layout directly to the card.
     */
    private val binding = ViewCheckoutCommentBinding.inflate(LayoutInflater.from(context), this)
    /**
     * While this is null, text changes are ignored.
     */
    private var textChangedListener: ((String) -> Unit)? = null

    init {
        setRoundedCardViewParams()

        binding.noteEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // EditText.setText also fires the watcher, so calling setText on this view reaches
                // the listener too.
                textChangedListener?.invoke(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    val text: String
        get() = binding.noteEditText.text?.toString().orEmpty()

    fun setTextChangedListener(onTextChanged: (String) -> Unit) {
        textChangedListener = onTextChanged
    }

    /**
     * Same as setTextChangedListener; it replaces any listener set earlier.
     */
    fun doOnTextChanged(onTextChanged: (String) -> Unit) = setTextChangedListener(onTextChanged)

    fun setText(value: String?) {
        with(binding) {
            // Null leaves the field empty.
            noteEditText.setText(value)
        }
    }

    fun init(@StringRes titleResId: Int) {
        with(binding) {
            titleTextView.setText(titleResId)
        }
    }
}
