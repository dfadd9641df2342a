package chatsdk.entity

/** Server returned an error; [code] is the error code. */
internal class ServerError(private val code: String) : Exception("Server error: $code")
