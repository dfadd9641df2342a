package com.ixbevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible

/**
 * Toolbar content with a title and a collapsible search field; the title hides while the search is
 * open, and every search event goes to the callback.
 */
class ToolbarSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Callback {
        fun onQueryTextSubmit(query: String): Boolean
        fun onQueryTextChange(newText: String): Boolean
        fun onSearchClicked()
        fun onCloseClicked(): Boolean
    }

    private val titleView = TextView(context).apply { gravity = Gravity.CENTER_VERTICAL }
    private val searchView = SearchView(context)
    private var callback: Callback? = null

    init {
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(searchView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        searchView.setOnSearchClickListener {
            titleView.isVisible = false
            searchView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            callback?.onSearchClicked()
        }
        searchView.setOnCloseListener {
            titleView.isVisible = true
            searchView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END)
            callback?.onCloseClicked() ?: false
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean =
                callback?.onQueryTextSubmit(query.orEmpty()) ?: false

            override fun onQueryTextChange(newText: String?): Boolean =
                callback?.onQueryTextChange(newText.orEmpty()) ?: false
        })
    }

    fun setTitle(@StringRes titleRes: Int) {
        titleView.setText(titleRes)
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /** True while the search field is collapsed to its button. */
    val isIconified: Boolean
        get() = searchView.isIconified

    /** Shows or hides the search button; an open search field stays visible. */
    fun isSearchButtonVisible(isVisible: Boolean) {
        searchView.isVisible = isVisible || !searchView.isIconified
    }
}
