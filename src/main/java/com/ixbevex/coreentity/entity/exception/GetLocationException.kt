/*
 * Unchecked exception that can wrap a cause, carry a message, or neither.
 */
package com.ixbevex.coreentity.entity.exception

class GetLocationException : RuntimeException {
  constructor()
  constructor(cause: Throwable) : super(cause)
  constructor(message: String) : super(message)
}
