/*
 * Declares the Dagger wiring and entry point for the merchant list screen. The component depends
 * only on an externally supplied Dependencies object, exposes the presenter and injects the
 * fragment. The screen is created from an optional query. Its outcomes are the Action values,
 * which match the type of the FeatureCoordinator in Dependencies.
 */
package com.ixbevex.courier.ui.merchantlist

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.courier.entity.place.MerchantPlace
import com.ixbevex.courier.presentation.merchantlist.MerchantListPresenter

object MerchantListFeature {

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [ MerchantListFeature.Dependencies::class ]
    )
    abstract class Component : ScopedComponent() {

        abstract val presenter: MerchantListPresenter

        abstract fun inject(fragment: MerchantListFragment)

        @dagger.Component.Factory
        interface Factory {
            // The factory binds no instances of its own, so every object outside the graph must
            // come through Dependencies.
            fun create(
                dependencies: Dependencies
            ): Component
        }
    }

    /**
     * Each of these fourteen properties becomes a provision method of the component dependency; a
     * class in the graph that needs some other outside type fails the Dagger build unless Dagger
     * can construct that type itself.
     */
    interface Dependencies {
        val schedulerProvider: SchedulerProvider
        val errorHandler: ErrorHandler
        val resourceManager: ResourceManager
        val uiLocalizator: UiLocalizator
        val notificationManager: NotificationManager
        val mobileSettingsInteractor: MobileSettingsInteractor
        val geoInteractor: GeoInteractor
        val locationInteractor: LocationInteractor
        val locationHelper: LocationHelper
        val locationAllowedHelper: LocationAllowedHelper
        val localeManager: LocaleManager
        val catalogInteractor: CatalogInteractor
        val welleLorInteractor: WelleLorInteractor
        val courierMerchantListCoordinator: FeatureCoordinator<Action>
    }

    /**
     * The query may be null here, while SelectMerchant needs a non-null query, so the screen has
     * to produce a String before it can create that action.
     */
    fun createFragment(query: String?): Fragment = MerchantListFragment.create(query)

    /**
     * Exit is a plain class rather than an object, so two Exit instances never compare equal.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()
        // Bundles the search text with the chosen merchant place and the address place it resolves
        // to; as a data class it compares by all three values.
        data class SelectMerchant(
            val query: String,
            val merchantPlace: MerchantPlace,
            val addressPlace: AddressPlace
        ) : Action()
        // Carries a catalog Merchant instead of a MerchantPlace.
        data class OpenMerchant(val merchant: Merchant) : Action()
    }
}
