package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.contact.findByUserId

/**
 * The address-book contact of the person at a place: for a ME place the user's own identity
 * (myself), otherwise the place's user, matched by user id; null when the place has no such user
 * or no contact holds that id.
 */
private fun OrderPlace.findContact(contacts: List<Contact>): Contact? =
    (if (kind == PlaceKind.ME) myself else user)?.id?.let(contacts::findByUserId)

fun Order.getDropOffContact(contacts: List<Contact>): Contact? = dropOff?.findContact(contacts)

fun Order.getPickUpContact(contacts: List<Contact>): Contact? = pickUp?.findContact(contacts)
