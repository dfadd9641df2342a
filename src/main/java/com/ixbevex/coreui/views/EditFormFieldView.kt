/*
 * Wraps a text input layout and its edit text as one form field that reports edits as strings and
 * can show an error under the field. Styled XML attributes set the input type, IME options, error
 * mode, hint and length limit at construction. While the view is attached, text changes and focus
 * loss with a changed value push the text into one relay, exposed read-only, until errorShown
 * becomes true. The text setter, restored state and setError all work through currentText and
 * errorShown, which decide whether an edit is still reported.
 */
package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.os.BundleCompat
import com.ixbevex.coreui.databinding.ViewEditFormFieldBinding
import io.reactivex.disposables.CompositeDisposable
import app.card.getDrawable
import io.reactivex.Observable
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxbinding3.widget.textChanges

class EditFormFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding by lazy { ViewEditFormFieldBinding.inflate(LayoutInflater.from(context), this, true) }
    /**
     * Holds the last value set through the text property; focus loss only reports text that
     * differs from it.
     */
    private var currentText = ""
    /**
     * Once this is true, neither the text stream nor focus loss reports edits. It is set by
     * setError with a message or by the first reported focus loss, and setError with an empty
     * value leaves it true.
     */
    private var errorShown = false
    private val disposables = CompositeDisposable()
    private val fieldEditedSubject: PublishRelay<String> = PublishRelay.create()
    /**
     * hide() hands out the relay as a plain Observable, so callers cannot push values into it.
     */
    val fieldEditedObservable: Observable<String> = fieldEditedSubject.hide()
    val textChangedObservable: Observable<String> by lazy {
        binding.formFieldEditText.textChanges().map { it.toString() }
    }

    var text: String
        get() {
            return binding.formFieldEditText.text.toString()
        }
        set(value) {
            currentText = value
            // Skipping setText when the text already matches avoids a redundant text change event
            // and keeps the cursor where it is.
            if (binding.formFieldEditText.text?.toString() != value) {
                binding.formFieldEditText.setText(value)
                moveCursorToEnd()
            }
        }

    init {
        var styledAttrs: TypedArray? = null
        try {
            styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.EditFormFieldView)
            binding.formFieldEditText.inputType = styledAttrs.getInt(R.styleable.EditFormFieldView_android_inputType, InputType.TYPE_CLASS_TEXT)
            binding.formFieldEditText.imeOptions = styledAttrs.getInt(R.styleable.EditFormFieldView_android_imeOptions, binding.formFieldEditText.imeOptions)
            binding.formFieldInputLayout.isErrorEnabled = styledAttrs.getBoolean(R.styleable.EditFormFieldView_errorEnabled, true)
            binding.formFieldInputLayout.hint = styledAttrs.getString(R.styleable.EditFormFieldView_android_hint)
            // A maxLength of 0, the default when the attribute is missing, adds no filter. Any
            // positive value replaces the filters with a single length filter.
            val maxLength = styledAttrs.getInt(R.styleable.EditFormFieldView_android_maxLength, 0)
            if (maxLength > 0) {
                binding.formFieldEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }
        } finally {
            styledAttrs?.recycle()
        }
    }

    // Emits the edited text once, when focus leaves the field with a changed value
    private fun EditText.handleFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val stringText = text.toString()
            if (!errorShown && stringText != currentText) {
                errorShown = true
                fieldEditedSubject.accept(stringText)
            }
        }
    }

    interface TextFormatter {
        fun format(view: EditText)
    }

    fun setFormatter(formatter: TextFormatter) {
        formatter.format(binding.formFieldEditText)
    }

    fun setInputType(type: Int) {
        binding.formFieldEditText.inputType = type
    }

    fun setGravity(gravity: Int) {
        binding.formFieldEditText.gravity = gravity
    }

    private fun resolveDrawable(res: Int, color: Int) = if (res != 0) {
        getDrawable(res, color)
    } else {
        null
    }

    fun setCompoundDrawablesRelative(
        left: Int, top: Int, right: Int, bottom: Int, color: Int? = null
    ) {
        // With a color, each nonzero resource id is loaded and tinted through getDrawable, and 0
        // leaves that side empty. Without a color, the ids go straight to the framework.
        if (color != null) {
            binding.formFieldEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                resolveDrawable(left, color), resolveDrawable(top, color), resolveDrawable(right, color), resolveDrawable(bottom, color)
            )
        } else {
            binding.formFieldEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as? Bundle
        if (bundle != null) {
            super.onRestoreInstanceState(BundleCompat.getParcelable(bundle, "super_state", Parcelable::class.java))
            // Restoring through the text setter also updates currentText, so the restored value
            // does not count as an edit on the next focus loss.
            text = bundle.getString("text") ?: ""
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("super_state", super.onSaveInstanceState())
        bundle.putString("text", text)
        return bundle
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.formFieldEditText.setOnFocusChangeListener { v, hasFocus ->
            binding.formFieldEditText.handleFocusChange(v, hasFocus)
        }
        // textChanges emits the current text on subscribe, so each attach reports the present text
        // once unless errorShown is set. The subscription is dropped in onDetachedFromWindow.
        disposables.add(textChangedObservable
            .filter { !errorShown }
            .subscribe {
                fieldEditedSubject.accept(it.toString())
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear, unlike dispose, keeps the container usable, so the next attach can add a new
        // subscription.
        disposables.clear()
    }

    fun setError(error: String?) {
        // A null or empty message removes the error and restores the caption hint style.
        if (error.isNullOrEmpty()) {
            binding.formFieldInputLayout.setHintTextAppearance(R.style.TextAppearance_ToYou_Caption)
            binding.formFieldInputLayout.isErrorEnabled = false
            binding.formFieldInputLayout.error = null
        } else {
            errorShown = true
            binding.formFieldInputLayout.setHintTextAppearance(R.style.TextAppearance_ToYou_Error)
            binding.formFieldInputLayout.isErrorEnabled = true
            binding.formFieldInputLayout.error = error
        }
    }

    private fun moveCursorToEnd() {
        binding.formFieldEditText.setSelection(binding.formFieldEditText.text?.length ?: 0)
    }

    companion object
}
