package com.ixbevex.catalog.ui.catalogsearch

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.catalog.R
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.coreentity.entity.catalog.Merchants
import com.ixbevex.coreentity.entity.catalog.Products
import com.ixbevex.coreentity.entity.catalog.SearchResult
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.emptyCart
import com.ixbevex.coreui.noDeliveryLocation
import com.ixbevex.coreui.inRiyadh
import io.reactivex.Single
import java.io.IOException
import java.time.Duration
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The catalog search from SearchFeature: a query shorter than three letters is not searched; a longer one goes to
 * CatalogInteractor.searchAll, an empty answer says so with the query, and a failed search shows the network error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchFragmentTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), SearchFeature.Dependencies by slot.dependencies() {
        val queries = mutableListOf<String>()
        lateinit var answer: Single<SearchResult>

        override val keyboardStatusRelay = KeyboardStatusRelay()
        override val shoppingCartInteractor = emptyCart()
        override val deliveryLocationsInteractor = noDeliveryLocation()
        override val welleLorInteractor = inRiyadh()
        override val catalogInteractor = object : CatalogInteractor by throwing() {
            override fun searchAll(query: String, location: Location?): Single<SearchResult> {
                queries += query
                return answer
            }
        }
        override val searchFeatureCoordinator = object : FeatureCoordinator<SearchFeature.Action> {
            override fun execute(action: SearchFeature.Action) {}
        }
    }

    /** The query waits 800 ms (real time) for the typing to stop: wait up to 3 s for the search to start. */
    private fun HostActivity.type(query: String) {
        val before = queries.size
        findViewById<EditText>(R.id.searchEditText).setText(query)
        repeat(100) {
            if (queries.size == before) Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun shortQueryWaitsEmptyAnswerIsSaidAndFailureShowsTheError() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SearchFeature.createFragment(CatalogFeature.SearchSourceScreen.MainScreen)).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        activity.type("pi")
        assertTrue(activity.queries.isEmpty())

        activity.answer = Single.just(SearchResult("pizza", Products(null, emptyList(), emptyList(), 0), Merchants(null, emptyList(), 0)))
        activity.type("pizza")
        assertEquals(listOf("pizza"), activity.queries)
        val info = activity.findViewById<TextView>(R.id.infoPanelTextView)
        assertEquals(View.VISIBLE, info.visibility)
        assertTrue(info.text.toString(), info.text.contains("pizza"))

        activity.answer = Single.error(IOException("offline"))
        activity.type("burger")
        assertEquals(listOf("pizza", "burger"), activity.queries)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.errorView).visibility)
    }
}
