package app.callbacks4

/**
 * Holds a value that may be null.
 */
internal data class NullableWrapper(
  val value: Any?,
)
