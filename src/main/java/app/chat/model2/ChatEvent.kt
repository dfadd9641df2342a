/*
 * The shared parent type for conversation and member events.
 */
package app.chat.model2

sealed class ChatEvent {
}
