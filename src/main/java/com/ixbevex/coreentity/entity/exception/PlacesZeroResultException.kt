/*
 * Unchecked exception whose required message is passed straight to RuntimeException.
 */
package com.ixbevex.coreentity.entity.exception

class PlacesZeroResultException(message: String) : RuntimeException(message)
