/*
 * Single stateless marker for a placeholder product row.
 */
package com.ixbevex.catalog.ui.details.tags.products.delegates

object ProductLoadingItem
