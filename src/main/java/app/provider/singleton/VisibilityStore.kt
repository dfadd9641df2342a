/*
 * Keeps a Boolean flag that is false until onChanged pushes a value, and exposes it through state.
 */
package app.provider.singleton

import app.callback.Listener
import app.chat.state.ValueStream

class VisibilityStore() : Listener {
    private val visibilitySubject = ValueStream(false)

    override val state = visibilitySubject.stream.f0()

    override fun onChanged(newValue: Boolean) {
        visibilitySubject.setValue(newValue)
    }
}
