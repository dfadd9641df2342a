/*
 * Entry point and Dagger wiring for the courier order bottom sheet. createDialogFragment builds
 * the fragment, and Component, created through its Factory from a Dependencies implementation that
 * supplies a courier payment store and a localizer, injects that fragment.
 */
package com.ixbevex.paynow.ui.courierorderbottomsheet

import androidx.fragment.app.DialogFragment
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.paynow.entity.CourierPaymentDataStore

object PayNowCourierOrderBottomSheetDialogFeature {

    fun createDialogFragment(): DialogFragment {
        return PayNowCourierOrderBottomSheetDialogFragment.create()
    }

    interface Dependencies {
        val courierPaymentDataStore: CourierPaymentDataStore

        val uiLocalizator: UiLocalizator
    }

    /**
     * No modules are listed, so the component's bindings come only from the supplied Dependencies
     * instance.
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        abstract fun inject(fragment: PayNowCourierOrderBottomSheetDialogFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }
}
