/*
 * Maps each order entity to its list row and keeps the input order.
 */
package app.order.state

import app.teldanor.mapping.toOrderViewState
import app.order.item.DiffableItem
import com.ixbevex.coreentity.entity.order.TeldaNor

fun List<TeldaNor>.mapOrders(): List<DiffableItem> = map { order -> toOrderViewState(order) }
