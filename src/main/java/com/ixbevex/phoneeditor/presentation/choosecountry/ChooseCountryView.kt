/*
 * Declares the country-choice screen's one command, which shows both country lists; Moxy keeps
 * only the latest call for replay.
 */
package com.ixbevex.phoneeditor.presentation.choosecountry

import com.ixbevex.phoneeditor.entity.CountriesData
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ChooseCountryView : MvpView {
    @AddToEndSingle
    fun showData(data: CountriesData)
}
