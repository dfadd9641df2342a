/*
 * Data-free singleton, so every reference is the same instance.
 */
package com.ixbevex.catalog.ui.categorymerchantlist.delegates

object ItemMerchantLoading
