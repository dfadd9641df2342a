/*
 * Dagger subcomponent for the taxi screens, built with a TaxiModule and bound to TaxiScope. Within
 * one component instance, each TaxiScope binding is created once and shared by the activity and
 * the four presenters it injects. getRequestData returns that same scoped TaxiRequestData.
 */
package com.ixbevex.toyou.android.di.taxi

import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiActivity
import com.ixbevex.toyou.android.ui.screens.taxi.findride.TaxiFindRidePresenterImpl
import com.ixbevex.toyou.android.ui.screens.taxi.ridelater.TaxiRideLaterPresenterImpl
import com.ixbevex.toyou.android.ui.screens.taxi.selecttype.TaxiSelectTypePresenterImpl
import com.ixbevex.toyou.android.ui.screens.taxi.typeselected.TaxiSelectedTypePresenterImpl
import dagger.Subcomponent

@Subcomponent(modules = [TaxiModule::class])
@TaxiScope
interface TaxiComponent {
    @Subcomponent.Builder
    interface Builder {
        /**
         * The module must be supplied before build, because TaxiModule takes a constructor
         * argument and Dagger cannot create it on its own.
         */
        fun taxiModule(module: TaxiModule): Builder
        fun build(): TaxiComponent
    }

    fun inject(activity: TaxiActivity)

    fun inject(presenter: TaxiFindRidePresenterImpl)

    fun inject(presenter: TaxiRideLaterPresenterImpl)

    fun inject(presenter: TaxiSelectTypePresenterImpl)

    fun inject(presenter: TaxiSelectedTypePresenterImpl)

    fun getRequestData(): TaxiRequestData
}
