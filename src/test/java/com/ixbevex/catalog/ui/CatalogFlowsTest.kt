package com.ixbevex.catalog.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixbevex.catalog.FavoriteMerchantsFeature
import com.ixbevex.catalog.TaldeMexFlowFeature
import com.ixbevex.catalog.entity.CatalogDetailsData
import com.ixbevex.catalog.ui.details.tags.CatalogTagsFeature
import com.ixbevex.catalog.ui.details.tags.CatalogTagsFragment
import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature
import com.ixbevex.catalog.ui.details.tags.tagslist.TagsListDialogFeature
import com.ixbevex.catalog.ui.details.tags.tagslist.TagsListStore
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.catalog.Tag
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.favorite.Favorites
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.model.data.cache.CatalogMemoryCacheImpl
import com.ixbevex.coreimpl.model.interactor.catalog.CatalogInteractorImpl
import com.ixbevex.coreimpl.model.interactor.favorite.FavoritesInteractorImpl
import com.ixbevex.coreimpl.model.repository.catalog.CatalogRepository
import com.ixbevex.coreimpl.model.repository.favorite.FavoritesRepository
import com.ixbevex.corestorage.model.favorites.FavoritesStorage
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FeatureResultProvider
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.inRiyadh
import com.ixbevex.coreui.togglesOff
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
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
 * The catalog flows of the main tab (TaldeMexFlowFeature: merchant list -> merchant details with its group list) and
 * of the More tab (FavoriteMerchantsFeature: favourite merchants -> merchant details), against the backend stand-in,
 * the merchant group list in merchant details, and the tags dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogFlowsTest {

    interface Deps : TaldeMexFlowFeature.Dependencies, FavoriteMerchantsFeature.Dependencies, CatalogDetailsFeature.Dependencies,
        TagsListDialogFeature.Dependencies

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), FeatureResultProvider, Deps by slot.dependencies() {
        val actions = mutableListOf<Any>()
        private val api = BackendStandInCheckoutTest.standInApi()
        private val favorites = BehaviorSubject.createDefault(Favorites(setOf("m-grocer"), emptySet()))

        private fun <A : com.ixbevex.coreui.presentation.FeatureAction> recorder() = object : FeatureCoordinator<A> {
            override fun execute(action: A) { actions += action }
        }
        override val featureResult = Observable.never<FeatureResultProvider.Result>()
        override val schedulerProvider = object : SchedulerProvider {
            override fun io() = Schedulers.io()
            override fun result() = AndroidSchedulers.mainThread()
            override fun computation() = Schedulers.computation()
        }
        override val catalogInteractor: CatalogInteractor = CatalogInteractorImpl(CatalogRepository(api, AndroidSchedulers.mainThread()))
        override val favoritesInteractor: FavoritesInteractor = FavoritesInteractorImpl(FavoritesRepository(object : FavoritesStorage {
            override fun getFavorites() = favorites
            override fun getFavoriteUpdates() = favorites
            override fun setFavorites(favorites: Favorites) = Completable.fromAction { this@HostActivity.favorites.onNext(favorites) }
        }, api, schedulerProvider, CatalogMemoryCacheImpl()))
        override val welleLorInteractor = inRiyadh()
        override val mobileSettingsInteractor = object : MobileSettingsInteractor by throwing() {
            override fun getMobileSettings() = api.getMobileSettings("riyadh")
        }
        override val deliveryLocationsInteractor = object : DeliveryLocationsInteractor by throwing() {
            override val selectedDeliveryLocationObservable: Observable<DeliveryLocation> =
                Observable.just(DeliveryLocation.Defined.Selected(AddressPlace(name = "Home", location = Location(24.71, 46.67))))
            override val selectedDeliveryLocation: Single<DeliveryLocation> = selectedDeliveryLocationObservable.firstOrError()
        }
        override val deliveryDistanceInteractor = object : DeliveryDistanceInteractor by throwing() {
            override val isLocationFarFromDelivery: Single<Boolean> = Single.just(false)
            override val isLocationFarFromDeliveryWarningClosed = false
        }
        override val featureTogglesManager = togglesOff()
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override val cartItems: Observable<List<CartItem>> = Observable.just(emptyList())
            override fun getShoppingCart(language: Language, isUseCache: Boolean) = Single.just(ShoppingCart(emptyList(), emptyList(), emptyList()))
        }
        override val taldeMexFlowFeatureCoordinator = recorder<TaldeMexFlowFeature.Action>()
        override val favoriteMerchantsFeatureCoordinator = recorder<FavoriteMerchantsFeature.Action>()
        override val catalogDetailsFeatureCoordinator = recorder<CatalogDetailsFeature.Action>()
        override val coordinator = recorder<TagsListDialogFeature.Action>()
        override val tagsListStore = TagsListStore().apply { tags = listOf(Tag("t-veg", "Vegan", 3), Tag("t-hot", "Spicy", 2)) }
    }

    private fun open(fragment: Fragment): HostActivity {
        resetClickThrottle()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    private fun View.find(text: String): View? = when {
        this is TextView && isShown && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** Waits until a shown view under [root] says [text]; [click] then taps the clickable row holding it. */
    private fun HostActivity.see(text: String, click: Boolean = true, root: () -> View = { window.decorView }) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val view = root().find(text)
            if (view != null) {
                if (!click) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
                generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
                return shadowOf(Looper.getMainLooper()).idle()
            }
            Thread.sleep(20)
        }
        throw AssertionError("'$text' not shown; notices: ${ui.notifications.map { it.title }}")
    }

    @Test
    fun theMainTabsMerchantListOpensAMerchantsDetails() {
        val host = open(TaldeMexFlowFeature.createMerchantListFragment("cat-food", "Restaurants"))
        host.see("Burger Yard")
        host.see("Minimum order ¤20.00", click = false)
    }

    @Test
    fun theMoreTabsFavouriteMerchantOpensItsDetails() {
        val host = open(FavoriteMerchantsFeature.createFragment())
        host.see("Corner Grocer")
        host.see("Minimum order ¤30.00", click = false)
    }

    @Test
    fun aMerchantsGroupsAreListedAndAGroupOpensItsProducts() {
        val merchant = CatalogDetailsData.Merchant("m-burger", "Burger Yard", 4.6f, null, null)
        val flow = CatalogDetailsFeature.createFragment(CatalogDetailsFeature.Args.MerchantGroup(merchant, null))
        val host = open(flow)
        host.see("Sides", click = false)
        host.see("Burgers")
        val top = flow.childFragmentManager.fragments.last()
        assertEquals(CatalogTagsFragment::class.java to "g-burgers", top.javaClass to
            (top.requireArguments().getSerializable("ARG_TYPE") as CatalogTagsFeature.Args.Merchant).groupId)
    }

    @Test
    fun aTagPickedInTheTagsDialogIsSentAndTheDialogCloses() {
        val host = open(Fragment())
        val dialog = TagsListDialogFeature.createDialogFragment()
        dialog.show(host.supportFragmentManager, null)
        host.see("Spicy") { dialog.requireDialog().window!!.decorView }
        assertEquals("t-hot", (host.actions.single() as TagsListDialogFeature.Action.SelectTag).tag.id)
        assertTrue(dialog.dialog == null || !dialog.dialog!!.isShowing)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
