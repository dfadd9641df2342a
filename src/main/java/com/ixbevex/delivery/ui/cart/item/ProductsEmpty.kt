/*
 * Stateless singleton item standing for an empty products section.
 */
package com.ixbevex.delivery.ui.cart.item

object ProductsEmpty
