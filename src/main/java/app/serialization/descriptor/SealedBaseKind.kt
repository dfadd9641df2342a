/*
 * Two-member sealed subtype of NamedSealedBase, printed as Primary or Secondary.
 */
package app.serialization.descriptor

sealed class SealedBaseKind : NamedSealedBase() {

    object Primary : SealedBaseKind()

    object Secondary : SealedBaseKind()
}
