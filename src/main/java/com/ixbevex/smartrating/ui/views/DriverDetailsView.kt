/*
 * Shows a driver's avatar and name, the plate number and vehicle name only when the driver has a
 * vehicle, and a button that toggles whether the driver is preferred. bind fills the views and
 * takes the preferred value from the caller unless the user has already tapped the button, which
 * preferredChanged records. Both flags are saved with the parent state in one Bundle and read back
 * on restore, and each path that changes isPreferred ends by refreshing the button text.
 */
package com.ixbevex.smartrating.ui.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.ixbevex.coreui.views.setDriver
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.smartrating.databinding.ViewDriverDetailsBinding
import app.card.setDebouncedClickListener

class DriverDetailsView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    /**
     * Becomes true on the first tap and stays true unless a restored state sets it back; while it
     * is true, bind keeps isPreferred as the user left it.
     */
    private var preferredChanged = false
    var isPreferred = false
        private set

    private val binding = ViewDriverDetailsBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(CoreUiR.drawable.bg_driver_details)
    }

    fun bind(driver: com.ixbevex.coreentity.entity.driver.Driver, preferred: Boolean) {
        binding.driverAvatarView.setDriver(driver)
        binding.driverNameTextView.text = driver.name
        // Each branch sets the visibility of both fields, so rebinding from a driver with a
        // vehicle to one without hides the old plate and vehicle name.
        driver.vehicle?.also { vehicle ->
            binding.numberPlateTextView.text = vehicle.plateNumber
            binding.driverVehicleTextView.text = vehicle.displayName
            binding.numberPlateTextView.visibility = View.VISIBLE
            binding.driverVehicleTextView.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.numberPlateTextView.visibility = View.GONE
            binding.driverVehicleTextView.visibility = View.GONE
        }
        // Example: bind with preferred false, tap once, then bind again with false; isPreferred
        // stays true because the tap set preferredChanged.
        binding.addToFavoriteButton.setDebouncedClickListener {
            isPreferred = !isPreferred
            preferredChanged = true
            updateButtonText()
        }

        // A choice made by the user on this view wins over the value passed in.
        if (!preferredChanged) {
            isPreferred = preferred
        }

        updateButtonText()
    }

    private fun updateButtonText() {
        binding.addToFavoriteButton.setText(
            if (isPreferred) CoreUiR.string.remove_from_favorites else CoreUiR.string.add_to_favorites
        )
    }

    override fun onSaveInstanceState(): Parcelable =
        bundleOf(
            KEY_IS_DRIVER_PREFERRED to isPreferred,
            KEY_IS_DRIVER_PREFERRED_CHANGED to preferredChanged,
            KEY_STATE to super.onSaveInstanceState()
        )

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle goes straight to the parent, and both flags keep their
        // current values.
        if (state is Bundle) {
            isPreferred = state.getBoolean(KEY_IS_DRIVER_PREFERRED)
            preferredChanged = state.getBoolean(KEY_IS_DRIVER_PREFERRED_CHANGED)
            super.onRestoreInstanceState(state.getParcelable(KEY_STATE))
        } else {
            super.onRestoreInstanceState(state)
        }
        updateButtonText()
    }

    private companion object {
        const val KEY_IS_DRIVER_PREFERRED = "is_driver_preferred"
        const val KEY_IS_DRIVER_PREFERRED_CHANGED = "is_driver_preferred_changed"
        const val KEY_STATE = "state"
    }
}
