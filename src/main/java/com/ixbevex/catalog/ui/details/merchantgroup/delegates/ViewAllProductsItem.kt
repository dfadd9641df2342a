package com.ixbevex.catalog.ui.details.merchantgroup.delegates

/**
 * The trailing "view all products" row of a root group list; only one such row exists.
 */
object ViewAllProductsItem
