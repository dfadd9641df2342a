/*
 * Entry point that lets the host app supply the ResourcesProvider that Resources uses to turn enum
 * keys into resource ids.
 */
package com.ixbevex.chat.ui

object ChatUILibrary {

    fun init(resourcesProvider: ResourcesProvider) {
        Resources.resourcesProvider = resourcesProvider
    }

    interface ResourcesProvider {
        fun getStringId(stringResource: StringResource): Int
        fun getArrayId(arrayResource: ArrayResource): Int
    }
}
