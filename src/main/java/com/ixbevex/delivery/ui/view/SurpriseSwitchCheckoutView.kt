package com.ixbevex.delivery.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.delivery.databinding.ViewCheckoutSurpriseSwitchBinding
import app.card.applyCardStyle
import app.card.setCheckedSilently

/**
 * Row containing a labelled switch. Fires [listener] whenever the
 * user toggles it.
 */
class SurpriseSwitchCheckoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCheckoutSurpriseSwitchBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Must be set through setListener before the user can toggle the switch; an uninitialized
     * listener throws when the change listener fires.
     */
    private lateinit var listener: (Boolean) -> Unit

    init {
        applyCardStyle()
    }

    /**
     * Forwards each user toggle to whatever listener is installed at the time of the change, so
     * replacing the listener later takes effect immediately.
     */
    private val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        listener(isChecked)
    }

    /**
     * Installs [listener] to be notified when the user toggles the switch.
     */
    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    /**
     * Updates the switch state without firing [listener].
     */
    fun setChecked(checked: Boolean) {
        // Passes checkedListener so the switch state can change without notifying listener,
        // keeping programmatic updates from looking like user toggles.
        binding.switchView.setCheckedSilently(checked, checkedListener)
    }
}
