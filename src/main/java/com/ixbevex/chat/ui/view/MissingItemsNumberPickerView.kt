/*
 * Shows a count between minus and plus buttons, kept between zero and maxValue. Setting
 * countValue, maxValue or the enabled flag calls updateState, which redraws the text through
 * numberFormatter, dims the whole view when disabled and turns each button on or off. Clicks never
 * change the count here; callers handle them and set countValue themselves.
 */
package com.ixbevex.chat.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.chat.R
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.expandTapArea

class MissingItemsNumberPickerView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        // Inflated before the child views below are looked up.
        init {
            inflate(context, R.layout.missing_items_number_picker, this)
        }

        private val minusView: ImageView = findViewById(R.id.minusView)
        private val plusView: ImageView = findViewById(R.id.plusView)
        private val countText: TextView = findViewById(R.id.counterTextView)

        var countValue = 0
            set(value) {
                field = value
                updateState()
            }

        var maxValue = 0
            set(value) {
                field = value
                updateState()
            }

        // Only read in updateState, so a new formatter shows up on the next change to the count,
        // the maximum or the enabled flag.
        var numberFormatter: (Int) -> String = {
            it.toString()
        }

        private var viewEnabled = true

        init {
            // Each button's tap area grows by 6 dp on every side.
            val count = this.context.dpToPx(6f).toInt()
            val rect = Rect(count, count, count, count)
            plusView.expandTapArea(rect)
            minusView.expandTapArea(rect)
        }

        private fun updateState() {
            alpha = if (viewEnabled) 1f else 0.5f
            countText.text = numberFormatter(countValue)
            // With countValue 3 and maxValue 3, minus stays enabled and plus is disabled; with
            // both at 0, both buttons are disabled.
            minusView.isEnabled = viewEnabled && countValue > 0
            plusView.isEnabled = viewEnabled && countValue < maxValue
        }

        fun setMinusClickListener(clickListener: (View) -> Unit) {
            this.minusView.setOnClickListener { clickListener.invoke(it) }
        }

        fun setPlusClickListener(clickListener: (View) -> Unit) {
            this.plusView.setOnClickListener { clickListener.invoke(it) }
        }

        fun setViewEnabled(enabled: Boolean) {
            this.viewEnabled = enabled
            updateState()
        }
    }
