package app.ui.style2

import java.util.UUID

/**
 * Identifier of a catalog element. The server sends it as a plain string (IdAdapter); an element
 * that comes without one gets a fresh random id.
 */
data class Id(val value: String = UUID.randomUUID().toString())
