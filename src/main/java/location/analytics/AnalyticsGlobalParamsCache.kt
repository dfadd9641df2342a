package location.analytics

/**
 * Parameters that go with every analytics event (user id, Mixpanel id, installation id), kept
 * under their spaced names; the trackers merge [all] into each event's parameters.
 */
class AnalyticsGlobalParamsCache {

    private val params = LinkedHashMap<String, String?>()

    /**
     * A copy taken at the moment of the call, so later changes do not show through it.
     */
    val all: Map<String, String?>
        get() = synchronized(params) { params.toMap() }

    fun setParam(key: String, value: String?) {
        synchronized(params) { params[key] = value }
    }

    fun clear() {
        synchronized(params) { params.clear() }
    }
}
