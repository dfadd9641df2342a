/*
 * Fills its height with a vertical stack of placeholder views supplied by a ViewDelegate, whose
 * class is named by the viewDelegate layout attribute. onMeasure asks for child views by index
 * until their heights plus the delegate's spacing reach the available height. Children past that
 * count are removed into an index-keyed cache. onLayout stacks the children at the start padding
 * with the same spacing. The delegate decides how each index looks, so a removed view only comes
 * back at its own index.
 */
package com.ixbevex.wallet.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.ixbevex.wallet.R

class ShimmerContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private val recycledViews = SparseArray<View>()
    private val delegate: ViewDelegate

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShimmerContainerView, defStyleAttr, 0)
        delegate = createDelegate(typedArray.getString(R.styleable.ShimmerContainerView_viewDelegate))
        typedArray.recycle()
        // Being clickable, the container consumes touches so they don't reach views beneath the
        // placeholder.
        isClickable = true
    }

    // The delegate class is named in the layout attribute and instantiated reflectively
    private fun createDelegate(viewDelegateClassName: String?): ViewDelegate {
        if (viewDelegateClassName == null) {
            throw IllegalStateException("viewDelegate must be specified")
        }
        // The layout editor uses the view's own class loader; at runtime the context's loader is
        // used. The class must extend ViewDelegate and have a constructor taking just a Context,
        // or these lookups throw.
        return Class.forName(viewDelegateClassName, false, when {
            isInEditMode -> javaClass.classLoader
            else -> context.classLoader
        }).asSubclass(ViewDelegate::class.java)
            .getConstructor(Context::class.java)
            .apply {
                isAccessible = true
            }
            .newInstance(context)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val sLeft = paddingStart
        var currentTop = paddingTop
        val n = childCount
        for (i in 0 until n) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            child.layout(sLeft, currentTop, sLeft + childWidth, currentTop + childHeight)
            // This spacing must match what onMeasure added, or children land at different offsets
            // than the ones they were measured for.
            currentTop += childHeight + delegate.getSpaceBelow(i)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val availableSpace = measuredHeight - paddingTop - paddingBottom

        var y = 0
        var i = 0
        // The loop only ends as y grows, so the last child may extend past the bottom. Every child
        // is measured against the parent's own specs.
        while (y < availableSpace) {
            val child = obtainView(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            y += child.measuredHeight + delegate.getSpaceBelow(i)
            i++
        }
        recycleViewsFrom(i)
    }

    private fun recycleViewsFrom(firstViewToRemove: Int) {
        for (i in childCount - 1 downTo firstViewToRemove) {
            val view = getChildAt(i)
            if (view != null) {
                removeViewInLayout(view)
                // Keyed by index, so a later obtainView at that index gets the same delegate-made
                // view back.
                recycledViews.put(i, view)
            }
        }
    }

    private fun obtainView(index: Int): View {
        var view = getChildAt(index)
        if (view == null) {
            view = recycledViews[index] ?: delegate.createView(index, this)
            val params = view.layoutParams
            // Existing layout params are copied into plain ViewGroup params; a view with none gets
            // match-parent width and wrap-content height.
            addViewInLayout(view, index, if (params != null) LayoutParams(params) else LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        return view
    }

    abstract class ViewDelegate(protected val context: Context) {
        // create a view to render shimmer
        abstract fun createView(index: Int, parent: ViewGroup): View

        abstract fun getSpaceBelow(index: Int): Int
    }
}
