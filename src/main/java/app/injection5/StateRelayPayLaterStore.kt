/*
 * Keeps the latest pay later installment provider in a relay: dispatch pushes each value in, and
 * state reads it back through hide().
 */
package app.injection5

import app.checkout.model2.InstallmentProvider
import relay.SearchSubject
import stream.StateHolder

class StateRelayPayLaterStore(
    private val stateRelay: SearchSubject<InstallmentProvider> = SearchSubject.create()
) : PresenterStateHolder {

    /**
     * As a getter, this calls hide() again on every read.
     */
    override val state: StateHolder<InstallmentProvider>
        get() = stateRelay.hide()

    override fun dispatch(payLaterType: InstallmentProvider) {
        stateRelay.accept(payLaterType)
    }
}
