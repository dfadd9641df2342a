/*
 * Holds a named analytics event and its parameters, printed as Event(name=..., params=...).
 */
package analytics5

data class AnalyticsEvent(
    val name: String,
    val params: Map<String, Any?> = emptyMap(),
) {
    override fun toString(): String = "Event(name=$name, params=$params)"
}
