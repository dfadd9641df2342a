/*
 * Contract for a host activity that supplies the taxi dependency component.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.base

import com.ixbevex.toyou.android.di.taxi.TaxiComponent

interface BaseTaxiContainer {
    val taxiComponent: TaxiComponent
}
