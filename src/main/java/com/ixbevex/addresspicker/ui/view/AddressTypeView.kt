/*
 * A selectable row that shows a title and icon taken from XML attributes, plus a radio button
 * whose checked state the row saves and restores itself. In edit mode the radio is hidden and a
 * subtitle is shown; otherwise a tap anywhere on the row checks the radio. setOnCheckedListener
 * reports only changes to checked, so callers are never told when a row becomes unchecked.
 */
package com.ixbevex.addresspicker.ui.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixbevex.addresspicker.R
import com.ixbevex.addresspicker.databinding.ViewAddressTypeBinding

class AddressTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewAddressTypeBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(binding) {
            // A missing text attribute leaves the title null, and a missing icon yields resource
            // id 0. The typed array must be recycled once both values are read.
            context.obtainStyledAttributes(attrs, R.styleable.AddressTypeView).apply {
                addressTypeTitleView.text = getString(R.styleable.AddressTypeView_art_radio_row_text)
                addressTypeImageView.setImageResource(getResourceId(R.styleable.AddressTypeView_art_radio_row_icon, 0))
                recycle()
            }
        }
        // The framework stores this state only when the row has an id.
        isSaveEnabled = true
    }

    // Only this view's own state is saved and restored, not that of its children
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Several rows inflate the same child ids, so saving children by id would let their radio
        // states overwrite each other in the container. Each row keeps its own checked value
        // instead.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    public override fun onSaveInstanceState(): Parcelable {
        // The superclass state may be null, which is why this saved state's constructor accepts a
        // nullable value.
        val savedState = super.onSaveInstanceState()
        return AddressTypeViewSavedState(savedState).apply {
            setChecked(binding.addressTypeRadioButton.isChecked)
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable) {
        if (state is AddressTypeViewSavedState) {
            super.onRestoreInstanceState(state.getSuperState())
            // Setting a restored true value fires any listener set by setOnCheckedListener, so
            // onSelected can run during restore.
            binding.addressTypeRadioButton.isChecked = state.isChecked()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    fun setChecked(checked: Boolean) {
        binding.addressTypeRadioButton.isChecked = checked
    }

    fun setEditMode(editMode: Boolean) {
        binding.addressTypeSubtitleView.isVisible = editMode
        binding.addressTypeRadioButton.isVisible = !editMode
        // When editMode is false the whole row checks the radio on click; switching back to edit
        // mode removes that listener.
        if (!editMode) {
            setOnClickListener { checkOnClick(binding, it) }
        } else {
            setOnClickListener(null)
        }
    }

    fun setOnCheckedListener(onSelected: () -> Unit) {
        binding.addressTypeRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onSelected()
            }
        }
    }

    fun isChecked(): Boolean {
        return binding.addressTypeRadioButton.isChecked
    }

    /**
     * The parcel holds the superclass state followed by one int, 1 for checked and 0 otherwise.
     * The private parcel constructor is reached only through CREATOR.
     */
    class AddressTypeViewSavedState : BaseSavedState {

        private var checked = false

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            checked = (parcel.readInt() == 1)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (checked) 1 else 0)
        }

        fun isChecked(): Boolean {
            return checked
        }

        fun setChecked(checked: Boolean) {
            this.checked = checked
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddressTypeViewSavedState> =
                object : Parcelable.Creator<AddressTypeViewSavedState> {
                    override fun createFromParcel(parcel: Parcel): AddressTypeViewSavedState {
                        return AddressTypeViewSavedState(parcel)
                    }

                    override fun newArray(size: Int): Array<AddressTypeViewSavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    companion object {
        /**
         * Checking goes through the radio so the setOnCheckedListener callback fires. Clicking a
         * row that is already checked changes nothing and does not call onSelected again.
         */
        private fun checkOnClick(binding: ViewAddressTypeBinding, view: View) {
            binding.addressTypeRadioButton.isChecked = true
        }
    }
}
