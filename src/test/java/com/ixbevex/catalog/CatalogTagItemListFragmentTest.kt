package com.ixbevex.catalog

import android.os.Looper
import com.ixbevex.analytics.events.ProductAddedToCartSource
import com.ixbevex.catalog.entity.AnalyticsTagSelector
import com.ixbevex.catalog.ui.details.tags.products.CatalogTagItemListFeature
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Products
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.math.BigDecimal
import media.ProductAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A merchant tag's product list opens from its Feature over a host that gives its Dependencies:
 * it asks the catalog for the first page of that merchant, group and tag, and tells its
 * coordinator whether the first page arrived, with the tag and sync id the tags screen gave it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogTagItemListFragmentTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), CatalogTagItemListFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<CatalogTagItemListFeature.Action>()
        val requests = mutableListOf<List<Any?>>()
        var page: Single<Products> = Single.never()

        override val catalogInteractor: CatalogInteractor = object : CatalogInteractor by throwing() {
            override fun getProducts(
                merchantId: String, groupId: String?, tagId: String?, location: Location?, language: Language, page: Int
            ): Single<Products> {
                requests += listOf(merchantId, groupId, tagId, location, language, page)
                return this@HostActivity.page
            }
        }
        override val shoppingCartInteractor: ShoppingCartInteractor = throwing()
        override val favoritesInteractor: FavoritesInteractor = object : FavoritesInteractor by throwing() {
            override val favoriteProductIds: Observable<Set<String>> = Observable.just(emptySet())
        }
        override val deliveryLocationsInteractor: DeliveryLocationsInteractor = object : DeliveryLocationsInteractor by throwing() {
            override val selectedDeliveryLocation: Single<DeliveryLocation> = Single.just(DeliveryLocation.Undefined)
        }
        override val analyticsTagSelector = AnalyticsTagSelector(Observable.never())
        override val keyboardStatusRelay = KeyboardStatusRelay()
        override val catalogTagItemListFeatureCoordinator = object : FeatureCoordinator<CatalogTagItemListFeature.Action> {
            override fun execute(action: CatalogTagItemListFeature.Action) {
                actions += action
            }
        }
    }

    private val product = Product(
        "p1", "Latte", "m1", emptyList(), ProductAvailability.AVAILABLE, null, null, null, null, null,
        null, BigDecimal("12.50"), null, null, null, null, false, null, null, null
    )

    private fun open(page: Single<Products>): HostActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.page = page
        val args = CatalogTagItemListFeature.Args.Merchant(
            merchantId = "m1",
            groupId = "g1",
            tagId = "t1",
            initialDataSyncId = 7,
            language = Language.AR,
            analyticsSource = ProductAddedToCartSource.MERCHANT_DETAILS,
        )
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CatalogTagItemListFeature.createFragment(args))
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun theFirstPageOfTheTagIsLoadedAndReportedToTheTagsScreen() {
        val host = open(Single.just(Products(null, emptyList(), listOf(product), 1)))

        // First page (0) of the merchant's group and tag, in the language the tags screen chose;
        // no delivery location is defined, so none is sent.
        assertEquals(listOf(listOf("m1", "g1", "t1", null, Language.AR, 0)), host.requests)
        val result = (host.actions.single() as CatalogTagItemListFeature.Action.OnInitialDataLoaded).result
        assertEquals(CatalogTagItemListFeature.InitialLoadingResult.Success("t1", 7), result)
    }

    @Test
    fun aTurnedScreenKeepsItsFirstPageWithoutLoadingItAgain() {
        val host = open(Single.just(Products(null, emptyList(), listOf(product), 1)))

        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // The recreated screen shows the page already loaded: no second request, no second report.
        assertEquals(1, host.requests.size)
        assertEquals(1, host.actions.size)
    }

    @Test
    fun aFailedFirstPageIsReportedWithItsError() {
        val error = IOException("offline")
        val host = open(Single.error(error))

        val result = (host.actions.single() as CatalogTagItemListFeature.Action.OnInitialDataLoaded).result
        result as CatalogTagItemListFeature.InitialLoadingResult.Error
        assertEquals("t1" to 7, result.tagId to result.syncId)
        assertSame(error, result.error)
    }
}
