/*
 * Holds one shared, empty EnumSet of GateState values.
 */
package deeplink

import app.link.GateState
import java.util.EnumSet

internal object NoTypeSets {
  val SUPPORTED_GET: EnumSet<GateState> = EnumSet.noneOf(GateState::class.java)
}
