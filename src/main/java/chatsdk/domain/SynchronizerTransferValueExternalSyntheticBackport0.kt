/*
 * Declares an empty class with no members, state or behavior.
 */
package chatsdk.domain

class SynchronizerTransferValueExternalSyntheticBackport0
