/*
 * Groups the merchant list screen's entry points: a fragment factory, a spec tying the screen to
 * AppScreen.COURIER_MERCHANT_LIST, a component interface listing the dependencies the screen is
 * built from, and an abstract ViewModel that a factory creates from that component and that holds
 * the presenter. Screen actions are modelled as a sealed MerchantListEvent hierarchy with
 * hand-written value equality, so events carrying the same data compare equal and hash alike.
 */
package app.di.merchantlist

import androidx.lifecycle.ViewModel
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import androidx.fragment.app.Fragment
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.courier.presentation.merchantlist.MerchantListPresenter
import app.callbacks4.FlagSource
import app.callbacks4.AreaValidator
import app.callbacks4.ProviderSet
import area.service.AreaService
import app.keystore.KeyStore2
import com.ixbevex.core.model.interactor.location.LocationInteractor
import autocomplete.DataSource
import app.provider2.PlacesRepository
import app.offline.OfflineSyncSession
import app.merchant4.MerchantRepository
import schedule.TimeSlotProvider
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.route.AppScreen
import contact.model.MerchantPlace

object MerchantListRouter {
    /**
     * The nullable string is forwarded unchanged, so null reaches newInstance as is.
     */
    fun createFragment(str: String?): Fragment =
        MerchantListFragment.newInstance(str)

    class MerchantListScreenSpec {
        // A getter rather than a stored field, but it returns the same constant on every access.
        val screen: AppScreen
            get() = AppScreen.COURIER_MERCHANT_LIST
    }

    interface MerchantListComponent {
        /**
         * cartFeatures, locationInteractor and networkClient are nullable, so users of the
         * component must handle their absence; the other members are non-null.
         */
        fun cartFeatures(): AreaService?
        val configService: MerchantRepository
        val locationInteractor: LocationInteractor?
        val preferences: TimeSlotProvider
        val localeProvider: FeatureCoordinator<FeatureAction>
        val authService: ErrorHandler
        val trackingService: PlacesRepository
        val deepLinks: KeyStore2
        val imageLoader: ProviderSet
        val merchantRepository: AreaValidator
        val cartRepository: DateFormatter
        val orderRepository: StringResolver
        val networkClient: LocaleManager?
        val notificationHub: OfflineSyncSession
        val schedulers: DataSource
        val notificationManagerCompat: FlagSource
    }

    abstract class MerchantListView : ViewModel() {
        abstract fun attachPresenter(fragment1: MerchantListFragment)
        /**
         * Nullable result, so callers must check for a missing presenter.
         */
        abstract fun getPresenter(): MerchantListPresenter?
        interface MerchantListViewFactory {
            // Accepts a null component, leaving the implementation to decide how to build without
            // one.
            fun create(merchantListComponent: MerchantListComponent?): MerchantListView
        }
    }

    /**
     * Sealed, so a when over events is exhaustive across the three subclasses below without an
     * else branch.
     */
    sealed class MerchantListEvent : ProductListView {
        class OpenMerchant(
            private val merchant: Merchant
        ) : MerchantListEvent() {
            fun getMerchant() = merchant

            override fun toString(): String {
                return "OpenMerchant(merchant=" + merchant + ')'
            }

            /**
             * Hash depends only on merchant, matching equals so equal events land in the same hash
             * bucket.
             */
            override fun hashCode(): Int {
                return merchant.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OpenMerchant) return false
                val openMerchant = other as OpenMerchant
                return if (merchant != openMerchant.merchant) false else true
            }
        }

        class SelectMerchant(
            private val query: String,
            private val merchantPlace: MerchantPlace,
            private val addressPlace: AddressPlace
        ) : MerchantListEvent() {
            fun getQuery() = query
            fun getMerchantPlace() = merchantPlace
            fun getAddressPlace() = addressPlace

            override fun toString(): String {
                return "SelectMerchant(query=" + query + ", merchantPlace=" + merchantPlace + ", addressPlace=" + addressPlace + ')'
            }

            override fun hashCode(): Int {
                // Combines the three fields as (query*31 + merchantPlace)*31 + addressPlace; with
                // hashes 1, 2 and 3 this gives (31+2)*31+3 = 1026, and large values wrap silently
                // on Int overflow.
                return ((query.hashCode() * 31
                        + merchantPlace.hashCode()) * 31
                        + addressPlace.hashCode())
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SelectMerchant) return false
                val selectMerchant = other as SelectMerchant
                // Compares query first, then merchantPlace, then addressPlace, returning false at
                // the first difference.
                return if (query != selectMerchant.query) false else if (merchantPlace != selectMerchant.merchantPlace) false else addressPlace == selectMerchant.addressPlace
            }
        }

        /**
         * Idle overrides neither equals nor hashCode, so two separate Idle instances are not
         * equal; only the same instance matches.
         */
        class Idle : MerchantListEvent()
    }
}
