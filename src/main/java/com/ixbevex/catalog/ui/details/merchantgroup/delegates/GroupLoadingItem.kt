/*
 * Singleton marker for one loading placeholder row; the adapter adds five.
 */
package com.ixbevex.catalog.ui.details.merchantgroup.delegates

object GroupLoadingItem
