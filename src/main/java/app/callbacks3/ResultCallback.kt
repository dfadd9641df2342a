package app.callbacks3

import result.CallbackResult
import app.results.ResultListener

/** Receives a [CallbackResult] and ignores it. */
class ResultCallback : ResultListener<CallbackResult> {
    /**
     * Delegates to handleResult, which discards the result, so listeners registered with this
     * class have no effect.
     */
    override fun onResult(result: CallbackResult) = handleResult(result)

    fun handleResult(result: CallbackResult) = Unit
}
