/*
 * Freezes an AppBarLayout while isScrollLocked is true by blocking both ways it can move: direct
 * drags on the bar through the drag callback, and nested scrolls started by a scrolling child.
 */
package com.ixbevex.catalog.ui.merchantdetails.toolbarwidget

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

internal class CatalogAppBarBehavior : AppBarLayout.Behavior() {
    var isScrollLocked: Boolean = false

    init {
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean =
                !isScrollLocked
        })
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int,
    ): Boolean {
        // Returning false declines the nested scroll, so the bar gets no scroll events for that
        // gesture.
        if (isScrollLocked) return false
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }
}
