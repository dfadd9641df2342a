/*
 * Records failed routes in a set guarded by the instance lock; marking twice keeps one entry, and
 * unmarking an absent route does nothing.
 */
package app.routing

import app.net.Route

/**
 * Keeps track of routes that have failed.
 */
class RouteBlacklist {

    private val failedRoutes = mutableSetOf<Route>()

    @Synchronized
    fun unmarkFailed(route: Route) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun markFailed(failedRoute: Route) {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun isFailed(route: Route) = failedRoutes.contains(route)
}
