/*
 * Forwards id lookups to the provider set by ChatUILibrary.init. Any lookup before init throws
 * IllegalStateException.
 */
package com.ixbevex.chat.ui

internal object Resources {

    /**
     * Null until init runs; a later init call replaces the provider.
     */
    var resourcesProvider: ChatUILibrary.ResourcesProvider? = null

    fun getStringId(stringResource: StringResource): Int =
        resourcesProvider
            ?.getStringId(stringResource)
            ?: error("ResourcesProvider must be init via ChatUILibrary.init()")

    fun getArrayId(arrayResource: ArrayResource): Int =
        resourcesProvider
            ?.getArrayId(arrayResource)
            ?: error("ResourcesProvider must be init via ChatUILibrary.init()")
}
