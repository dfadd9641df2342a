package com.ixbevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Thin bar shown over a list while its data is being synchronized: a small progress spinner
 * followed by a text such as "Synchronizing chats…". Callers show and hide it through its
 * visibility and may change the text with [setSyncText].
 */
class SynchronizationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleSmall)
    private val syncTextView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(
            syncTextView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = padding }
        )
    }

    fun setSyncText(text: CharSequence?) {
        syncTextView.text = text
    }
}
