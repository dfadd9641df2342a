/*
 * Stateless singleton; any list element equal to it gets the warning row.
 */
package com.ixbevex.catalog.ui.categorymerchantlist.delegates

object ItemLocationFarFromDeliveryWarning
