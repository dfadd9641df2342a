/*
 * Sends the invite-new-contact event by name; Java callers see the class ContactEventsKt.
 */
@file:JvmName("ContactEventsKt")

package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics

fun Analytics.trackSelectedToInviteNewContactEvent() {
    send(ContactEvents.SELECTED_TO_INVITE_NEW_CONTACT)
}
