/*
 * Keeps at most one TaxiComponent in a process-wide object. createComponent builds it as a child
 * of AppComponent, and getOrDie returns it or throws. destroyComponent drops it, so the next
 * create starts with fresh scoped state.
 */
package com.ixbevex.toyou.android.di.taxi

import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData
import com.ixbevex.toyou.android.di.AppComponent
import com.ixbevex.toyou.android.di.ComponentNotCreatedException

object TaxiComponentHolder {

    private var taxiComponent: TaxiComponent? = null

    fun isExist(): Boolean {
        return taxiComponent != null
    }

    /**
     * Each call replaces any existing component, which discards its scoped TaxiRequestData.
     */
    fun createComponent(parent: AppComponent, params: TaxiRequestData?): TaxiComponent {
        taxiComponent = parent
            .taxiComponentBuilder()
            .taxiModule(TaxiModule(params))
            .build()
        return taxiComponent!!
    }

    fun getOrDie(): TaxiComponent = taxiComponent
        ?: throw ComponentNotCreatedException("TaxiComponent")

    fun destroyComponent() {
        taxiComponent = null
    }
}
