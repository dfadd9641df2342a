/*
 * Tests whether a given user id occupies an order place, either in its user slot or its myself
 * slot, and whether another user holds either slot.
 */
package com.ixbevex.core.utils

import com.ixbevex.coreentity.entity.order.OrderPlace

fun OrderPlace.isMeAsUserAt(currentUserId: String): Boolean = user?.id == currentUserId
/**
 * An empty slot makes both this and isMeAsUserAt false, so "another user" means only a filled slot
 * with a different id.
 */
fun OrderPlace.isAnotherUserAsUserAt(currentUserId: String): Boolean =
    user != null && isMeAsUserAt(currentUserId).not()

fun OrderPlace.isMeAsMyselfAt(currentUserId: String): Boolean = myself?.id == currentUserId
fun OrderPlace.isAnotherUserAsMyselfAt(currentUserId: String): Boolean =
    myself != null && isMeAsMyselfAt(currentUserId).not()

fun OrderPlace?.isMeAtPlace(currentUserId: String): Boolean {
    return this != null && (isMeAsUserAt(currentUserId) || isMeAsMyselfAt(currentUserId))
}
