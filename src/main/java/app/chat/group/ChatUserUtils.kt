/*
 * Treats two chat users as the same person when their ids are equal.
 */
package app.chat.group

import app.chat.model2.ChatUser

infix fun ChatUser.areSameUser(other: ChatUser) = id == other.id
