package com.ixbevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coreui.utils.extensions.dpToPx

/**
 * A wheel picker of three rows: the middle row holds the selected item. The list snaps to a row
 * when a scroll ends, and that row becomes the selection.
 */
class SpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * One entry of the wheel: the text shown and the caller's own value. Items that are not
     * available are drawn faded.
     */
    data class SpinnerItem(
        val label: String,
        val payload: Any? = null,
        val isAvailable: Boolean = true,
    )

    private val spacing = context.dpToPx(4)
    private val spinnerLayoutManager = SpinnerLayoutManager(context, spacing)
    private val snapHelper = SpinnerSnapHelper()
    private val spinnerAdapter = SpinnerAdapter { scrollToSelected() }
    private var onItemSelectedListener: ((SpinnerItem) -> Unit)? = null

    val selectedItem: SpinnerItem?
        get() = spinnerAdapter.getSelectedItem()?.item

    init {
        layoutManager = spinnerLayoutManager
        adapter = spinnerAdapter
        itemAnimator = null
        overScrollMode = OVER_SCROLL_NEVER
        addItemDecoration(SpinnerItemDecoration(spacing))
        snapHelper.attachToRecyclerView(this)
    }

    fun setOnItemSelectedListener(listener: (SpinnerItem) -> Unit) {
        onItemSelectedListener = listener
    }

    /**
     * Replaces the items; selected is put in the middle row (nothing is selected when it is not
     * in the list).
     */
    fun setItems(items: List<SpinnerItem>, selected: SpinnerItem?) {
        spinnerAdapter.setItems(items, selected)
    }

    fun isEmpty(): Boolean = spinnerAdapter.getRows().none { it is SpinnerItemInternal.Data }

    fun hasNoItems(): Boolean = isEmpty()

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The view's constructor runs before the adapter exists.
        @Suppress("SENSELESS_COMPARISON")
        if (spinnerAdapter != null) spinnerAdapter.setEnabled(enabled)
    }

    override fun onInterceptTouchEvent(e: android.view.MotionEvent): Boolean =
        isEnabled && super.onInterceptTouchEvent(e)

    override fun onTouchEvent(e: android.view.MotionEvent): Boolean =
        isEnabled && super.onTouchEvent(e)

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != SCROLL_STATE_IDLE) return
        val row = snapHelper.findSnapView(spinnerLayoutManager)?.tag as? SpinnerItemInternal.Data ?: return
        // A snap onto a disabled row goes back to the selected one.
        if (!row.isEnabled) {
            scrollToSelected()
            return
        }
        if (row.item == selectedItem) return
        spinnerAdapter.setSelectedItem(row)
        onItemSelectedListener?.invoke(row.item)
    }

    private fun scrollToSelected() {
        post {
            val itemHeight = spinnerLayoutManager.getItemHeight() ?: 0
            spinnerLayoutManager.scrollToPositionWithOffset(
                spinnerAdapter.getSelectedPosition(),
                (height - itemHeight) / 2,
            )
        }
    }
}
