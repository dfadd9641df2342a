/*
 * Push notification content: title, body and a JSON payload kept as a plain string.
 */
package chatsdk.entity

data class PushData(val title: String, val body: String, val jsonPayload: String)
