package com.ixbevex.catalog.ui.catalogsearch

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.catalog.R
import com.ixbevex.catalog.ui.catalogsearch.merchant.SearchMerchantsFragment
import com.ixbevex.catalog.ui.catalogsearch.product.SearchProductsFragment
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.di.CoreModule
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.interactor.catalog.CatalogInteractorImpl
import com.ixbevex.coreimpl.model.repository.catalog.CatalogRepository
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.throwingDependencies
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The catalog search against the backend stand-in through the app's CatalogInteractorImpl: "burger" finds one store
 * and two products; the store list opens from "see all" and the product list from its tab, each showing those results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchStandInTest {

    class HostActivity : FragmentActivity(), ComponentOwner, SearchFeature.Dependencies by throwingDependencies() {
        val ui by lazy { HostUi(this) }
        private val api = Retrofit.Builder().baseUrl(BackendStandInCheckoutTest.base).client(OkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder()
                .apply { CoreModule().provideMoshiAdapterFactories().forEach { add(it) } }.build()))
            .build().create(IxbeVexApi::class.java)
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
        override val payNowService get() = ui.payNowService
        override val keyboardStatusRelay = KeyboardStatusRelay()
        override val catalogInteractor: CatalogInteractor = CatalogInteractorImpl(CatalogRepository(api, AndroidSchedulers.mainThread()))
        override val favoritesInteractor = object : FavoritesInteractor by throwing() {
            override val favoriteMerchantIds = Observable.just(emptySet<String>())
            override val favoriteProductIds = Observable.just(emptySet<String>())
        }
        override val featureTogglesManager = object : FeatureTogglesManager by throwing() {
            override val featureToggles = Observable.just(FeatureToggles(false, false, false, false))
        }
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override val cartItems: Observable<List<CartItem>> = Observable.just(emptyList())
        }
        override val deliveryLocationsInteractor = object : DeliveryLocationsInteractor by throwing() {
            override val selectedDeliveryLocationObservable: Observable<DeliveryLocation> = Observable.never()
        }
        override val welleLorInteractor = object : WelleLorInteractor by throwing() {
            override fun getUserWelleLor() = Observable.just(NullableWrapper(area))
        }
        override val searchFeatureCoordinator = object : FeatureCoordinator<SearchFeature.Action> {
            override fun execute(action: SearchFeature.Action) {}
        }
    }

    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())
    private fun View.texts() = views().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Idles the looper (real time passes for the 800 ms debounce and the stand-in) until [check] holds. */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(100) {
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

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
