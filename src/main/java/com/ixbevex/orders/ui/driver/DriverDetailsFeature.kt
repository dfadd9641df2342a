/*
 * Builds the driver-details screen: createFragment hands a Driver to DriverDetailsFragment, and
 * the Component, built from that Driver and the host's Dependencies, exposes the presenter and
 * injects the fragment. Exit is the only Action.
 */
package com.ixbevex.orders.ui.driver

import androidx.fragment.app.Fragment

import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.orders.presentation.driver.DriverDetailsPresenter

import dagger.BindsInstance

object DriverDetailsFeature {

    fun createFragment(driver: Driver): Fragment = DriverDetailsFragment.create(driver)

    sealed class Action : FeatureAction {

        class Exit : Action()

    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [
            Dependencies::class
        ]
    )
    /**
     * Extends ScopedComponent rather than HostComponent and declares no modules, so every binding
     * other than the Driver comes from Dependencies.
     */
    abstract class Component : ScopedComponent() {

        abstract val presenter: DriverDetailsPresenter

        abstract fun inject(fragment: DriverDetailsFragment)

        @dagger.Component.Factory
        interface Factory {

            fun create(
                @BindsInstance driver: Driver,
                dependencies: Dependencies
            ): Component
        }
    }

    interface Dependencies {
        /**
         * Receives this feature's only action, Exit.
         */
        val driverDetailsCoordinator: FeatureCoordinator<Action>
        val uiLocalizator: UiLocalizator
    }
}
