package com.ixbevex.catalog.ui.categorylist.delegates

/**
 * Placeholder row shown while the categories load; every occurrence is the same instance.
 */
object ItemCategoryLoading
