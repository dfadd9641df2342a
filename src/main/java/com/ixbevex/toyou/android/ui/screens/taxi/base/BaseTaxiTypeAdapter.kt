package com.ixbevex.toyou.android.ui.screens.taxi.base

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.ixbevex.coreentity.entity.taxi.TaxiServiceType

/**
 * Pager of taxi types: one page per type, titled with the type's name for the tab layout.
 * Subclasses create the page view in instantiateItem and add it to the container.
 */
abstract class BaseTaxiTypeAdapter(
    protected val context: Context,
    protected val taxiTypes: List<TaxiServiceType>
) : PagerAdapter() {

    override fun getCount(): Int = taxiTypes.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun getPageTitle(position: Int): CharSequence? = taxiTypes[position].name

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
