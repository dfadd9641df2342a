package com.ixbevex.catalog.ui.catalogsearch

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.catalog.R
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.catalog.Merchants
import com.ixbevex.coreentity.entity.catalog.Products
import com.ixbevex.coreentity.entity.catalog.SearchResult
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.throwingDependencies
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import io.reactivex.Observable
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

    class HostActivity : FragmentActivity(), ComponentOwner, SearchFeature.Dependencies by throwingDependencies() {
        val queries = mutableListOf<String>()
        lateinit var answer: Single<SearchResult>
        val ui by lazy { HostUi(this) }
        private val area = WelleLor("riyadh", "Riyadh", "Asia/Riyadh", Currency.SAR, Language.EN, null, Location(24.7, 46.7))

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this
        override val errorHandler get() = ui.errorHandler
        override val resourceManager get() = ui.resourceManager
        override val uiLocalizator get() = ui.uiLocalizator
        override val localeManager get() = ui.localeManager
        override val notificationManager get() = ui.notificationManager
        override val keyboardStatusRelay = KeyboardStatusRelay()
        override val payNowService get() = ui.payNowService
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override val cartItems: Observable<List<CartItem>> = Observable.just(emptyList())
        }
        override val deliveryLocationsInteractor = object : DeliveryLocationsInteractor by throwing() {
            override val selectedDeliveryLocationObservable: Observable<DeliveryLocation> = Observable.never()
        }
        override val welleLorInteractor = object : WelleLorInteractor by throwing() {
            override fun getUserWelleLor() = Observable.just(NullableWrapper(area))
        }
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
        repeat(30) {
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
