package chatsdk.entity

/** Thrown when a connection could not be established. */
internal object ConnectionException : Exception()
