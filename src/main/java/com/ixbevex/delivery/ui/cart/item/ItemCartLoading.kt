/*
 * Stateless singleton item standing for a loading entry among cart items.
 */
package com.ixbevex.delivery.ui.cart.item

object ItemCartLoading
