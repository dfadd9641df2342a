package app.state6

import app.state5.CompositionLocalProvider

/**
 * Holds one shared provider whose factory returns null.
 */
object StateHolder {
    val setState = CompositionLocalProvider.create { null }
}
