package deeplink

import android.net.Uri
import app.link.GateState
import java.util.EnumSet

/**
 * Base class for a deep link route that matches one or more path patterns.
 */
abstract class DeepLinkRoute(vararg pathPatterns: String) {

  /** Path patterns of this route, split into segments (e.g., "/users/{id}" → ["users", "{id}"]). */
  val pathSegments: List<List<String>> =
    pathPatterns.map { it.removePrefix("/").split("/") }

  /** Whether this route requires authentication. */
  open fun requiresAuth(): Boolean = false

  /** The [GateState] values this route applies to. */
  abstract fun getMethods(): EnumSet<GateState>

  /** Handles the given [uri]. */
  abstract suspend fun handle(uri: Uri): DeepLinkMatch?

  companion object
}
