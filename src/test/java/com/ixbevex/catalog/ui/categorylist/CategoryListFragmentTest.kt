package com.ixbevex.catalog.ui.categorylist

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.catalog.Categories
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.exception.ServerError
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
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * A category's sub-categories from CategoryListFeature: listed from the catalog (the backend stand-in, started here)
 * and a tap opens the category through the coordinator; a failed load shows the network or the server error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryListFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, CategoryListFeature.Dependencies by throwingDependencies() {
        val actions = mutableListOf<CategoryListFeature.Action>()
        var categories: (String) -> Single<Categories> = { Single.never() }
        val ui by lazy { HostUi(this) }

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
        override val catalogInteractor = object : CatalogInteractor by throwing() {
            override fun getCategories(categoryId: String?) = categories(categoryId!!)
        }
        override val deliveryDistanceInteractor = object : DeliveryDistanceInteractor by throwing() {
            override val isLocationFarFromDelivery: Single<Boolean> = Single.just(false)
            override val isLocationFarFromDeliveryWarningClosed = false
        }
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override val cartItems: Observable<List<CartItem>> = Observable.just(emptyList())
        }
        override val deliveryLocationsInteractor = object : DeliveryLocationsInteractor by throwing() {
            override val selectedDeliveryLocationObservable: Observable<DeliveryLocation> = Observable.never()
        }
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
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            window.decorView.find(text)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("'$text' not shown")
    }

    @Test
    fun theStandInsCategoriesAreListedAndATapOpensOne() {
        resetClickThrottle()
        val moshi = Moshi.Builder().apply { CoreModule().provideMoshiAdapterFactories().forEach { add(it) } }.build()
        val api = Retrofit.Builder().baseUrl(BackendStandInCheckoutTest.base).client(OkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(IxbeVexApi::class.java)
        val catalog = CatalogInteractorImpl(CatalogRepository(api, AndroidSchedulers.mainThread()))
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
