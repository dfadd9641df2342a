/*
 * Base decoder whose element reads ignore descriptor and index and delegate to decodeString and
 * decodeLong, which subclasses supply.
 */
package serialization.codec

import app.serialization.descriptor.AnalyticsEvent

internal abstract class AbstractElementDecoder : ActionModel, AppStateInfoWrapper {
    abstract override fun decodeString(): String
    abstract override fun decodeLong(): Long
    /**
     * Final, so subclasses cannot make element reads depend on descriptor or index.
     */
    final override fun decodeStringElement(descriptor: AnalyticsEvent, index: Int): String = decodeString()
    final override fun decodeLongElement(descriptor: AnalyticsEvent, index: Int): Long = decodeLong()
}
