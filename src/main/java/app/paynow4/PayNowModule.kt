/*
 * provideStore and provideRouter build new instances, while provideState exposes the given
 * ValueStream's stream.
 */
package app.paynow4

import app.chat.state.ValueStream
import app.payment5.StateHolder

class PayNowModule {

    fun provideStore(): ValueStream = ValueStream()

    fun provideState(observable: ValueStream) = observable.stream

    fun provideRouter() = StateHolder()
}
