package com.ixbevex.delivery.ui.cart

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.launcherStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cart from the program's start: the shopping tab's cart button opens the delivery flow on the
 * shopping cart, which loads (on the app's background schedulers) and shows the empty cart of a new install.
 */
@RunWith(RobolectricTestRunner::class)
class CartFromStartTest {

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun theShoppingTabsCartButtonOpensTheEmptyCart() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launcherStart()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.openCartScreen).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val cart = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<ShoppingCartFragment>().single()
        val empty = cart.requireView().findViewById<View>(R.id.errorView)
        repeat(50) { if (!empty.isShown) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(app.getString(R.string.empty_cart_title), empty.findViewById<TextView>(R.id.captionTextView).text.toString())
    }
}
