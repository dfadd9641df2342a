package notification

import java.io.Serializable

/**
 * Marks that a live activity carries a courier rating block; only its presence matters.
 */
object LiveActivityCourier : Serializable
