/*
 * Draws two tinted horizontal lines across the spinner, one above and one below the centred row,
 * each `spacing` pixels outside it. It reads the row height from SpinnerLayoutManager and the
 * enabled flag from SpinnerAdapter, so it works only when the RecyclerView uses both.
 */
package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import app.card.getTintedDrawable

internal class SpinnerDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val context = parent.context
        val layoutManager = parent.layoutManager as SpinnerLayoutManager
        // Null until the layout manager has measured a child, which gives 0 and puts both lines at
        // the middle.
        val itemHeight = layoutManager.getItemHeight() ?: 0
        val adapter = parent.adapter as SpinnerAdapter
        val enabled = adapter.isEnabled()
        // Example: canvas height 300 and itemHeight 100 give pivot 150, topLine 100 and bottomLine
        // 200.
        val pivot = canvas.height / 2
        val topLine = pivot - itemHeight / 2
        val bottomLine = pivot + itemHeight / 2

        // Top border
        val line = context.getTintedDrawable(R.drawable.spinner_line, R.color.secondary_text)
        // A disabled spinner draws the lines at 30% opacity, which is 0.3 × 255 = 76.
        line.alpha = ((if (enabled) 1f else 0.3f) * 255).toInt()

        line.setBounds(
            0,
            topLine - spacing - line.intrinsicHeight,
            canvas.width,
            topLine - spacing,
        )
        line.draw(canvas)

        // Bottom border
        line.setBounds(
            0,
            bottomLine + spacing,
            canvas.width,
            bottomLine + spacing + line.intrinsicHeight,
        )
        line.draw(canvas)
    }
}
