package com.ixbevex.catalog.ui.catalogsearch

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.catalog.R
import com.ixbevex.catalog.ui.catalogsearch.merchant.SearchMerchantsFragment
import com.ixbevex.catalog.ui.catalogsearch.product.SearchProductsFragment
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.model.interactor.catalog.CatalogInteractorImpl
import com.ixbevex.coreimpl.model.repository.catalog.CatalogRepository
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.emptyCart
import com.ixbevex.coreui.noDeliveryLocation
import com.ixbevex.coreui.inRiyadh
import com.ixbevex.coreui.togglesOff
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The catalog search against the backend stand-in through the app's CatalogInteractorImpl: "burger" finds one store
 * and two products; the store list opens from "see all" and the product list from its tab, each showing those results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchStandInTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), SearchFeature.Dependencies by slot.dependencies() {
        override val keyboardStatusRelay = KeyboardStatusRelay()
        override val catalogInteractor: CatalogInteractor = CatalogInteractorImpl(CatalogRepository(BackendStandInCheckoutTest.standInApi(), AndroidSchedulers.mainThread()))
        override val favoritesInteractor = object : FavoritesInteractor by throwing() {
            override val favoriteMerchantIds = Observable.just(emptySet<String>())
            override val favoriteProductIds = Observable.just(emptySet<String>())
        }
        override val featureTogglesManager = togglesOff()
        override val shoppingCartInteractor = emptyCart()
        override val deliveryLocationsInteractor = noDeliveryLocation()
        override val welleLorInteractor = inRiyadh()
        override val searchFeatureCoordinator = object : FeatureCoordinator<SearchFeature.Action> {
            override fun execute(action: SearchFeature.Action) {}
        }
    }

    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())
    private fun View.texts() = views().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Idles the looper (real time passes for the 800 ms debounce and the stand-in) until [check] holds. */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(30)
        }
        throw AssertionError("never: $what")
    }

    @Test
    fun aSearchListsTheStandInsStoresAndProductsInTheirOwnLists() {
        resetClickThrottle()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val search = SearchFeature.createFragment(CatalogFeature.SearchSourceScreen.MainScreen)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        host.findViewById<EditText>(R.id.searchEditText).setText("burger")
        val pager = host.findViewById<ViewPager>(R.id.searchResultsPager)
        fun page(type: Class<*>) = search.childFragmentManager.fragments.single { type.isInstance(it) }.requireView().texts()

        waitFor("the stores header") { pager.isShown && "Stores (1)" in pager.texts() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        pager.views().single { it.id == R.id.viewAllTextView && "Stores (1)" in (it.parent as View).texts() }.performClick()
        waitFor("the store list") { pager.currentItem == 1 && "Burger Yard" in page(SearchMerchantsFragment::class.java) }
        assertEquals(false, "Corner Grocer" in page(SearchMerchantsFragment::class.java))

        val tab = host.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!
        assertEquals("Products (2)", tab.text)
        tab.select()
        waitFor("the product list") { pager.currentItem == 2 && page(SearchProductsFragment::class.java).containsAll(listOf("Classic Burger", "Chicken Burger")) }
    }

    @Test
    fun aQueryShortenedAndRetypedAtOnceIsSearchedAgain() {
        resetClickThrottle()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val search = SearchFeature.createFragment(CatalogFeature.SearchSourceScreen.MainScreen)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val searchText = host.findViewById<EditText>(R.id.searchEditText)
        val pager = host.findViewById<ViewPager>(R.id.searchResultsPager)
        searchText.setText("bur")
        waitFor("the stores header") { pager.isShown && "Stores (1)" in pager.texts() }

        // Two characters reset the screen; the third, typed again at once, searches "bur" anew.
        searchText.setText("bu")
        assertEquals(false, pager.isShown)
        searchText.setText("bur")
        waitFor("the stores header again") { pager.isShown && "Stores (1)" in pager.texts() }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
