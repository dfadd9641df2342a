/*
 * Shows a driver's name, avatar, rating, vehicle name and plate, plus an optional contact button.
 * Each bind call sets every field and hides the rows whose data is missing, so the view can be
 * rebound to another driver without leftover values. The layout is inflated into this
 * ConstraintLayout once, at construction, and kept in binding.
 */
package com.ixbevex.coreui.views.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreui.databinding.ViewOrderDriverBinding
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.views.setDriver

class OrderDriverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class DriverViewMode {
        WITHOUT_BUTTONS,
        WITH_CONTACT_BUTTON,
    }

    /**
     * Passing this as the parent attaches the inflated layout's views directly to this view.
     */
    private val binding = ViewOrderDriverBinding.inflate(LayoutInflater.from(context), this)

    fun bind(
        driver: Driver,
        mode: DriverViewMode,
        uiLocalizator: UiLocalizator,
        onContactClicked: (() -> Unit)? = null,
    ) {
        binding.apply {
            driverName.text = driver.name

            // Inside binding.apply, this is the binding itself.
            bindAvatarAndRating(this, driver, uiLocalizator)
            bindVehicle(this, driver)
            setupContactButton(mode, onContactClicked)
        }
    }

    private fun bindAvatarAndRating(
        binding: ViewOrderDriverBinding,
        driver: Driver,
        uiLocalizator: UiLocalizator
    ) {
        binding.driverAvatarView.setDriver(driver)
        binding.driverRating.apply {
            // A null rating leaves the text null, and the next line hides the view.
            text = driver.rating?.let {
                uiLocalizator.formatRating(it)
            }
            isVisible = driver.rating != null
        }
    }

    private fun bindVehicle(binding: ViewOrderDriverBinding, driver: Driver) {
        val vehicle = driver.vehicle

        binding.driverVehicle.apply {
            text = vehicle?.displayName
            isVisible = vehicle != null
        }

        binding.driverVehicleNumber.apply {
            text = vehicle?.plateNumber
            // The plate is hidden when it is null, empty or only whitespace. The vehicle name
            // needs only a non-null vehicle.
            isGone = vehicle?.plateNumber.isNullOrBlank()
        }
    }

    private fun setupContactButton(mode: DriverViewMode, onContactClicked: (() -> Unit)?) {
        binding.driverContactButton.apply {
            // Any mode other than WITH_CONTACT_BUTTON hides the button with GONE, so it takes no
            // space.
            isGone = mode != DriverViewMode.WITH_CONTACT_BUTTON
            // The listener is set in every mode. With a null callback, a tap does nothing.
            setOnClickListener { onContactClicked?.invoke() }
        }
    }
}
