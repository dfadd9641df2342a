/*
 * Declares the phone-editing screen's commands. Each keeps only its latest call, so a view that
 * attaches again sees one current value per command.
 */
package com.ixbevex.phoneeditor.presentation.editphone

import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreentity.entity.phone.FormattedPhoneData
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface EditPhoneView : MvpView {
    @AddToEndSingle
    fun showCountryCode(countryCode: CountryCode)

    @AddToEndSingle
    fun showFormattedPhoneNumber(formattedPhoneData: FormattedPhoneData)

    @AddToEndSingle
    fun showEnteredPhoneNumber(phoneNumber: String)

    /**
     * true shows the loading state and false hides it; only the last value is replayed.
     */
    @AddToEndSingle
    fun showLoading(toShow: Boolean)

    @AddToEndSingle
    fun disableContinueButton()
}
