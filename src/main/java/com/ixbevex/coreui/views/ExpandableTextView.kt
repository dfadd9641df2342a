/*
 * A text view that shows at most a set number of lines and lets a separate toggle view switch
 * between the collapsed and the fully expanded text. After each layout request, the next measure
 * while visible runs once without a line limit. It decides whether the text fits (REGULAR) or
 * needs the toggle (COLLAPSED or EXPANDED), then posts an update of the toggle's visibility and
 * label. Clicks on the toggle flip the state and the line limit and tell the listener whether the
 * text is now expanded.
 */
package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.getStringOrThrow
import app.card.setDebouncedClickListener

class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var maxCollapsedLines: Int = 3
    private var expandState: ExpandState = ExpandState.UNDEFINED
    private lateinit var expandText: String
    private lateinit var collapseText: String
    private var toggleView: TextView? = null
    private var actionListener: ((Boolean) -> Unit)? = null

    private enum class ExpandState {
        COLLAPSED, EXPANDED, REGULAR, UNDEFINED
    }

    init {
        val attributesSet = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, 0, 0)
        // getStringOrThrow fails when expandText or collapseText is missing from the XML
        // attributes, so both are required.
        expandText = attributesSet.getStringOrThrow(R.styleable.ExpandableTextView_expandText)
        collapseText = attributesSet.getStringOrThrow(R.styleable.ExpandableTextView_collapseText)
        maxCollapsedLines = attributesSet.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, 3)
        attributesSet.recycle()
        maxLines = maxCollapsedLines
    }

    private fun onToggleClick() {
        when (expandState) {
            ExpandState.COLLAPSED -> {
                // The maxLines setter requests a layout, which resets expandState through the
                // requestLayout override. The state is assigned after the setter so that the new
                // value stands.
                maxLines = 100
                expandState = ExpandState.EXPANDED
                updateToggleView()
            }
            ExpandState.EXPANDED -> {
                maxLines = maxCollapsedLines
                expandState = ExpandState.COLLAPSED
                updateToggleView()
            }
            else -> Unit
        }
        // This also runs when the state was REGULAR or UNDEFINED, passing false.
        actionListener?.invoke(expandState == ExpandState.EXPANDED)
    }

    private fun updateToggleView() {
        toggleView?.let {
            if (visibility == VISIBLE) {
                when (expandState) {
                    ExpandState.EXPANDED -> {
                        it.visibility = VISIBLE
                        it.text = collapseText
                    }
                    ExpandState.COLLAPSED -> {
                        it.visibility = VISIBLE
                        it.text = expandText
                    }
                    ExpandState.REGULAR, ExpandState.UNDEFINED -> {
                        it.visibility = GONE
                    }
                }
            } else {
                // While this view is invisible or gone, the toggle copies its visibility.
                it.visibility = visibility
            }
        }
    }

    private val refreshRunnable = Runnable { updateToggleView() }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(refreshRunnable)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures once without a line limit to find out whether the text needs a toggle
        if (expandState == ExpandState.UNDEFINED && visibility == VISIBLE) {
            val oldMaxLines = maxLines
            maxLines = Int.MAX_VALUE
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // With the default of 3 collapsed lines, 2 lines of text become REGULAR and hide the
            // toggle. 5 lines become COLLAPSED if the limit was 3 before measuring and EXPANDED
            // otherwise.
            expandState = if (lineCount <= maxCollapsedLines) {
                maxLines = maxCollapsedLines
                ExpandState.REGULAR
            } else {
                maxLines = oldMaxLines
                if (maxLines == maxCollapsedLines) {
                    ExpandState.COLLAPSED
                } else {
                    ExpandState.EXPANDED
                }
            }
            removeCallbacks(refreshRunnable)
            // The toggle is updated after the measure pass. Any earlier pending update is removed
            // first, so only one runs.
            post(refreshRunnable)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun requestLayout() {
        // Resetting the state here makes the next measure check the line count again.
        expandState = ExpandState.UNDEFINED
        super.requestLayout()
    }

    fun setOnActionClickListener(listener: (Boolean) -> Unit) {
        actionListener = listener
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        updateToggleView()
    }

    /**
     * @param view - view on which click is performed
     */
    fun setToggleView(view: TextView) {
        view.setDebouncedClickListener { onToggleClick() }
        toggleView = view
        updateToggleView()
    }

    companion object
}
