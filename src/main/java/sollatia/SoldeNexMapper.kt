/*
 * Returns the given SoldeNexFactory unchanged, typed as CallbacksFactory.
 */
package sollatia

import app.callbacks5.CallbacksFactory
import soldenex.SoldeNexFactory

class SoldeNexMapper {
  fun asSoldeNex(soldeNexFabricImpl: SoldeNexFactory): CallbacksFactory {
    return soldeNexFabricImpl
  }
}
