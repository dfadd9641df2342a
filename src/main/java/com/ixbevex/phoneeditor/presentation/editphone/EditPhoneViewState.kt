/*
 * Carries each EditPhoneView call to the attached views through Moxy's command queue. Each method
 * wraps its arguments in a command and queues it, then stops if no view is attached. Otherwise it
 * calls every view directly and then notifies the queue. Each command class uses the
 * add-to-end-single strategy, which keeps at most one queued command per class. A view that
 * attaches later therefore gets only the latest country, formatted number, entered number, loading
 * flag and button state.
 */
package com.ixbevex.phoneeditor.presentation.editphone

import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreentity.entity.phone.FormattedPhoneData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `EditPhoneView$$State` : MvpViewState<EditPhoneView>(), EditPhoneView {
    /**
     * Holds the country code so it can be replayed to a view that attaches later.
     */
    inner class ShowCountryCodeCommand(val countryCode: CountryCode) :
        ViewCommand<EditPhoneView>("showCountryCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditPhoneView) = view.showCountryCode(countryCode)
    }

    override fun showCountryCode(countryCode: CountryCode) {
        val viewCommand = ShowCountryCodeCommand(countryCode)
        // Any earlier ShowCountryCodeCommand is removed from the queue and this one is appended,
        // so only the newest country survives.
        this.viewCommands.beforeApply(viewCommand)
        // Without an attached view the call ends here, and the queued command is delivered when a
        // view attaches.
        if (this.hasNotView()) return
        this.views.forEach { view ->
            view.showCountryCode(countryCode)
        }
        // Called only after every view has received the call; returning early above skips it.
        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * Keeps the whole formatted-phone object and replaces any earlier one in the queue.
     */
    inner class ShowFormattedPhoneNumberCommand(val formattedPhoneData: FormattedPhoneData) :
        ViewCommand<EditPhoneView>("showFormattedPhoneNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditPhoneView) = view.showFormattedPhoneNumber(formattedPhoneData)
    }

    override fun showFormattedPhoneNumber(formattedPhoneData: FormattedPhoneData) {
        val viewCommand = ShowFormattedPhoneNumberCommand(formattedPhoneData)
        this.viewCommands.beforeApply(viewCommand)
        if (this.hasNotView()) return
        this.views.forEach { view ->
            view.showFormattedPhoneNumber(formattedPhoneData)
        }
        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the raw entered text; a later call replaces it in the queue.
     */
    inner class ShowEnteredPhoneNumberCommand(val phoneNumber: String) :
        ViewCommand<EditPhoneView>("showEnteredPhoneNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditPhoneView) = view.showEnteredPhoneNumber(phoneNumber)
    }

    override fun showEnteredPhoneNumber(phoneNumber: String) {
        val viewCommand = ShowEnteredPhoneNumberCommand(phoneNumber)
        this.viewCommands.beforeApply(viewCommand)
        if (this.hasNotView()) return
        this.views.forEach { view ->
            view.showEnteredPhoneNumber(phoneNumber)
        }
        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * Because commands are replaced by class, showLoading(true) followed by showLoading(false)
     * leaves only the false command queued.
     */
    inner class ShowLoadingCommand(val toShow: Boolean) :
        ViewCommand<EditPhoneView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditPhoneView) = view.showLoading(toShow)
    }

    override fun showLoading(toShow: Boolean) {
        val viewCommand = ShowLoadingCommand(toShow)
        this.viewCommands.beforeApply(viewCommand)
        if (this.hasNotView()) return
        this.views.forEach { view ->
            view.showLoading(toShow)
        }
        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * Takes no arguments, so queueing it again has no further effect beyond moving it to the end
     * of the queue.
     */
    inner class DisableContinueButtonCommand :
        ViewCommand<EditPhoneView>("disableContinueButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditPhoneView) = view.disableContinueButton()
    }

    override fun disableContinueButton() {
        // A new instance is created on each call; the strategy matches commands by class, so the
        // earlier instance is removed.
        val viewCommand = DisableContinueButtonCommand()
        this.viewCommands.beforeApply(viewCommand)
        if (this.hasNotView()) return
        this.views.forEach { view ->
            view.disableContinueButton()
        }
        this.viewCommands.afterApply(viewCommand)
    }
}
