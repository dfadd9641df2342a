/*
 * A row pairing a radio button with an editable text field, whose text and checked state outlive
 * configuration changes through its own saved state class. Checking the radio focuses the field
 * and opens the keyboard. Unchecking it moves focus onto the row and hides the keyboard.
 * setEditMode swaps the radio for an edit icon and installs a focus listener that toggles the hint
 * and checks the radio on focus. Callers read the input once with getText or as a stream from
 * getTextFlow.
 */
package com.ixbevex.addresspicker.ui.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixbevex.addresspicker.R
import com.ixbevex.addresspicker.databinding.ViewAddressTypeEditBinding
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.showKeyboard
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable

class AddressTypeEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewAddressTypeEditBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The row must be able to take focus so the unchecked branch in setOnCheckedListener can pull
     * focus off the text field and onto the row.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * RxBinding's textChanges emits the current text on subscribe and then every later change to
     * the field.
     */
    fun getTextFlow(): Observable<CharSequence> {
        return binding.addressTypeEditView.textChanges()
    }

    fun getText(): String {
        return binding.addressTypeEditView.text.toString()
    }

    /**
     * Text and radio are restored only from a state written by onSaveInstanceState below; any
     * other parcelable goes straight to the superclass.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is AddressTypeEditViewSavedState) {
            super.onRestoreInstanceState(parcelable.getSuperState())
            binding.addressTypeEditView.setText(parcelable.getText())
            binding.addressTypeEditRadioButton.isChecked = parcelable.isChecked()
        } else {
            super.onRestoreInstanceState(parcelable)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The !! requires a non-null superclass state, because this saved state's constructor
        // takes a non-null Parcelable.
        val savedState = super.onSaveInstanceState()!!
        return AddressTypeEditViewSavedState(savedState).apply {
            setText(binding.addressTypeEditView.text?.toString())
            setChecked(binding.addressTypeEditRadioButton.isChecked)
        }
    }

    fun setChecked(checked: Boolean) {
        binding.addressTypeEditRadioButton.isChecked = checked
    }

    fun setEditMode(editMode: Boolean) {
        binding.addressTypeEditRadioButton.isVisible = !editMode

        // Each call replaces the previous focus listener, so the latest editMode value decides
        // whether the icon comes back on blur.
        binding.addressTypeEditView.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                with(binding.addressTypeEditView) {
                    // On focus the hint is cleared and the radio is checked, which also fires any
                    // listener set by setOnCheckedListener; the cursor then goes to the end of the
                    // text.
                    setHint(null)
                    binding.addressTypeEditRadioButton.isChecked = true
                    setSelection(text.length)
                }
            } else {
                binding.addressTypeEditView.hint = context.getString(R.string.address_city_district)
            }
            // The edit icon is only shown in edit mode while the field is not focused
            binding.addressTypeEditImageView.isVisible = editMode && !hasFocus
        }

        // When editMode is false the icon gets neither visibility nor a click listener here.
        // Tapping the icon focuses the field, and through the focus listener that focus checks the
        // radio.
        if (editMode) {
            binding.addressTypeEditImageView.isVisible = true
            binding.addressTypeEditImageView.setThrottledClickListener {
                binding.addressTypeEditView.requestFocus()
                binding.addressTypeEditView.showKeyboard()
            }
        }
    }

    fun setOnCheckedListener(onSelected: () -> Unit) {
        // The listener also fires on programmatic changes, so setChecked(true), focusing the field
        // and restoring a checked state all request focus, show the keyboard and call onSelected.
        binding.addressTypeEditRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.addressTypeEditView.requestFocus()
                binding.addressTypeEditView.showKeyboard()
                onSelected()
            } else {
                // Focus moves to the row, which init made focusable, so the field blurs and its
                // hint returns through the setEditMode listener.
                requestFocus()
                binding.addressTypeEditView.hideKeyboard()
            }
        }
    }

    fun setText(value: String) {
        binding.addressTypeEditView.setText(value)
    }

    fun isChecked(): Boolean {
        return binding.addressTypeEditRadioButton.isChecked
    }

    class AddressTypeEditViewSavedState : BaseSavedState {

        private var text: String? = null
        private var checked = false

        constructor(superState: Parcelable) : super(superState)

        /**
         * Values must be read in the order writeToParcel writes them: first the text, then the
         * checked flag stored as 1 or 0.
         */
        constructor(parcel: Parcel) : super(parcel) {
            text = parcel.readString()
            checked = (parcel.readInt() == 1)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(text)
            out.writeInt(if (checked) 1 else 0)
        }

        fun getText(): String? {
            return text
        }

        fun setText(text: String?) {
            this.text = text
        }

        fun isChecked(): Boolean {
            return checked
        }

        fun setChecked(checked: Boolean) {
            this.checked = checked
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddressTypeEditViewSavedState> =
                object : Parcelable.Creator<AddressTypeEditViewSavedState> {
                    override fun createFromParcel(parcel: Parcel): AddressTypeEditViewSavedState {
                        return AddressTypeEditViewSavedState(parcel)
                    }

                    override fun newArray(size: Int): Array<AddressTypeEditViewSavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
