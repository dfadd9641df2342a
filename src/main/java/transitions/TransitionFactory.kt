/*
 * Wraps a ResultListener in a TransitionResultConsumer and returns it as a PairConsumer.
 */
package transitions

import app.keystore.PairConsumer
import app.results.ResultListener
import app.results.TransitionResultConsumer

class TransitionFactory {
  fun createTransitionHandler(transitionResolver: ResultListener): PairConsumer {
    return TransitionResultConsumer(transitionResolver)
  }
}
