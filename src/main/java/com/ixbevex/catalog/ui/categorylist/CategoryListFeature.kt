/*
 * Entry point and dependency wiring for the category list screen. createFragment builds the
 * fragment from an id and a title. Action lists the navigation requests the screen can raise.
 * Component is a Dagger component built through its Factory from a category id plus a
 * host-supplied Dependencies. Component also implements PayNowFeature.Dependencies and includes
 * PayNowModule, with Module and CategoryListFeatureCoordinatorModule supplying the screen value
 * and coordinator that flow needs.
 */
package com.ixbevex.catalog.ui.categorylist

import app.route.AppScreen
import com.ixbevex.catalog.presentation.categorylist.CategoryListPresenter
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.Category
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import ui.BaseFragment
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule

import dagger.BindsInstance
import dagger.Provides

object CategoryListFeature {

    fun createFragment(categoryId: String, categoryTitle: String): BaseFragment {
        return CategoryListFragment.create(categoryId, categoryTitle)
    }

    /**
     * Being sealed, Action lets a handler's when cover every subclass without an else branch; the
     * subclasses are plain classes, so equality is by identity and two OpenSearch() instances are
     * never equal.
     */
    sealed class Action : FeatureAction {
        class OpenLocationSelector(val deliveryLocation: DeliveryLocation.Defined?) : Action()
        class OpenSearch: Action()
        class OpenCart: Action()
        class OpenCategory(val category: Category): Action()
        class OpenSpecialCategory(val categoryId: String, val categoryTitle: String): Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class Exit : Action()
    }

    /**
     * The host must provide these three interactors on top of everything
     * CategoryListFeatureDependencies already requires.
     */
    interface Dependencies : CategoryListFeatureDependencies {
        val catalogInteractor: CatalogInteractor
        val deliveryLocationsInteractor: DeliveryLocationsInteractor
        val deliveryDistanceInteractor: DeliveryDistanceInteractor
    }

    /**
     * Scoped provisions such as the AppScreen below are created once per Component instance and
     * reused for that instance's lifetime.
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class], modules = [Module::class, PayNowModule::class, CategoryListFeatureCoordinatorModule::class])
    abstract class Component : HostComponent(), PayNowFeature.Dependencies {
        abstract fun inject(fragment: CategoryListFragment)
        abstract val presenter: CategoryListPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(@BindsInstance categoryId: String, dependencies: Dependencies): Component
        }
    }

    @dagger.Module
    class Module {

        /**
         * Whatever the method name says, the value bound here is CATEGORIES_LIST, and being scoped
         * it is the same for the whole component.
         */
        @FeatureRetainScope
        @Provides
        fun providePayNowScreen(): AppScreen {
            return AppScreen.CATEGORIES_LIST
        }
    }
}
