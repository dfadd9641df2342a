/*
 * Holds the event name for choosing to invite a new contact.
 */
package com.ixbevex.analytics.events

object ContactEvents {
    const val SELECTED_TO_INVITE_NEW_CONTACT = "Selected to invite new contact"
}
