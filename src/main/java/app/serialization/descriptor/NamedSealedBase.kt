/*
 * Sealed base whose toString is the runtime class's simple name, and whose hashCode is derived
 * from that name.
 */
package app.serialization.descriptor

sealed class NamedSealedBase {
    object First : NamedSealedBase()
    object Second : NamedSealedBase()

    override fun hashCode(): Int {
        return toString().hashCode()
    }

    override fun toString(): String {
        return this::class.simpleName!!
    }
}
