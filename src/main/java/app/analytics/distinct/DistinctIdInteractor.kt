package app.analytics.distinct

/**
 * The analytics distinct id of this install or user, sent to the backend with each request.
 */
interface DistinctIdInteractor {
    val distinctId: String
}
