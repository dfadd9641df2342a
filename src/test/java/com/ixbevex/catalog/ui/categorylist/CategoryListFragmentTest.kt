package com.ixbevex.catalog.ui.categorylist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.coreentity.entity.catalog.Categories
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.model.interactor.catalog.CatalogInteractorImpl
import com.ixbevex.coreimpl.model.repository.catalog.CatalogRepository
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.emptyCart
import com.ixbevex.coreui.noDeliveryLocation
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A category's sub-categories from CategoryListFeature: listed from the catalog (the backend stand-in, started here)
 * and a tap opens the category through the coordinator; a failed load shows the network or the server error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryListFragmentTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), CategoryListFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<CategoryListFeature.Action>()
        var categories: (String) -> Single<Categories> = { Single.never() }

        override val catalogInteractor = object : CatalogInteractor by throwing() {
            override fun getCategories(categoryId: String?) = categories(categoryId!!)
        }
        override val deliveryDistanceInteractor = object : DeliveryDistanceInteractor by throwing() {
            override val isLocationFarFromDelivery: Single<Boolean> = Single.just(false)
            override val isLocationFarFromDeliveryWarningClosed = false
        }
        override val shoppingCartInteractor = emptyCart()
        override val deliveryLocationsInteractor = noDeliveryLocation()
        override val categoryListFeatureCoordinator = object : FeatureCoordinator<CategoryListFeature.Action> {
            override fun execute(action: CategoryListFeature.Action) {
                actions += action
            }
        }
    }

    private fun open(categories: (String) -> Single<Categories>): HostActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.categories = categories
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CategoryListFeature.createFragment("cat-food", "Restaurants")).commitNow()
        return host
    }

    private fun View.find(text: String): View? = when {
        this is TextView && isShown && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun HostActivity.waitFor(text: String): View {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            window.decorView.find(text)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("'$text' not shown")
    }

    @Test
    fun theStandInsCategoriesAreListedAndATapOpensOne() {
        resetClickThrottle()
        val catalog = CatalogInteractorImpl(CatalogRepository(BackendStandInCheckoutTest.standInApi(), AndroidSchedulers.mainThread()))
        val host = open { catalog.getCategories(it) }

        host.waitFor("Restaurants")
        val item = generateSequence(host.waitFor("Groceries")) { it.parent as? View }.first { it.hasOnClickListeners() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        item.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = host.actions.filterIsInstance<CategoryListFeature.Action.OpenCategory>().single().category
        assertEquals("cat-grocery" to "Groceries", opened.id to opened.name)
    }

    @Test
    fun aNetworkFailureAndAServerFailureShowTheirErrors() {
        val offline = open { Single.error(IOException("offline")) }
        offline.waitFor(offline.getString(com.ixbevex.toyou.android.R.string.network_error_title))

        val broken = open { Single.error(ServerError.Common("catalog.failed")) }
        broken.waitFor(broken.getString(com.ixbevex.toyou.android.R.string.server_error_title))
        assertTrue(broken.findViewById<View>(com.ixbevex.toyou.android.R.id.errorView).isShown)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
