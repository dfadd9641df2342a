/*
 * Closed set of body forms; File keeps fileId module-internal and both references nullable.
 */
package chatsdk.entity

sealed class MessageBody {
    class Raw internal constructor(val bytes: ByteArray) : MessageBody()
    class File internal constructor(internal val fileId: String?, val localUri: String?) :
        MessageBody()
}
