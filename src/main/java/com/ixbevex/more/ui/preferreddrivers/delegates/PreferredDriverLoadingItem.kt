package com.ixbevex.more.ui.preferreddrivers.delegates

/**
 * Helper object, that could be used to display loading item in preferred drivers list
 */
object PreferredDriverLoadingItem
