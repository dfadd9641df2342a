/*
 * Sealed base of chat events, letting a when over its subclasses be exhaustive.
 */
package com.ixbevex.chat.coreui.entity

sealed class ChatEvent
