/*
 * Sealed NamedSealedBase subtype with three objects, printed as One, Two and Three.
 */
package app.serialization.descriptor

sealed class TripleSealedBase : NamedSealedBase() {
    object One : TripleSealedBase()
    object Two : TripleSealedBase()
    object Three : TripleSealedBase()
}
