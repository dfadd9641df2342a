/*
 * Generic UI wrapper of an order with its optional pick-up, drop-off and creator contacts.
 */
package com.ixbevex.coreui.model

import com.ixbevex.coreentity.entity.contact.Contact

interface OrderUiItem<T> {

    val order: T

    val pickUpContact : Contact?

    val dropOffContact : Contact?

    val orderCreatorContact : Contact?

}
