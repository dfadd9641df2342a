/*
 * Mutable holder for the pick-up and drop-off halves of an order's route description, each with a
 * title, address, user and contact, plus a visibility flag per side; each fill method overwrites
 * one half at a time.
 */
package com.ixbevex.toyou.android.ui.screens.orderexecution.common

import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.order.OrderUser

class DestinationDescription(
    var isPickUpVisible: Boolean = true,
    var isDropOffVisible: Boolean = true,

    var pickUpTitle: String? = null,
    var pickUpPointAddress: String? = null,
    var dropOffTitle: String? = null,
    var dropOffPointAddress: String? = null,

    var pickUpUser: OrderUser? = null,
    var pickUpContact: Contact? = null,
    var dropOffUser: OrderUser? = null,
    var dropOffContact: Contact? = null,
) {
    /**
     * Replaces all four pick-up fields together: any argument left out resets its field to null
     * rather than keeping the old value.
     */
    fun fillPickUp(
        pickUpTitle: String? = null,
        pickUpPointAddress: String? = null,
        pickUpUser: OrderUser? = null,
        pickUpContact: Contact? = null,
    ) {
        this.pickUpTitle = pickUpTitle
        this.pickUpPointAddress = pickUpPointAddress
        this.pickUpUser = pickUpUser
        this.pickUpContact = pickUpContact
    }

    fun fillDropOff(
        dropOffTitle: String? = null,
        dropOffPointAddress: String? = null,
        dropOffUser: OrderUser? = null,
        dropOffContact: Contact? = null,
    ) {
        this.dropOffPointAddress = dropOffPointAddress
        this.dropOffTitle = dropOffTitle
        this.dropOffUser = dropOffUser
        this.dropOffContact = dropOffContact
    }
}
