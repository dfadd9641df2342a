package com.ixbevex.toyou.android.ui.screens.catalog

import android.os.Looper
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.catalog.ui.CatalogFlowFragment
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.endAppProcess
import org.junit.After
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A product opened from a chat message or an order alert (CatalogActivity.createIntent) shows the
 * catalog flow in the activity's container; a category opens its tags under the collapsing toolbar, which shows
 * the category's name.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogActivityTest {

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun aProductOpensInTheCatalogFlow() {
        val intent = CatalogActivity.createIntent(RuntimeEnvironment.getApplication(), CatalogFeature.Args.ProductDetails("p-1"))
        val activity = Robolectric.buildActivity(CatalogActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is CatalogFlowFragment)
    }

    @Test
    fun aCategoryOpensItsTagsUnderTheCollapsingToolbar() {
        val args = CatalogFeature.Args.CategoryDetails("cat-food", "Restaurants", false, null)
        val intent = CatalogActivity.createIntent(RuntimeEnvironment.getApplication(), args)
        val activity = Robolectric.buildActivity(CatalogActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val name = activity.findViewById<TextView>(R.id.toolbarCategoryNameTextView)
        assertEquals("Restaurants", name.text.toString())
        assertTrue(name.isShown)
    }
}
